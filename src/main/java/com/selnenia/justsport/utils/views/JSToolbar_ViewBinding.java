/*
 * Binds JSToolbar's title and side-menu fields to views found by id under a source view, and
 * clears those fields again on unbind.
 */
package com.selnenia.justsport.utils.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

public class JSToolbar_ViewBinding implements Unbinder {
  public JSToolbar target;

  /**
   * Uses the toolbar itself as the root that is searched for the views.
   */
  public JSToolbar_ViewBinding(JSToolbar target) {
    this(target, target);
  }

  public JSToolbar_ViewBinding(JSToolbar target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not of the given type; the string names the
    // field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.sideMenu_ic, "field 'sideMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    JSToolbar target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.sideMenu = null;
  }
}
