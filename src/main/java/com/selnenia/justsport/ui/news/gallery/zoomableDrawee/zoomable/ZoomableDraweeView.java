/*
 * Zooms and pans a Fresco image by drawing it through a single Matrix. Pinch and double tap both
 * go through zoomBy, which keeps scale between 1 and 4 and scales the matrix about the gesture
 * point. Drags translate the matrix only while zoomed, and onDraw applies the matrix before the
 * normal drawing. While zoomed, the parent is asked not to take touches, so a surrounding pager
 * does not swipe away.
 */
package com.selnenia.justsport.ui.news.gallery.zoomableDrawee.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * A Fresco image that zooms with a pinch or a double tap and pans while zoomed.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix transform = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom by passing target / current. From scale 1 it
                // passes 2 / 1 = 2 and lands on 2; from 3 it passes 1 / 3 and returns to 1.
                zoomBy((isZoomed() ? 1f : DOUBLE_TAP_SCALE) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) {
                    return false;
                }
                transform.postTranslate(-distanceX, -distanceY);
                invalidate();
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The product is clamped to [1, 4]. At scale 3 a pinch factor of 2 would give 6, which
        // becomes 4, so the matrix is scaled by only 4 / 3.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        transform.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        // Back at scale 1 the matrix is reset, which drops any pan left over, so the image returns
        // to its normal place.
        if (scale == 1f) {
            transform.reset();
        }
        getParent().requestDisallowInterceptTouchEvent(isZoomed());
        invalidate();
    }

    public boolean isZoomed() {
        return scale > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (!handled) {
            super.onTouchEvent(event);
        }
        // Every touch is kept, so the gestures that follow it reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
