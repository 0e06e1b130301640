/*
 * Draws image loading progress as a white ring arc and redraws on every level change.
 */
package com.selnenia.justsport.ui.news.gallery;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * Loading progress of a gallery image as an arc that closes into a circle.
 */
public class CircleProgressBarDrawable extends ProgressBarDrawable {
    private static final int MAX_LEVEL = 10000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    public CircleProgressBarDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected boolean onLevelChange(int level) {
        this.level = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing is skipped at level 0 and at the full level, so the ring shows only while
        // loading is under way.
        if (level == 0 || level == MAX_LEVEL) {
            return;
        }
        float radius = Math.min(getBounds().width(), getBounds().height()) / 10f;
        RectF oval = new RectF(getBounds().centerX() - radius, getBounds().centerY() - radius,
                getBounds().centerX() + radius, getBounds().centerY() + radius);
        // The arc starts at the top (-90 degrees) and sweeps clockwise by the loaded fraction.
        // Level 2500 gives 360 * 2500 / 10000 = 90 degrees, a quarter circle, with a radius of a
        // tenth of the shorter side.
        canvas.drawArc(oval, -90, 360f * level / MAX_LEVEL, false, paint);
    }
}
