/*
 * Connects RegisterActivity's annotated fields to views found under a root view, and attaches
 * click listeners that forward to onCCPArrow, onRegisterClick and onBtnSkip. unbind undoes this.
 * Each required lookup throws if the id is missing or the view has the wrong type, and the
 * description string names the field or method concerned. The listeners are
 * DebouncingOnClickListener, so a quick repeat tap does not trigger the handler twice.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.selnenia.justsport.utils.views.JSToolbar;
import com.hbb20.CountryCodePicker;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which serves as the marker that the bindings are already cleared.
   */
  public RegisterActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  public View ccpArrowView;

  public View registerView;

  public View skipView;

  /**
   * Using the window's decor view as the root means every lookup searches the whole activity
   * layout.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", JSToolbar.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", ConstraintLayout.class);
    target.registerTitle = Utils.findRequiredViewAsType(source, R.id.registerTitle, "field 'registerTitle'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CountryCodePicker.class);
    // One lookup serves both the field and the click handler, so its description names both. The
    // generic view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.ccpArrow, "field 'ccpArrow' and method 'onCCPArrow'");
    target.ccpArrow = Utils.castView(view, R.id.ccpArrow, "field 'ccpArrow'", ImageView.class);
    ccpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCPArrow();
      }
    });
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullNameEt, "field 'fullName'", EditText.class);
    target.wrongFullName = Utils.findRequiredViewAsType(source, R.id.wrongFullName, "field 'wrongFullName'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.emailPhoneEt, "field 'email'", EditText.class);
    target.wrongEmailPhone = Utils.findRequiredViewAsType(source, R.id.wrongEmailPhone, "field 'wrongEmailPhone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phone'", EditText.class);
    target.wrongPhone = Utils.findRequiredViewAsType(source, R.id.wrongPhone, "field 'wrongPhone'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'password'", EditText.class);
    target.wrongPassword = Utils.findRequiredViewAsType(source, R.id.wrongPassword, "field 'wrongPassword'", TextView.class);
    target.secondPassword = Utils.findRequiredViewAsType(source, R.id.secondPasswordEt, "field 'secondPassword'", EditText.class);
    target.wrongSecondPassword = Utils.findRequiredViewAsType(source, R.id.wrongSecondPassword, "field 'wrongSecondPassword'", TextView.class);
    // Here the register button's view feeds both the Button field and the onRegisterClick
    // listener.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegisterClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    // The skip button's id is "skip", but it fills the field btnSkip, which is why the description
    // names btnSkip.
    view = Utils.findRequiredView(source, R.id.skip, "field 'btnSkip' and method 'onBtnSkip'");
    target.btnSkip = Utils.castView(view, R.id.skip, "field 'btnSkip'", Button.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSkip();
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. Fields
   * are nulled so the activity holds no views after unbinding. Listeners are removed before the
   * base unbind runs last.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.passwordLayout = null;
    target.registerTitle = null;
    target.code = null;
    target.ccpArrow = null;
    target.fullName = null;
    target.wrongFullName = null;
    target.email = null;
    target.wrongEmailPhone = null;
    target.phone = null;
    target.wrongPhone = null;
    target.password = null;
    target.wrongPassword = null;
    target.secondPassword = null;
    target.wrongSecondPassword = null;
    target.register = null;
    target.btnSkip = null;

    ccpArrowView.setOnClickListener(null);
    ccpArrowView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    super.unbind();
  }
}
