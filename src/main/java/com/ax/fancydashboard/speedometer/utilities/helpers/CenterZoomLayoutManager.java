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
        super(context, orientation, reverseLayout);
    }

    @Override
    public int getPaddingLeft() {
        // With no children this returns 0. Example: width = 1080 and a first child 300 wide give
        // round(540 - 150) = 390.
        if (getChildCount() > 0) {
            float center;
            int childSize;
            if (getOrientation() == HORIZONTAL) {
                center = getWidth() / 2.0f;
                childSize = getChildAt(0).getWidth();
            } else {
                center = getHeight() / 2.0f;
                childSize = getChildAt(0).getHeight();
            }
            return Math.round(center - childSize / 2.0f);
        }
        return 0;
    }

    @Override
    public int getPaddingRight() {
        // Returns the same value as getPaddingLeft(), so both ends are treated alike.
        return getPaddingLeft();
    }

public final void scaleChildrenByDistance() {
    float center = getWidth() / 2.0f;
    // Example: width = 1080 gives center 540 and maxDistance 1620.
    float maxDistance = zoomDistanceFactor * center;
    float farScale = 1.0f - minScale;

    for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        int start = getDecoratedLeft(child);
        float childCenter = (getDecoratedRight(child) + start) / 2.0f;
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
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the orientation is not horizontal the scroll is refused and reported as 0 consumed.
        // Scaling runs before super moves the children, so scales reflect the positions from
        // before this step.
        if (getOrientation() == HORIZONTAL) {
            scaleChildrenByDistance();
            return super.scrollHorizontallyBy(dx, recycler, state);
        }
        return 0;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildrenByDistance();
    }
}
