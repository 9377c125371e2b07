// Stand-in for the Google Mobile Ads SDK: there is no ad server here.
// The banner is a plain view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {}
    public void pause() {}
    public void resume() {}
}
