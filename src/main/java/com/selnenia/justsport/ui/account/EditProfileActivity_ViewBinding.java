/*
 * Connects EditProfileActivity's fields to its layout's views by id and routes clicks on the arrow
 * and on proceed to onCCPArrow and onUpdateProfileClick. unbind clears the fields and both
 * listeners.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.hbb20.CountryCodePicker;

public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EditProfileActivity target;

  public View ccpArrowView;

  public View proceedView;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Looks the views up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup throws if its id is missing or the view has another type, so all nine views
    // must be in the layout.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", CountryCodePicker.class);
    // ccpArrow is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ccpArrow, "field 'ccpArrow' and method 'onCCPArrow'");
    target.ccpArrow = Utils.castView(view, R.id.ccpArrow, "field 'ccpArrow'", ImageView.class);
    ccpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCCPArrow();
      }
    });
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullNameEt, "field 'fullName'", EditText.class);
    target.wrongFullName = Utils.findRequiredViewAsType(source, R.id.wrongFullName, "field 'wrongFullName'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.emailPhoneEt, "field 'email'", EditText.class);
    target.wrongEmailPhone = Utils.findRequiredViewAsType(source, R.id.wrongEmailPhone, "field 'wrongEmailPhone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phone'", EditText.class);
    target.wrongPhone = Utils.findRequiredViewAsType(source, R.id.wrongPhone, "field 'wrongPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.proceed, "method 'onUpdateProfileClick'");
    // Click views are kept apart from the target's fields, so unbind can remove their listeners
    // after the fields are nulled.
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateProfileClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Unbinding twice throws, as the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.ccpArrow = null;
    target.fullName = null;
    target.wrongFullName = null;
    target.email = null;
    target.wrongEmailPhone = null;
    target.phone = null;
    target.wrongPhone = null;

    ccpArrowView.setOnClickListener(null);
    ccpArrowView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;

    super.unbind();
  }
}
