// Stand-in for the ad SDK's banner, which is not rebuilt here: a plain placeholder that shows
// its state as text and loads nothing from a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad loaded");
    }

    public void pause() {
        setText("Ad paused");
    }

    public void resume() {
        setText("Ad resumed");
    }

    public void destroy() {
        setText("Ad destroyed");
    }
}
