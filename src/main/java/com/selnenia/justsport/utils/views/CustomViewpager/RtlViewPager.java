/*
 * Subclasses ViewPager without adding behaviour; its single constructor passes the context and XML
 * attributes straight to ViewPager.
 */
package com.selnenia.justsport.utils.views.CustomViewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager that CustomViewPager hosts.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
