package com.selnenia.justsport.ui.news.customwebview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.selnenia.justsport.core.interfaces.Callback;

/**
 * Opens the links of an article outside the app. A tapped image arrives as a "maximize:" link
 * carrying its MaximizeImage JSON, and goes to the callback when one is set.
 */
public class WebViewInterceptorClient extends WebViewClient {
    private static final String MAXIMIZE = "maximize:";

    public Callback<MaximizeImage> callback;
    public Activity activity;

    public WebViewClient setCallbackListener(Callback<MaximizeImage> callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
        return this;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(MAXIMIZE)) {
            if (callback != null) {
                callback.onResult(new Gson().fromJson(Uri.decode(url.substring(MAXIMIZE.length())), MaximizeImage.class));
            }
            return true;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }
}
