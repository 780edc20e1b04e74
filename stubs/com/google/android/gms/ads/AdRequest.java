// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served by the package registry here.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
