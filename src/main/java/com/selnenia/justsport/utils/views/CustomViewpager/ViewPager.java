package com.selnenia.justsport.utils.views.CustomViewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose user swiping can be switched off. setCurrentItem still changes pages.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context paramContext)
    {
        this(paramContext, null);
    }

    public ViewPager(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public boolean isSwipeEnabled()
    {
        return this.mSwipeEnabled;
    }

    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
    {
        // Returning false leaves the touch to child views.
        if (!this.mSwipeEnabled)
            return false;
        return super.onInterceptTouchEvent(paramMotionEvent);
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
        if (!this.mSwipeEnabled)
            return false;
        return super.onTouchEvent(paramMotionEvent);
    }

    /**
     * Does nothing when the value is unchanged. Disabling sends a cancel event (action 3) so that
     * any drag already in progress ends.
     */
    public void setSwipeEnabled(boolean paramBoolean)
    {
        if (this.mSwipeEnabled == paramBoolean)
            return;
        this.mSwipeEnabled = paramBoolean;
        if (!this.mSwipeEnabled)
        {
            // Send a cancel event so any drag in progress is stopped
            MotionEvent localMotionEvent = MotionEvent.obtain(0L, 0L, 3, 0.0F, 0.0F, 0);
            // Calls super because this class's onTouchEvent now returns early.
            super.onTouchEvent(localMotionEvent);
            // MotionEvent.obtain takes from a pool, so the event must be recycled.
            localMotionEvent.recycle();
        }
    }

    /**
     * Swiping is on by default.
     */
    public boolean mSwipeEnabled = true;
}
