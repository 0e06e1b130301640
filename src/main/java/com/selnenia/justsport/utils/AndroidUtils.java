/*
 * Device and UI helpers. They read the Android ID and split the network operator string into
 * country and network codes. They also set the country picker's language from the session and show
 * a blocking loading dialog or a short toast.
 */
package com.selnenia.justsport.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.session.SessionManagement;
import com.hbb20.CountryCodePicker;

public class AndroidUtils {

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context, so no caller context is
     * needed; the lint warning about hardware IDs is suppressed.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        ContentResolver contentResolver = ApplicationContext.getContext().getContentResolver();
        String androidId = Settings.Secure.getString(
                contentResolver, Settings.Secure.ANDROID_ID);
        return androidId;
    }


    /**
     * The operator string is the country code followed by the network code; the first three
     * characters are parsed, e.g. "310260" gives 310. An empty operator returns 0.
     */
    public static int getMCC(Context context) {
        String networkOperator = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        int mcc = 0;
        if (!TextUtils.isEmpty(networkOperator)) {
            mcc = Integer.parseInt(networkOperator.substring(0, 3));
        }
        return mcc;
    }

    /**
     * Parses everything after the first three characters, e.g. "310260" gives 260. parseInt drops
     * leading zeros, so "01" becomes 1. An empty operator returns 0.
     */
    public static int getMNC(Context context) {
        String networkOperator = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        int mnc = 0;
        if (!TextUtils.isEmpty(networkOperator)) {
            mnc = Integer.parseInt(networkOperator.substring(3));
        }
        return mnc;
    }

    /**
     * Arabic only when the session language is exactly "ar", English for any other value.
     */
    public static void setLanguageCountryCode(CountryCodePicker countryCodePicker) {
        countryCodePicker.changeDefaultLanguage(
                SessionManagement.getLanguage().equals("ar") ? CountryCodePicker.Language.ARABIC : CountryCodePicker.Language.ENGLISH
        );
    }


    /**
     * The custom layout is set after show(), because ProgressDialog builds its own content when
     * first shown and would replace an earlier layout. Back and outside touches cannot close it,
     * so the caller must dismiss the returned dialog.
     */
    public static ProgressDialog showLoadingDialog(Context mContext) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }


    /**
     * Returned so the caller can cancel the toast before it times out.
     */
    public static Toast showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

}
