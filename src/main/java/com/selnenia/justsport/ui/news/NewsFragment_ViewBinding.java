/*
 * Binds NewsFragment's list view from the fragment's root view on top of the base fragment
 * bindings. unbind clears that field before the base class releases its own; a second unbind
 * throws because target is already null.
 */
package com.selnenia.justsport.ui.news;

import android.view.View;

import butterknife.internal.Utils;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment_ViewBinding;

public class NewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsRv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
