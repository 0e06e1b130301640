/*
 * Binds a NewsViewHolder to its row layout, and ButterKnife.bind finds this class by the holder's
 * name. The constructor fills the holder's eight view fields. It gives the share icon, the source
 * icon and mainLayout debouncing click listeners that call onViewClicked. unbind undoes both steps
 * once by nulling the fields and detaching the three listeners.
 */
package com.selnenia.justsport.ui.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to refuse a second call.
     */
    public NewsViewHolder target;

    /**
     * Kept so unbind can reach the clickable views again; mainLayout is held only here.
     */
    public View view7f090183;
    public View view7f090185;
    public View view7f090149;

    public NewsViewHolder_ViewBinding(final NewsViewHolder target, View source) {
        this.target = target;

        View view;
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", SimpleDraweeView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
        // The lookup and the type check are split because the same view is needed untyped to
        // attach its listener.
        view = Utils.findRequiredView(source, R.id.news_share_ic, "field 'newsShareIc' and method 'onViewClicked'");
        target.newsShareIc = Utils.castView(view, R.id.news_share_ic, "field 'newsShareIc'", ImageView.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_source_ic, "field 'newsSourceIc' and method 'onViewClicked'");
        target.newsSourceIc = Utils.castView(view, R.id.news_source_ic, "field 'newsSourceIc'", ImageView.class);
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newsSource = Utils.findRequiredViewAsType(source, R.id.news_source, "field 'newsSource'", TextView.class);
        // separatorV is a plain View field, so no cast check applies to it.
        target.separatorV = Utils.findRequiredView(source, R.id.separator_v, "field 'separatorV'");
        target.newsClockIc = Utils.findRequiredViewAsType(source, R.id.news_clock_ic, "field 'newsClockIc'", ImageView.class);
        target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
        // mainLayout gets a listener but no field, so a tap on the row's outer view reaches
        // onViewClicked with that id.
        view = Utils.findRequiredView(source, R.id.mainLayout, "method 'onViewClicked'");
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsImage = null;
        target.newsTitle = null;
        target.newsShareIc = null;
        target.newsSourceIc = null;
        target.newsSource = null;
        target.separatorV = null;
        target.newsClockIc = null;
        target.newsTime = null;

        // Each listener is removed before its reference is dropped, because the view may outlive
        // this binding and would otherwise still call into the holder.
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
    }
}
