/*
 * Binds a NewsHeaderViewHolder to its layout. The constructor assigns title, more, mainLayout and
 * the separator view, and it routes taps on more to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener once, and a second call throws
 * IllegalStateException.
 */
package com.selnenia.justsport.ui.news.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

public class NewsHeaderViewHolder_ViewBinding implements Unbinder {
    public NewsHeaderViewHolder target;

    /**
     * Kept only so unbind can remove the click listener from the more view.
     */
    public View view7f090165;

    public NewsHeaderViewHolder_ViewBinding(final NewsHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", AppCompatTextView.class);
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        // The separator is bound as a plain View, since the holder only toggles its visibility.
        target.seperator = Utils.findRequiredView(source, R.id.sep, "field 'seperator'");
    }

    @Override
    public void unbind() {
        NewsHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.more = null;
        target.mainLayout = null;
        target.seperator = null;

        // Removing the listener lets go of the anonymous class that references the holder.
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
    }
}
