/*
 * Sets BaseFragment's optional progress overlay from an inflated view and clears it on unbind; a
 * second unbind throws because target is nulled by the first.
 */
package com.selnenia.justsport.core;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

public class BaseFragment_ViewBinding implements Unbinder {
    public BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        // This lookup is optional, so the field becomes null instead of failing when the layout
        // has no such view.
        target.subProgressBar = Utils.findOptionalViewAsType(source, R.id.sub_progress_bar, "field 'subProgressBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subProgressBar = null;
    }
}
