/*
 * Wires the forgot-password screen's views into an FPActivity: the constructor finds the proceed
 * button, phone field, country code picker and arrow icon in the source view, assigns them to the
 * activity's fields, and routes clicks on the button and the arrow to onFPClick and onCCPArrow.
 * The two clickable views are also kept here so unbind can detach their listeners; unbind then
 * nulls every bound field and may run only once per binding.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.hbb20.CountryCodePicker;

public class FPActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FPActivity target;

  /**
   * Held only so unbind can remove the listener set on the proceed button; view7f09009c does the
   * same for the arrow.
   */
  public View view7f0901bb;

  public View view7f09009c;

  public FPActivity_ViewBinding(FPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FPActivity_ViewBinding(final FPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws if the layout lacks this id, and its message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.proceed, "field 'proceed' and method 'onFPClick'");
    target.proceed = Utils.castView(view, R.id.proceed, "field 'proceed'", Button.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFPClick();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.ccpArrow, "field 'ccpArrow' and method 'onCCPArrow'");
    target.ccpArrow = Utils.castView(view, R.id.ccpArrow, "field 'ccpArrow'", ImageView.class);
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
    FPActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.phone = null;
    target.code = null;
    target.ccpArrow = null;

    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;

    super.unbind();
  }
}
