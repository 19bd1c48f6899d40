/*
 * Dismisses the dialog it was built with when the watched view is clicked; KhmerProverb attaches
 * it to the about dialog's close button.
 */
package com.privalio.khmerproverb;

import android.app.Dialog;
import android.view.View;

class DismissClickListener
    implements android.view.View.OnClickListener
{
    final KhmerProverb proverb;
    private final Dialog dialog;

    DismissClickListener(KhmerProverb khmerproverb, Dialog dialog)
    {
        proverb = khmerproverb;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
