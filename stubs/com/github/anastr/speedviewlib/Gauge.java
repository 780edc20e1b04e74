// Stand-in for SpeedView (com.github.anastr:speedviewlib), which is not served by the package registry here.
// A gauge that keeps its maximum and its speed and draws them plainly: a track arc, a value arc in
// the indicator colour and the speed as text.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public abstract class Gauge extends View {
    private float maxSpeed = 100f, speed, trembleDegree = 4f;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG), indicator = new Paint(Paint.ANTI_ALIAS_FLAG),
            text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(0xFF757575);
        indicator.setStyle(Paint.Style.STROKE);
        indicator.setColor(0xFF2196F3);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speedTo(speed);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setTrembleDegree(float trembleDegree) {
        // Only stored, so nothing trembles here, whereas the library shakes the indicator around
        // the speed by up to this many degrees.
        this.trembleDegree = trembleDegree;
    }

    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(maxSpeed, speed));
        // Jumps to the clamped speed at once, whereas the library animates the indicator toward
        // it.
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public void setIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    public void setIndicatorLightColor(int color) {
        track.setColor(color);
        invalidate();
    }

    public void setUnitTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12f;
        track.setStrokeWidth(stroke);
        indicator.setStrokeWidth(stroke);
        text.setTextSize(size / 5f);
        oval.set((getWidth() - size) / 2f + stroke, (getHeight() - size) / 2f + stroke,
                (getWidth() + size) / 2f - stroke, (getHeight() + size) / 2f - stroke);
        canvas.drawArc(oval, 135f, 270f, false, track);
        canvas.drawArc(oval, 135f, maxSpeed > 0 ? 270f * speed / maxSpeed : 0f, false, indicator);
        canvas.drawText(String.valueOf(Math.round(speed)), getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3f, text);
    }
}
