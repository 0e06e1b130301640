/*
 * Binds the newsRv view into MoreNewsFragment.recyclerView from the given root view and clears
 * that field on unbind, before the base binding clears its own.
 */
package com.selnenia.justsport.ui.news;

import android.view.View;

import butterknife.internal.Utils;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment_ViewBinding;

public class MoreNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
    public MoreNewsFragment target;

    public MoreNewsFragment_ViewBinding(MoreNewsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the layout has no newsRv view of this RecyclerView type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsRv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreNewsFragment target = this.target;
        // Unbinding a second time throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
