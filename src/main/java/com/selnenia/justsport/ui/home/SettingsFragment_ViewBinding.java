/*
 * Binds SettingsFragment's fields and its two click handlers to the views in the fragment's
 * layout, and releases them in unbind. changePassword is both a field and a click target, while
 * notification has only a handler, so both clickable views are also kept here so their listeners
 * can be detached later. unbind clears the fields, removes both listeners and then runs the base
 * binding's unbind.
 */
package com.selnenia.justsport.ui.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SettingsFragment target;

  public View changePasswordView;

  public View notificationView;

  /**
   * Searches only under the given source view, unlike the activity binding, which can fall back to
   * the window's decor view.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Found once, then cast for the field and also kept for unbind, because the view is both a
    // field and a click target.
    View view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'onChangePasswordClick'");
    target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", RelativeLayout.class);
    changePasswordView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap starts the change-password screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    target.languageGroups = Utils.findRequiredViewAsType(source, R.id.languageRadio, "field 'languageGroups'", RadioGroup.class);
    target.englishRadio = Utils.findRequiredViewAsType(source, R.id.english, "field 'englishRadio'", RadioButton.class);
    target.arabicRadio = Utils.findRequiredViewAsType(source, R.id.arabic, "field 'arabicRadio'", RadioButton.class);
    // notification has a handler but no field, so only the reference used to detach its listener
    // is stored.
    view = Utils.findRequiredView(source, R.id.notification, "method 'onNotificationClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Throws if unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePassword = null;
    target.languageGroups = null;
    target.englishRadio = null;
    target.arabicRadio = null;

    // Detaching the listeners stops these views from holding references to the fragment through
    // the anonymous listeners.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;

    super.unbind();
  }
}
