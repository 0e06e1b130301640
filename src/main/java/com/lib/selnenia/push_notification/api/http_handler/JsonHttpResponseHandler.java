package com.lib.selnenia.push_notification.api.http_handler;

import android.preference.PreferenceActivity;

import org.json.JSONObject;

/**
 * Receives the outcome of an AsyncHttpClient post on the main thread. The headers are always null.
 */
public class JsonHttpResponseHandler {

    public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String response, Throwable throwable) {
    }
}
