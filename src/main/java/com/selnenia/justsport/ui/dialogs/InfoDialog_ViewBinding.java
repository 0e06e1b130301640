/*
 * Binds InfoDialog's views by id when ButterKnife.bind runs: it assigns description and proceed
 * and wires the button to onProceed. unbind undoes all of this.
 */
package com.selnenia.justsport.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

public class InfoDialog_ViewBinding implements Unbinder {
    public InfoDialog target;

    public View view7f090096;

    public InfoDialog_ViewBinding(final InfoDialog target, View source) {
        this.target = target;

        View view;
        target.description = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'description'", TextView.class);
        // Required lookups throw if the id is absent. The button view is kept so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'proceed' and method 'onProceed'");
        target.proceed = Utils.castView(view, R.id.btnContinue, "field 'proceed'", Button.class);
        view7f090096 = view;
        // Debouncing drops rapid repeat clicks, so one double tap does not run onProceed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoDialog target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.proceed = null;

        view7f090096.setOnClickListener(null);
        view7f090096 = null;
    }
}
