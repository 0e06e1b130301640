/*
 * Shows an error message as a short toast through the application-wide context.
 */
package com.selnenia.justsport.core.data.api;

import android.widget.Toast;

import com.selnenia.justsport.ApplicationContext;

public class ApiUtils {
    public static void showError(String errorMessage) {
        Toast.makeText(ApplicationContext.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
