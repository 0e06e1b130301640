/*
 * Binds the news details activity's toolbar and video layout to its fields, on top of the base
 * activity bindings. With no source view given, the views are looked up from the window's decor
 * view. unbind clears both fields before the base class releases its own bindings.
 */
package com.selnenia.justsport.ui.news;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.selnenia.justsport.utils.views.JSToolbar;

public class NewsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NewsDetailsActivity target;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", JSToolbar.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // The first unbind nulls target, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoLayout = null;

    super.unbind();
  }
}
