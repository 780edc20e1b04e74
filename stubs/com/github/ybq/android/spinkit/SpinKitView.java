// Stand-in for SpinKit (com.github.ybq:Android-SpinKit), which is not served by the package registry here.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
