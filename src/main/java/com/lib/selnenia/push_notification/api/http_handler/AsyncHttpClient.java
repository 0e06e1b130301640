/*
 * Sends a form POST off the main thread and reports the outcome to a response handler as JSON.
 * post wraps the params and headers maps in an anonymous HttpAsync and starts it. doInBackground
 * builds the request through MultipartUtility and collects the reply lines. onPostExecute then
 * runs on the main thread and passes either the stored exception or the joined reply to onFailed
 * or onSuccess, which post maps onto the handler.
 */
package com.lib.selnenia.push_notification.api.http_handler;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncHttpClient {

    public AsyncHttpClient() {

    }

    /**
     * Runs the request on an AsyncTask and calls handler back on the main thread. params must not
     * be null, since getData is called on it. Null headers become an empty map.
     */
    public void post(Context context, String url, RequestParams params, RequestParams headers, Boolean formUrl, final JsonHttpResponseHandler handler) {

        RequestParams postData;
        if (headers == null) {
            postData = new RequestParams();
        } else {
            postData = headers;
        }

        // The maps from getData are handed over as they are, not copied, so the task reads the
        // same map objects the caller holds.
        HttpAsync async = new HttpAsync(url, params.getData(), postData.getData(), formUrl) {
            @Override
            public void onFailed(Exception ex) {
                // Every failure is reported with status 0 and no headers or body; only the
                // exception carries the cause.
                handler.onFailure(0, null, null, ex);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A reply that parses as a JSON object is passed on with status 1. A reply
                    // that does not parse, including an empty one, goes to handler.onSuccess with
                    // status 0 and a null object rather than to onFailure.
                    JSONObject jsonStatusObject = new JSONObject(response);
                    handler.onSuccess(1, null, jsonStatusObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onSuccess(0, null, null);
                }
            }
        };

        // execute starts the task and post returns at once; the result arrives only through the
        // handler.
        async.execute();

    }


    /**
     * This inner, non-static task keeps a reference to the enclosing AsyncHttpClient. ex and
     * responseBuilder are written on the worker thread in doInBackground and read on the main
     * thread in onPostExecute.
     */
    public abstract class HttpAsync extends AsyncTask<Void, Void, Void> {
        public HashMap<String, String> data, headers;
        public Boolean EnableFormURL;
        public String charset = "UTF-8";
        public Exception ex = null;
        public StringBuilder responseBuilder;
        public String url;

        public HttpAsync(String url, HashMap<String, String> data, HashMap<String, String> headers, Boolean formUrl) {
            super();
            this.url = url;
            this.data = data;
            this.headers = headers;
            this.EnableFormURL = formUrl;
        }

        @Override
        public Void doInBackground(Void... args) {
            try {
                responseBuilder = new StringBuilder();
                MultipartUtility multipart = new MultipartUtility(url, charset, headers, EnableFormURL);
                // A null formUrl leads to an exception here or in the constructor call above,
                // which the catch below stores and reports through onFailed.
                if (EnableFormURL) {
                    multipart.addFormURLEncode(data);
                } else {
                    // In multipart mode these two fixed header fields are added before the form
                    // fields, besides the headers map given to the constructor.
                    multipart.addHeaderField("User-Agent", "CodeJava");
                    multipart.addHeaderField("Test-Header", "Header-Value");
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        multipart.addFormField(entry.getKey(), entry.getValue());
                    }
                }

                List<String> requestResponse = multipart.finish();
                System.out.println("SERVER REPLIED:");

                // Lines are appended with no separator, so reply lines "{" and "}" become "{}"
                // before JSON parsing.
                for (String line : requestResponse) {
                    responseBuilder.append(line);
                    System.out.println(line);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.ex = ex;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // When ex is null, responseBuilder was already assigned at the start of
            // doInBackground, so toString is called on a real builder.
            if (ex != null) {
                onFailed(ex);
            } else {
                onSuccess(responseBuilder.toString());
            }
        }

        public abstract void onSuccess(String response);

        public abstract void onFailed(Exception ex);
    }
}
