package com.selnenia.justsport.utils.views.CustomViewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose user swiping can be switched off. setCurrentItem still changes pages.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context)
    {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean isSwipeEnabled()
    {
        return this.mSwipeEnabled;
    }

    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Returning false leaves the touch to child views.
        if (!this.mSwipeEnabled)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        if (!this.mSwipeEnabled)
            return false;
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing when the value is unchanged. Disabling sends a cancel event so that
     * any drag already in progress ends.
     */
    public void setSwipeEnabled(boolean enabled)
    {
        if (this.mSwipeEnabled == enabled)
            return;
        this.mSwipeEnabled = enabled;
        if (!this.mSwipeEnabled)
        {
            // Send a cancel event so any drag in progress is stopped
            MotionEvent cancelEvent = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
            // Calls super because this class's onTouchEvent now returns early.
            super.onTouchEvent(cancelEvent);
            // MotionEvent.obtain takes from a pool, so the event must be recycled.
            cancelEvent.recycle();
        }
    }

    /**
     * Swiping is on by default.
     */
    public boolean mSwipeEnabled = true;
}
