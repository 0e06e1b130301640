package app.support;

import android.content.Context;

import com.selnenia.justsport.core.LocalizationUtility;

public class SupportUtils {

    /**
     * The context in the app's saved language: the same context when it already is.
     */
    public static Context wrapContext(Context context) {
        return LocalizationUtility.applyLocalizationContext(context);
    }

    /**
     * Throws IllegalStateException with the message when the condition does not hold.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
