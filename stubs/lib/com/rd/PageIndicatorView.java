/*
 * Draws white and grey dots, one per page, counted once from the pager's adapter when setViewPager
 * is called, and fills the dot that onPageSelected last chose; this stub reads none of the XML
 * attributes.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the page-indicator library, which no registry serves: one dot a page of the given
 * ViewPager, the selected page's dot filled, following the pager as it turns.
 */
public class PageIndicatorView extends View {
    private static final int DOT_RADIUS = 8;
    private static final int DOT_SPACING = 32;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xFFFFFFFF);
        unselectedPaint.setColor(0xFF9E9E9E);
    }

    public void setViewPager(ViewPager pager) {
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        selection = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(count * DOT_SPACING, widthMeasureSpec), resolveSize(DOT_SPACING, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * DOT_SPACING) / 2f + DOT_SPACING / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * DOT_SPACING, getHeight() / 2f, DOT_RADIUS, i == selection ? selectedPaint : unselectedPaint);
        }
    }
}
