package com.ax.fancydashboard.speedometer.utilities.helpers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    public float minScale = 0.5f; // how much the farthest items shrink
    public float zoomDistanceFactor = 3.0f; // controls how quickly the zoom effect fades

    /**
     * context is not used; only orientation and reverseLayout reach the superclass.
     */
    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public int O() {
        // With no children this returns 0. Example: n = 1080 and a first child 300 wide give
        // round(540 - 150) = 390.
        if (y() > 0) {
            float center;
            int childSize;
            if (p == 0) {
                center = o / 2.0f;
                childSize = x(0).getHeight();
            } else {
                center = n / 2.0f;
                childSize = x(0).getWidth();
            }
            return Math.round(center - childSize / 2.0f);
        }
        return 0;
    }

    @Override
    public int P() {
        // Returns the same value as O(), so both ends are treated alike.
        return O();
    }

public final void scaleChildrenByDistance() {
    float center = n / 2.0f;
    // Example: n = 1080 gives center 540 and maxDistance 1620.
    float maxDistance = zoomDistanceFactor * center;
    float farScale = 1.0f - minScale;

    for (int i = 0; i < y(); i++) {
        View child = x(i);
        int start = G(child);
        float childCenter = (D(child) + start) / 2.0f;
        float distance = center - childCenter;
        // Past maxDistance the distance is clamped, so far children all stay at farScale.
        float distanceAbs = Math.min(maxDistance, Math.abs(distance));

        // Scale falls linearly from 1 at the center to farScale at maxDistance
        float scale = distanceAbs * (farScale - 1.0f) / maxDistance + 1.0f;
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}

    @Override
    public int y0(int dx, RecyclerView.t_2 recycler, RecyclerView.y state) {
        // When p is not 0 the scroll is refused and reported as 0 consumed. Scaling runs before
        // super moves the children, so scales reflect the positions from before this step.
        if (p == 0) {
            scaleChildrenByDistance();
            return super.y0(dx, recycler, state);
        }
        return 0;
    }

    @Override
    public void n0(RecyclerView.y state) {
        super.n0(state);
        scaleChildrenByDistance();
    }
}
