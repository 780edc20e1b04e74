/*
 * Maps an input in 0 to 1 through a table of evenly spaced samples, clamping inputs outside that
 * range to 0 or 1.
 */
package interpolator;

import android.view.animation.Interpolator;

import androidx.lifecycle.h0_2;

/**
 * Lookup based implementation of {@link Interpolator}
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float[] mValues;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        mValues = values;
        stepSize =  1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float value) {
        if (value >= 1) {
            return 1f;
        }
        if (value <= 0) {
            return 0f;
        }
        // Index of the lookup segment that contains the input value
        int pos = Math.min((int) (value * (mValues.length - 1)), mValues.length  -2);
        float step = stepSize;
        // Example: five samples give stepSize 0.25, and input 0.6 yields pos 2 and fraction (0.6 -
        // 0.5) / 0.25 = 0.4, which is passed with samples 3 and 2 to h0_2.e.
        return h0_2.e(mValues[pos + 1], mValues[pos], (value - (pos * step)) / step, mValues[pos]);
    }
}
