/*
 * TextView that chooses its typeface from its own text: a KhmerDetector decides whether the text
 * is Khmer, and a Khmer font asset is loaded if so, Roboto-Condensed otherwise. The constructors
 * apply this with Kh-Muol-Pali to the text set from attributes. setTextWithFont applies it again
 * each time new text is set, with a Khmer font the caller chooses.
 */
package com.privalio.khmerproverb;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.khmer.unicode.KhmerDetector;

public class KhmerTextView extends TextView
{
    KhmerDetector khmerDetector;
    
    public KhmerTextView(Context context, AttributeSet attrs, int defStyle)
    { 
        super(context, attrs, defStyle);
        setTypeFace(getText().toString());
    }
    public KhmerTextView(Context context, AttributeSet attrs) 
    { 
       super(context, attrs);
       setTypeFace(getText().toString());
    }
    public KhmerTextView(Context context)
    { 
       super(context);
       setTypeFace(getText().toString());
    }

    public void applyTypeface(String text, String khmerTypeFace)
    {
        khmerDetector = new KhmerDetector();
        // A new detector and a new Typeface from assets are created on every call; nothing is
        // cached between calls.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Condensed.ttf");
        if (khmerDetector.isKhmer(text)) {
            tf = Typeface.createFromAsset(getContext().getAssets(), khmerTypeFace);
        }
        setTypeface(tf);
    }

    /**
     * Same choice as applyTypeface, but the Khmer font is always Kh-Muol-Pali.
     */
    public void setTypeFace(String text)
    {
        khmerDetector = new KhmerDetector();
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Condensed.ttf");
        if (khmerDetector.isKhmer(text)) {
            tf = Typeface.createFromAsset(getContext().getAssets(), "Kh-Muol-Pali.ttf");
        }
        setTypeface(tf);
    }

    public void setTextWithFont(String text, String khmerTypeFace)
    {
        // The typeface is chosen from the new text before the text is set, so the font always
        // matches the text being shown.
        applyTypeface(text, khmerTypeFace);
        super.setText(text);
    }
}
