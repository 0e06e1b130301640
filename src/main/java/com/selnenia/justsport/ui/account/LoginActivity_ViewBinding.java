/*
 * Binds LoginActivity's views and click handlers. The constructor finds each required view in the
 * source view, then casts and stores the buttons, text fields and country picker in the activity's
 * fields. It gives the seven clickable views debouncing listeners that call the matching activity
 * method. The login button and the country arrow get a listener but no field, because the activity
 * declares none for them. Every clickable view is also held here, so unbind can detach its
 * listener after nulling the activity's fields.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LoginActivity target;

  public View view7f0901c5;

  public View view7f090112;

  public View view7f0900fe;

  public View view7f090119;

  public View view7f0901fb;

  public View view7f090145;

  public View view7f09009c;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws from findRequiredView with this description, so a layout change that
    // drops a view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegisterClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    view7f0901c5 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps a fast double tap from starting two activities or two sign-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onFPClick'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", Button.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFPClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookLogin, "field 'facebookLogin' and method 'onFBLoginClick'");
    target.facebookLogin = Utils.castView(view, R.id.facebookLogin, "field 'facebookLogin'", Button.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFBLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gmailLogin, "field 'gmailLogin' and method 'onGmailLoginClick'");
    target.gmailLogin = Utils.castView(view, R.id.gmailLogin, "field 'gmailLogin'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGmailLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClick'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", Button.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    target.emailPhone = Utils.findRequiredViewAsType(source, R.id.emailPhoneEt, "field 'emailPhone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'password'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ccpArrow, "method 'onCCPArrow'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCPArrow();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.forgetPassword = null;
    target.facebookLogin = null;
    target.gmailLogin = null;
    target.skip = null;
    target.emailPhone = null;
    target.password = null;
    target.code = null;

    // Each listener is removed because the anonymous listeners hold the activity through target,
    // and the views would otherwise keep it reachable.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;

    super.unbind();
  }
}
