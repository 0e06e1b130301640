/*
 * Binds the newsRv view from the layout into MoreNewsActivity.recyclerView on construction and
 * clears that field again on unbind. The base binding handles the parent class's views.
 */
package com.selnenia.justsport.ui.news;

import android.view.View;

import butterknife.internal.Utils;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;

public class MoreNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MoreNewsActivity target;

    public MoreNewsActivity_ViewBinding(MoreNewsActivity target) {
        // The window's decor view serves as the root when searching for bound views.
        this(target, target.getWindow().getDecorView());
    }

    public MoreNewsActivity_ViewBinding(MoreNewsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if the layout has no newsRv or if that view is not this RecyclerView
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsRv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreNewsActivity target = this.target;
        // A second unbind on the same binding throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // This class clears its own field before the base binding clears its fields.
        super.unbind();
    }
}
