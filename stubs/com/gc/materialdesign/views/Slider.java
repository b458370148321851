// Stand-in for the slider view of com.gc.materialdesign, which no registry serves: a plain View
// that draws its track and position, and that a tap or drag sets within 0..max.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Slider extends View {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int value;
    private OnValueChangedListener onValueChangedListener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** Moves the slider only; the listener hears just the user's changes. */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float x = radius + (getWidth() - 2 * radius) * value / Math.max(max, 1);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(radius, radius - 3, getWidth() - radius, radius + 3, paint);
        paint.setColor(Color.rgb(0, 137, 123));
        canvas.drawRect(radius, radius - 3, x, radius + 3, paint);
        canvas.drawCircle(x, radius, radius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 2f;
        int position = Math.round((event.getX() - radius) / (getWidth() - 2 * radius) * max);
        position = Math.max(0, Math.min(max, position));
        if (position != value) {
            value = position;
            invalidate();
            if (onValueChangedListener != null) onValueChangedListener.onValueChanged(position);
        }
        return true;
    }
}
