package com.privalio.khmerproverb;

/**
 * Holds the title of one drawer entry; the no-argument constructor leaves the title null.
 */
public class DrawerItem {
	String title;
	
	public DrawerItem(){}
	public DrawerItem(String title){
		this.title = title;
	}
	
	
	public String getTitle(){
		return this.title;
	}
}
