/*
 * Forwards every context call to SupportUtils.wrapContext and does not store the Application it is
 * given. updateContext calls the same method but does not use what it returns.
 */
package app.locale;

import android.app.Application;
import android.content.Context;

import app.support.SupportUtils;

public class ContextHelper {
    public ContextHelper(Application application) {
    }

    public Context wrapBaseContext(Context context) {
        return SupportUtils.wrapContext(context);
    }

    public Context wrapContext(Context context) {
        return SupportUtils.wrapContext(context);
    }

    public void updateContext(Context context) {
        SupportUtils.wrapContext(context);
    }
}
