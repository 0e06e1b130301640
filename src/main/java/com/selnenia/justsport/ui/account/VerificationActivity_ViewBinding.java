/*
 * Binds VerificationActivity's code field and routes taps on the proceed and resend views to
 * onFPClick and onResend. The two buttons are not fields of the activity; they are kept here only
 * so unbind can detach their debounced listeners. unbind can run only once and throws
 * IllegalStateException after that.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;

public class VerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VerificationActivity target;

  public View proceedView;

  public View resendCodeView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'code'", EditText.class);
    // The description names only the method, because this view is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.proceed, "method 'onFPClick'");
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFPClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendCode, "method 'onResend'");
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResend();
      }
    });
  }

  /**
   * Clears the activity field and detaches both listeners before the base class unbinds.
   */
  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;

    proceedView.setOnClickListener(null);
    proceedView = null;
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;

    super.unbind();
  }
}
