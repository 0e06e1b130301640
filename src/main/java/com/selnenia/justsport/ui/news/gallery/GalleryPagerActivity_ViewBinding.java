/*
 * Binds a GalleryPagerActivity to its layout views using ButterKnife's helpers. The constructor
 * finds each required view by id, casts it and stores it in the activity's fields, and puts
 * debounced click listeners on the two arrow views that forward to the activity's arrow handlers.
 * unbind undoes this by clearing the fields and removing the listeners, and it may run only once
 * per binding. The superclass binding is set up first and torn down last, so this class's views
 * sit on top of the base ones.
 */
package com.selnenia.justsport.ui.news.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.rd.PageIndicatorView;

public class GalleryPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    public GalleryPagerActivity target;

    /**
     * Kept apart from target.rightArrow so unbind can still remove the click listener after the
     * activity fields are nulled.
     */
    public View viewRightArrow;

    public View viewLeftArrow;

    public GalleryPagerActivity_ViewBinding(GalleryPagerActivity target) {
        // Uses the window's decor view as the root, so the id lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public GalleryPagerActivity_ViewBinding(final GalleryPagerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'onRightArrowClicked'");
        target.rightArrow = Utils.castView(view, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
        viewRightArrow = view;
        // The debounced listener filters out rapid repeat taps, so one quick double tap does not
        // step the pager twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightArrowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.leftArrow, "field 'leftArrow' and method 'onLeftArrowClicked'");
        target.leftArrow = Utils.castView(view, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
        viewLeftArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftArrowClicked();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.headerIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'headerIndicator'", TextView.class);
        target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottomIndicator, "field 'bottomIndicator'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
        // A second unbind reaches the throw below instead of nulling fields that are already
        // cleared.
        final GalleryPagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rightArrow = null;
        target.leftArrow = null;
        target.mViewPager = null;
        target.ivBack = null;
        target.headerIndicator = null;
        target.bottomIndicator = null;

        // Removing the listeners drops the anonymous classes that still hold the activity, so the
        // views no longer keep it reachable.
        viewRightArrow.setOnClickListener(null);
        viewRightArrow = null;
        viewLeftArrow.setOnClickListener(null);
        viewLeftArrow = null;

        super.unbind();
    }
}
