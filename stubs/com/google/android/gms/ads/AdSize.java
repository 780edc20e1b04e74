// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served by the package registry here.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
