/*
 * Passes a tap on a drawer row to the activity's selectItem with the row position, which picks the
 * matching alphabet entry and shows its proverbs.
 */
package com.privalio.khmerproverb;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final KhmerProverb proverb;
    DrawerItemClickListener(KhmerProverb khmerProverb) {
        proverb = khmerProverb;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        proverb.selectItem(position);
    }
}
