/*
 * Binds splashView for SplashActivity, using the window's decor view when no source is given, and
 * clears it in unbind.
 */
package com.selnenia.justsport.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.splashView = Utils.findRequiredViewAsType(source, R.id.splashView, "field 'splashView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;

    super.unbind();
  }
}
