// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served by the package registry here.
// A banner view that loads no ad and never fails: it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Nothing checks that the size and unit id were set; the SDK throws IllegalStateException
     * then.
     */
    public void loadAd(AdRequest request) {
    }
}
