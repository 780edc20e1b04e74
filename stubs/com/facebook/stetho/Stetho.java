// Stand-in for Stetho (com.facebook.stetho:stetho), which is not served by the package registry here.
// The debug bridge does nothing here.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
