/*
 * Connects CPActivity's fields to the views of its layout by id and routes confirm clicks to
 * onCPClick; unbind undoes both.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;

public class CPActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CPActivity target;

  public View confirmView;

  public CPActivity_ViewBinding(CPActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CPActivity_ViewBinding(final CPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all six views.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPasswordET, "field 'oldPassword'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'password'", EditText.class);
    target.secondPassword = Utils.findRequiredViewAsType(source, R.id.secondPasswordEt, "field 'secondPassword'", EditText.class);
    target.wrongPassword = Utils.findRequiredViewAsType(source, R.id.wrongPassword, "field 'wrongPassword'", TextView.class);
    target.wrongSecondPassword = Utils.findRequiredViewAsType(source, R.id.wrongSecondPassword, "field 'wrongSecondPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onCPClick'");
    // The confirm view is kept so unbind can remove its listener.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCPClick();
      }
    });
  }

  @Override
  public void unbind() {
    CPActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.password = null;
    target.secondPassword = null;
    target.wrongPassword = null;
    target.wrongSecondPassword = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
