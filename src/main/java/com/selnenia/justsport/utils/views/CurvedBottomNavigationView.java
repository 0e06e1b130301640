/*
 * Draws a bottom navigation bar background as a white shape whose top edge dips into a smooth
 * notch at the horizontal centre. The view's own background is made transparent. onSizeChanged
 * rebuilds the shape's path from the new width and height, using two cubic curves that meet at the
 * notch's lowest point, and onDraw fills that path on each draw. Only onSizeChanged writes the
 * path and its points, so the path stays empty until the view has been sized.
 */
package com.selnenia.justsport.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CurvedBottomNavigationView extends BottomNavigationView {
    //A path is required to draw the navigation bar background
    public Path mPath;
    //Paint to apply color over the mPath
    public Paint mPaint;

    /**
     * Cached from getWidth and getHeight in onSizeChanged; zero until then.
     */
    public int mNavigationBarWidth;
    public int mNavigationBarHeight;
    /**
     * 128 pixels; every curve offset is derived from it, so changing it changes both the width and
     * the depth of the notch.
     */
    public final int CURVE_CIRCLE_RADIUS = 64 * 2;

    //the coordinates of the first curve
    public Point mFirstCurveStartPoint = new Point();
    public Point mFirstCurveEndPoint = new Point();
    public Point mFirstCurveControlPoint1 = new Point();
    public Point mFirstCurveControlPoint2 = new Point();
    //the coordinates of the second curve
    public Point mSecondCurveStartPoint = new Point();
    public Point mSecondCurveEndPoint = new Point();
    public Point mSecondCurveControlPoint1 = new Point();
    public Point mSecondCurveControlPoint2 = new Point();

    public CurvedBottomNavigationView(Context context) {
        super(context);
        init();
    }

    public CurvedBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurvedBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor so the paint and path exist before the first resize or draw.
     */
    private void init() {
        mPath = new Path();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.WHITE);

        // With the background cleared, only the filled path is visible, and the notch area shows
        // whatever lies behind the bar.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The menu items are child views drawn after onDraw, so they appear on top of the white
        // shape.
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mNavigationBarWidth = getWidth();
        mNavigationBarHeight = getHeight();

        // Example for a 1080-pixel-wide bar: the centre is 540, so the notch starts on the top
        // edge at 540 - 256 - 42 = 242, where 128/3 truncates to 42.
        mFirstCurveStartPoint.set((mNavigationBarWidth / 2) - (CURVE_CIRCLE_RADIUS * 2) - (CURVE_CIRCLE_RADIUS / 3), 0);
        // The notch bottom sits at the centre, 128 + 32 = 160 pixels below the top edge.
        mFirstCurveEndPoint.set(mNavigationBarWidth / 2, CURVE_CIRCLE_RADIUS + (CURVE_CIRCLE_RADIUS / 4));
        // Assigns the reference, not the coordinates, so from here on both fields share one Point
        // and setting one moves the other.
        mSecondCurveStartPoint = mFirstCurveEndPoint;
        // Mirror of the start point: 540 + 256 + 42 = 838 in the 1080-pixel example.
        mSecondCurveEndPoint.set((mNavigationBarWidth / 2) + (CURVE_CIRCLE_RADIUS * 2) + (CURVE_CIRCLE_RADIUS / 3), 0);

        // The control points keep each curve level where it leaves the top edge and where it
        // reaches the bottom; in the example they are (402, 0) and (412, 160).
        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x + CURVE_CIRCLE_RADIUS + (CURVE_CIRCLE_RADIUS / 4), mFirstCurveStartPoint.y);
        mFirstCurveControlPoint2.set(mFirstCurveEndPoint.x - (CURVE_CIRCLE_RADIUS * 2) + CURVE_CIRCLE_RADIUS, mFirstCurveEndPoint.y);

        // In the example these are (668, 160) and (678, 0), mirroring the first curve about the
        // centre.
        mSecondCurveControlPoint1.set(mSecondCurveStartPoint.x + (CURVE_CIRCLE_RADIUS * 2) - CURVE_CIRCLE_RADIUS, mSecondCurveStartPoint.y);
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x - (CURVE_CIRCLE_RADIUS + (CURVE_CIRCLE_RADIUS / 4)), mSecondCurveEndPoint.y);

        // Resetting drops the previous size's outline so the new one is not added on top of it.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);

        mPath.cubicTo(mFirstCurveControlPoint1.x, mFirstCurveControlPoint1.y, mFirstCurveControlPoint2.x, mFirstCurveControlPoint2.y, mFirstCurveEndPoint.x, mFirstCurveEndPoint.y);
        mPath.cubicTo(mSecondCurveControlPoint1.x, mSecondCurveControlPoint1.y, mSecondCurveControlPoint2.x, mSecondCurveControlPoint2.y, mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);

        // From the notch's right rim the outline follows the top edge to the right, then runs down
        // the right side and along the bottom, and close joins it back to the start, giving a
        // filled region.
        mPath.lineTo(mNavigationBarWidth, 0);
        mPath.lineTo(mNavigationBarWidth, mNavigationBarHeight);
        mPath.lineTo(0, mNavigationBarHeight);
        mPath.close();
    }


}
