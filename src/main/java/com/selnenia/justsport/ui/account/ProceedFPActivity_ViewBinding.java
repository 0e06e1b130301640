/*
 * Binds ProceedFPActivity's three text fields and two buttons from the source view, with the
 * resend and confirm buttons wired through debouncing listeners to onResend and onFPClick. The two
 * button views are kept so unbind can remove their listeners after clearing the activity's fields;
 * unbind throws if it is called again.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;

public class ProceedFPActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ProceedFPActivity target;

  public View view7f0901c7;

  public View view7f0900bb;

  public ProceedFPActivity_ViewBinding(ProceedFPActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProceedFPActivity_ViewBinding(final ProceedFPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so a mismatched
    // layout fails as soon as binding starts.
    target.code = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'password'", EditText.class);
    target.secondPassword = Utils.findRequiredViewAsType(source, R.id.secondPasswordEt, "field 'secondPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resendCode, "field 'resendCode' and method 'onResend'");
    target.resendCode = Utils.castView(view, R.id.resendCode, "field 'resendCode'", Button.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onFPClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFPClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProceedFPActivity target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.password = null;
    target.secondPassword = null;
    target.resendCode = null;
    target.confirm = null;

    // Listeners are cleared because each anonymous listener refers to the activity through target.
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;

    super.unbind();
  }
}
