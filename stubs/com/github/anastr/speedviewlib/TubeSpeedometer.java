// Stand-in for SpeedView (com.github.anastr:speedviewlib), which is not served by the package registry here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Draws exactly like every other Gauge here, not in the library's tube style.
 */
public class TubeSpeedometer extends Gauge {
    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
