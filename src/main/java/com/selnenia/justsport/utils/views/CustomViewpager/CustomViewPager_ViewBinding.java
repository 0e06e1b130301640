/*
 * Binds CustomViewPager's pager field to the view with id rltViewPager and clears the field again
 * on unbind.
 */
package com.selnenia.justsport.utils.views.CustomViewpager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

public class CustomViewPager_ViewBinding implements Unbinder {
  public CustomViewPager target;

  @UiThread
  public CustomViewPager_ViewBinding(CustomViewPager target) {
    this(target, target);
  }

  @UiThread
  public CustomViewPager_ViewBinding(CustomViewPager target, View source) {
    this.target = target;

    // Throws when no view with that id exists under source or the view is not an RtlViewPager, so
    // construction fails rather than leaving the field null.
    target.rltViewPager = Utils.findRequiredViewAsType(source, R.id.rltViewPager, "field 'rltViewPager'", RtlViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewPager target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltViewPager = null;
  }
}
