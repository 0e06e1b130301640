/*
 * Wraps each call to a remote push-notification service as a static method that posts a body of
 * parameters plus headers and reports the result to a listener. Every method follows the same
 * path. It reads its endpoint URL from a string resource, adds its own fields, and calls
 * AddAllGeneralParams for the fields all calls share. It then fires a hook on PushManager's api
 * call listener and posts through a fresh AsyncHttpClient. The JsonHttpResponseHandler treats a
 * response whose flag field equals 1 as success; any other flag, a JSON error, a thrown exception
 * or a transport failure is reported as failure. Only checkVersionControl keeps state across
 * calls, in two static fields that stop repeat checks.
 */
package com.lib.apps2you.push_notification.api;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.selnenia.push_notification.api.gson.JsonProvider;
import com.lib.selnenia.push_notification.api.http_handler.AsyncHttpClient;
import com.lib.selnenia.push_notification.api.http_handler.JsonHttpResponseHandler;
import com.lib.selnenia.push_notification.api.http_handler.RequestParams;
import com.lib.apps2you.push_notification.api.listener.CheckVersionListener;
import com.lib.apps2you.push_notification.api.listener.OnActionTaken;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.api.model.ApiResponse;
import com.lib.selnenia.push_notification.api.model.CheckVersionControl;
import com.lib.selnenia.push_notification.api.model.KeyValuePair;
import com.lib.selnenia.push_notification.api.model.Language;
import com.lib.selnenia.push_notification.api.model.Platform;
import com.lib.selnenia.push_notification.api.model.PushMessage;
import com.lib.selnenia.push_notification.api.model.Registration;
import com.lib.selnenia.push_notification.api.model.RegistrationSetting;
import com.lib.selnenia.push_notification.api.model.Zone;

import app.push.notify.model.SettingHeader;
import app.push.notify.PushManager;
import app.push.notify.ResourceIds;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so callers never create an instance. The only shared mutable state is
 * the two public tag strings sent as headers and the two public static fields at the end, which
 * checkVersionControl uses.
 */
public class APICalls
{
    /**
     * Sent as the "channeltag" header of every request by AddAllGeneralParams. It is public and
     * not final, so assigning it changes the header for all later calls, not just for one caller's
     * calls.
     */
    public static String APIS_CHANNELTAG_MOBILE = "MOB";
    /**
     * Sent as the "platformtag" header of every request. Like the channel tag it is read afresh
     * each time a request is built, so a new value applies to every request built afterwards.
     */
    public static String APIS_PLATFORM_TAG = "Android";

    /**
     * Fetches the language list using only the common parameters. Unlike some methods here, it
     * parses the response into the typed model before checking the flag. A body that fails to
     * parse therefore reports the exception text through failure, and the server's own message is
     * never read.
     */
    public static void getLanguages(final Context context, String appGuid, final ResponseListener<ApiResponse<ArrayList<Language>>> callback)
    {
        // The endpoint comes from a string resource, so changing the server address means changing
        // that resource. An id with no matching string throws here, before any request is built.
        String url = context.getString(ResourceIds.push_get_languages);

        // A new client and two new parameter sets are built on every call, so concurrent calls
        // share no request state.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // Fills the appGuid, device, OS and config fields into the body and the fixed tags into
        // the headers. It also fires the onGeneralParams hook, which therefore runs before
        // onGetLanguages below.
        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // getApiCallListener() is used without a null check, so PushManager must already hold a
        // listener before any method here is called; otherwise the call throws before posting.
        PushManager.getInstance().getApiCallListener().onGetLanguages();

        // The form-encoding flag is read from PushManager on each call and passed straight to the
        // client together with the body parameters and the headers.
        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                // The base handler runs first; the parsing below always comes after it.
                super.onSuccess(statusCode, headers, response);

                try
                {
                    // The empty anonymous subclass lets TypeToken capture the full generic type,
                    // so the parser builds an ArrayList<Language> rather than a raw list.
                    final Type type = new TypeToken<ApiResponse<ArrayList<Language>>>()
                    {
                    }.getType();
                    ApiResponse<ArrayList<Language>> model = JsonProvider.getObject(response.toString(), type);
                    // A flag of exactly 1 means success. 0 or any other integer takes the failure
                    // branch with the server's message. A missing or non-integer flag throws
                    // JSONException.
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            callback.Success(model);
                        }
                    }
                    else
                    {
                        // The message is read once for the log and again for the callback. If the
                        // field is missing, the first read throws and the JSONException branch
                        // reports the failure instead.
                        Log.e("Get Languages", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    // Covers a missing flag or message field; the callback then gets the exception
                    // text instead of a server message.
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    // Also catches anything thrown inside callback.Success. An exception in the
                    // caller's own success code therefore leads to a second call, to failure, on
                    // the same listener.
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                // Logs only when the throwable has a message; the callback below is told of the
                // failure either way.
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Get Languages", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the zones for one device token. Here the body is parsed only after the flag equals
     * 1, so a failure response never reaches the model type.
     */
    public static void getZones(final Context context, String deviceToken, String appGuid, final ResponseListener<ApiResponse<ArrayList<Zone>>> callback)
    {
        String url = context.getString(ResourceIds.get_zone);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // Added before the common parameters, so both end up in the same request body.
        request.add("devicetoken", deviceToken);

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // getZones and setZone fire the same onZone hook, so a listener cannot tell the two
        // requests apart from this hook alone.
        PushManager.getInstance().getApiCallListener().onZone();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);

                try
                {
                    final Type type = new TypeToken<ApiResponse<ArrayList<Zone>>>()
                    {
                    }.getType();

                    // Parsing happens only inside this branch. A failure response whose body would
                    // not fit the model still reaches failure with the server's message.
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        ApiResponse<ArrayList<Zone>> model = JsonProvider.getObject(response.toString(), type);
                        if (callback != null)
                            callback.Success(model);
                    }
                    else
                    {
                        Log.e("Zone Failure", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Register Push Failure", t.getMessage());
                }

                // The callback receives the throwable's message, which can be null when the error
                // carries no text.
                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Assigns a zone to a registration. The device token, identity and registration guid are sent
     * with the common fields, and on success the callback gets the response parsed as
     * ApiResponse<Boolean>.
     */
    public static void setZone(final Context context, String identity, String regGuid, String deviceToken, String appGuid, final ResponseListener<ApiResponse<Boolean>> callback)
    {
        String url = context.getString(ResourceIds.set_zone);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // These three fields are added before AddAllGeneralParams. None of their keys repeats a
        // key that the common parameters use.
        request.add("devicetoken", deviceToken);
        request.add("Identity", identity);
        request.add("RegistrationGuid", regGuid);

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // The same hook as getZones, fired before the post is issued.
        PushManager.getInstance().getApiCallListener().onZone();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);

                try
                {
                    // The flag decides which callback runs, not this Boolean. A flag of 1 reaches
                    // Success whatever boolean value the data holds.
                    final Type type = new TypeToken<ApiResponse<Boolean>>()
                    {
                    }.getType();

                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        ApiResponse<Boolean> model = JsonProvider.getObject(response.toString(), type);
                        if (callback != null)
                            callback.Success(model);
                    }
                    else
                    {
                        Log.e("set Zone Failure", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Register Push Failure", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Registers the device token for push and returns the parsed Registration on success.
     * PushManager.printPushInfo runs on both the success path and the failure path.
     */
    public static void registerPush(final Context context, String deviceToken, String appGuid, final ResponseListener<ApiResponse<Registration>> callback)
    {
        String url = context.getString(ResourceIds.push_register);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        request.add("devicetoken", deviceToken);

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // registerPush fires onRegisterPush and registerPushSync fires onRegisterPushSync, which
        // is how a listener tells the two apart.
        PushManager.getInstance().getApiCallListener().onRegisterPush();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);

                try
                {
                    final Type type = new TypeToken<ApiResponse<Registration>>()
                    {
                    }.getType();

                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        // The Registration model is built only after the flag check, so callers
                        // receive it only for a successful response.
                        ApiResponse<Registration> model = JsonProvider.getObject(response.toString(), type);
                        if (callback != null)
                            callback.Success(model);
                    }
                    else
                    {
                        Log.e("Register Push Failure", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                finally
                {
                    // The finally block runs after Success, after failure and after either catch,
                    // so push info is printed once per success-handler call whatever the outcome.
                    PushManager.getInstance().printPushInfo();
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);

                // On a transport failure the info is printed first, before the log line and before
                // the callback.
                PushManager.getInstance().printPushInfo();
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Register Push Failure", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Sends the same request to the same endpoint as registerPush and parses the same Registration
     * model. It differs only in the listener hook it fires, in not printing push info and in not
     * logging transport failures.
     */
    public static void registerPushSync(final Context context, String deviceToken, String appGuid, final ResponseListener<ApiResponse<Registration>> callback)
    {
        String url = context.getString(ResourceIds.push_register);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        request.add("devicetoken", deviceToken);

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // This distinct hook is the only signal that this variant, not registerPush, was used.
        PushManager.getInstance().getApiCallListener().onRegisterPushSync();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);

                try
                {
                    final Type type = new TypeToken<ApiResponse<Registration>>()
                    {
                    }.getType();

                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        ApiResponse<Registration> model = JsonProvider.getObject(response.toString(), type);
                        if (callback != null)
                            callback.Success(model);
                    }
                    else
                    {
                        Log.e("Register Push Failure", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                // No log line here, unlike registerPush; the error reaches only the callback.
                super.onFailure(statusCode, headers, res, t);

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Reports the status of one received push message. On success the callback receives the
     * server's message text, not a model, because this method's listener is typed to a String.
     */
    public static void setPushStatus(final Context context, String appGuid, PushMessage message, final ResponseListener<String> callback)
    {
        String url = context.getString(ResourceIds.push_set_status);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // String.valueOf turns the status and broadcast values into text; a boolean, for example,
        // is sent as "true" or "false".
        request.add("pushstatusId", String.valueOf(message.getStatus()));
        request.add("pushid", message.getId());
        request.add("IsBroadcast", String.valueOf(message.isBroadcast()));

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // Fired before the post, once per status sent. The null-callback overload below fires it
        // too.
        PushManager.getInstance().getApiCallListener().onSetPushStatus();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);

                try
                {
                    final Type type = new TypeToken<ApiResponse<ArrayList<RegistrationSetting>>>()
                    {
                    }.getType();
                    // Parsed before the flag check. A body that fails to parse reaches failure
                    // through the exception branches, even though success passes on only the
                    // message.
                    ApiResponse<ArrayList<RegistrationSetting>> model = JsonProvider.getObject(response.toString(), type);
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            // Success delivers the message field read straight from the JSON, not
                            // anything from the parsed model.
                            callback.Success(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        }
                    }
                    else
                    {
                        Log.e("Send Push Status", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);

                if (t != null && t.getMessage() != null)
                {
                    Log.e("Send Push Status", t.getMessage());
                }
                // With the null-callback overload, every callback use here and above is skipped,
                // so only the log line records the outcome.
                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Passes a null callback. Every callback call in the handler is guarded, so the outcome is
     * only logged while the listener hook still fires.
     */
    public static void setPushStatus(final Context context, String appGuid, PushMessage message)
    {
        setPushStatus(context, appGuid, message, null);
    }

    /**
     * Sends many statuses in one request. Gson serializes the whole list into a single JSON string
     * under one key, instead of one request per message as in setPushStatus.
     */
    public static void setPushStatusList(final Context context, String appGuid, ArrayList<PushMessage> pushStatuses, final ResponseListener<String> callback)
    {
        String url = context.getString(ResourceIds.push_set_statuses);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // Gson writes an empty list as "[]" and a null list as "null". Either text is sent as it
        // is.
        request.add("PushStatuses", new Gson().toJson(pushStatuses));

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // Fired once for the whole batch, not once per message in the list.
        PushManager.getInstance().getApiCallListener().onSetPushStatusList();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                try
                {
                    final Type type = new TypeToken<ApiResponse<ArrayList<RegistrationSetting>>>()
                    {
                    }.getType();
                    // Parsed before the flag check, as in setPushStatus, so a parse error becomes
                    // a failure call.
                    ApiResponse<ArrayList<RegistrationSetting>> model = JsonProvider.getObject(response.toString(), type);
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            callback.Success(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        }
                    }
                    else
                    {
                        Log.e("Send Push List", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);

                if (t != null && t.getMessage() != null)
                {
                    Log.e("Send Push List", t.getMessage());
                }
                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Fire-and-forget form: with a null callback the result shows only in the log.
     */
    public static void setPushStatusList(final Context context, String appGuid, ArrayList<PushMessage> pushStatuses)
    {
        setPushStatusList(context, appGuid, pushStatuses, null);
    }

    /**
     * Builds the same request as setPushStatusList but fires its own hook. Being static
     * synchronized, it locks APICalls.class, so its body never runs at the same time as
     * checkVersionControl or another call to itself.
     */
    public static synchronized void setPushStatusListSync(final Context context, String appGuid, ArrayList<PushMessage> pushStatuses, final ResponseListener<String> callback)
    {
        String url = context.getString(ResourceIds.push_set_statuses);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // Serialized while the class lock is held, so two concurrent callers build their request
        // bodies one after the other.
        request.add("PushStatuses", new Gson().toJson(pushStatuses));

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // onSetPushStatusListSync is what separates this call from setPushStatusList for the
        // listener.
        PushManager.getInstance().getApiCallListener().onSetPushStatusListSync();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                try
                {
                    final Type type = new TypeToken<ApiResponse<ArrayList<RegistrationSetting>>>()
                    {
                    }.getType();
                    ApiResponse<ArrayList<RegistrationSetting>> model = JsonProvider.getObject(response.toString(), type);
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            callback.Success(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        }
                    }
                    else
                    {
                        Log.e("Send Push List", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);

                if (t != null && t.getMessage() != null)
                {
                    Log.e("Send Push List", t.getMessage());
                }
                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Fetches the settings for one registration as a list of SettingHeader. The argument is named
     * pushGuid but is sent under the "registrationguid" key, the same key unRegisterPush uses.
     */
    public static void getRegistrationSettings(final Context context, String pushGuid, String appGuid, final ResponseListener<ApiResponse<ArrayList<SettingHeader>>> callback)
    {
        String url = context.getString(ResourceIds.push_get_push_settings);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        request.add("registrationguid", pushGuid);
        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        PushManager.getInstance().getApiCallListener().onGetRegistrationSettings();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                try
                {
                    final Type type = new TypeToken<ApiResponse<ArrayList<SettingHeader>>>()
                    {
                    }.getType();
                    // Parsed before the flag check, so a body that does not fit
                    // ArrayList<SettingHeader> reports failure through the exception branches.
                    ApiResponse<ArrayList<SettingHeader>> model = JsonProvider.getObject(response.toString(), type);
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                            callback.Success(model);
                    }
                    else
                    {
                        Log.e("Get Reg Settings", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Get Reg Settings", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Updates one setting value on the server. No model is parsed: both success and failure use
     * only the flag and message fields of the raw JSON.
     */
    public static void setRegistrationSetting(final Context context, String appGuid, String settingListId, String settingValue, final ResponseListener<String> callback)
    {
        String url = context.getString(ResourceIds.push_set_push_settings);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // The setting list id and the new value are sent as given; neither is checked before
        // posting.
        request.add("registrationsettinglistID", settingListId);
        request.add("settingvalue", settingValue);
        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        PushManager.getInstance().getApiCallListener().onSetRegistrationSetting();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            // Here onFailure is declared before onSuccess. The order of the overrides does not
            // affect which one the client calls.
            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Update Reg Settings", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                try
                {
                    // Only the flag decides the outcome; in both branches the callback receives
                    // the message text.
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                            callback.Success(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                    else
                    {
                        Log.e("Update Reg Settings", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server whether this app version may run and passes the verdict to one of four
     * listener methods. At most one check runs at a time. Once the listener confirms an action by
     * calling OnActionTaken, every later call returns at once without contacting the server.
     */
    public static synchronized void checkVersionControl(final Context context, String appGuid, String applicationVersion, String language,
                                                        final CheckVersionListener callback)
    {
        // Returns without calling the listener. A second caller during a check gets no callback
        // and has to rely on the first caller's result.
        if (isCheckingVersionControlInProgress)
            return;

        // Set only through OnActionTaken. Once it is non-null, every later check is blocked until
        // code elsewhere sets the public field back to null.
        if (lastVersionControlStatus != null)
            return;

        String url = context.getString(ResourceIds.check_version_control);

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        // Only the common fields go in the body, including the Version field taken from
        // PushManager's config.
        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        PushManager.getInstance().getApiCallListener().onVersionControl();

        // Set once the request is built, so a build that throws leaves later checks free, and held
        // by the synchronized method. A concurrent caller then sees it at the guard above and
        // returns.
        isCheckingVersionControlInProgress = true;
        // The flag set above is cleared by whichever of the two handlers below runs.
        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, final JSONObject response)
            {
                // Cleared before any parsing, so even if the body then fails to parse, a later
                // call can start a fresh check.
                isCheckingVersionControlInProgress = false;
                super.onSuccess(statusCode, headers, response);
                try
                {
                    final Type type = new TypeToken<ApiResponse<CheckVersionControl>>()
                    {
                    }.getType();
                    // The model is parsed before the flag check; a body that fails to parse goes
                    // straight to the exception branches and failure.
                    ApiResponse<CheckVersionControl> model = JsonProvider.getObject(response.toString(), type);

                    // Each success builds one OnActionTaken bound to this response. The listener
                    // decides whether to call it, and only that call records the response and
                    // stops future checks.
                    OnActionTaken onActionTaken = new OnActionTaken()
                    {
                        @Override
                        public void onActionTaken()
                        {
                            // Stores the whole raw JSON object, not just the status id, in the
                            // shared static field.
                            lastVersionControlStatus = response;
                        }
                    };

                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            // If getData() returns null, this dereference throws and the general
                            // catch below reports failure. A status id outside 1 to 4 calls no
                            // listener method, so no OnActionTaken reaches the listener and the
                            // next call checks again.
                            switch (model.getData().getStatusId())
                            {
                                case 1:// deny
                                    callback.denyAccess(model.getData().getReturnMessage(), onActionTaken);
                                    break;

                                case 2:   // force
                                    callback.forceUpdate(model.getData().getReturnMessage(), onActionTaken);
                                    break;

                                case 3:    // optional
                                    // Example: a reply with flag 1 and status id 3 lands here. If
                                    // the listener shows the offer but never calls onActionTaken,
                                    // lastVersionControlStatus stays null and the next call runs a
                                    // new check.
                                    callback.optionalUpdate(model.getData().getReturnMessage(), onActionTaken);
                                    break;

                                case 4:    // allow
                                    callback.allowAccess(model.getData().getReturnMessage(), onActionTaken);
                                    break;
                            }
                        }
                    }
                    else
                    {
                        Log.e("Check Version", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                // Cleared first so a transport failure never leaves the guard set, and a later
                // call can retry.
                isCheckingVersionControlInProgress = false;
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Check Version", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Removes one registration from the server. On success the server's message goes to the
     * callback; no model is parsed.
     */
    public static void unRegisterPush(final Context context, String pushGuid, String appGuid, final ResponseListener<String> callback)
    {
        String url = context.getString(ResourceIds.push_un_register);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        request.add("registrationguid", pushGuid);
        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // Fired after the common parameters are added and before the post is issued.
        PushManager.getInstance().getApiCallListener().onUnRegisterPush();

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("UnRegister Push Failure", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                try
                {
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                            callback.Success(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                    else
                    {
                        Log.e("UnRegister Push Failure", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the platform list. Unlike the other requests, it fires no hook of its own on the api
     * call listener; only onGeneralParams fires, from AddAllGeneralParams.
     */
    public static void getPlatforms(final Context context, String appGuid, final ResponseListener<ApiResponse<ArrayList<Platform>>> callback)
    {

        String url = context.getString(ResourceIds.push_get_plaforms);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);

                try
                {
                    final Type type = new TypeToken<ApiResponse<ArrayList<Platform>>>()
                    {
                    }.getType();
                    // Parsed before the flag check, so a body that does not fit the platform list
                    // reports failure through the exception branches.
                    ApiResponse<ArrayList<Platform>> model = JsonProvider.getObject(response.toString(), type);
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            callback.Success(model);
                        }
                    }
                    else
                    {
                        Log.e("Get Platforms", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Get Platforms", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Sends a list of key/value pairs for one user guid. Gson serializes the list into a single
     * JSON string, and on success the callback gets the server's message, not a model.
     */
    public static void setUserInfo(final Context context, String appGuid, String userGuid, ArrayList<KeyValuePair> userInfo, final ResponseListener<String> callback)
    {
        String url = context.getString(ResourceIds.user_set_info);

        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams request = new RequestParams();
        RequestParams headers = new RequestParams();

        request.add("UserGuid", userGuid);
        // As with the status list, a null list becomes the text "null" and an empty one "[]".
        request.add("UserInfo", new Gson().toJson(userInfo));

        APICalls.AddAllGeneralParams(request, headers, appGuid, context);

        // Fired after AddAllGeneralParams, so onGeneralParams always comes first for this request.
        PushManager.getInstance().getApiCallListener().onSetUserInfo();
        client.post(context, url, request, headers, PushManager.getInstance().isFormUrlEnabled(), new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, PreferenceActivity.Header[] headers, JSONObject response)
            {
                super.onSuccess(statusCode, headers, response);
                try
                {
                    final Type type = new TypeToken<ApiResponse<CheckVersionControl>>()
                    {
                    }.getType();
                    ApiResponse<CheckVersionControl> model = JsonProvider.getObject(response.toString(), type);
                    if (response.getInt(ApiResponse.APIS_MAINPARSER_Response) == 1)
                    {
                        if (callback != null)
                        {
                            if (callback != null)
                                callback.Success(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        }
                    }
                    else
                    {
                        Log.e("Set User Info", response.getString(ApiResponse.APIS_MAINPARSER_Message));
                        if (callback != null)
                            callback.failure(response.getString(ApiResponse.APIS_MAINPARSER_Message));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (callback != null)
                        callback.failure(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, PreferenceActivity.Header[] headers, String res, Throwable t)
            {
                super.onFailure(statusCode, headers, res, t);
                if (t != null && t.getMessage() != null)
                {
                    Log.e("Set User Info", t.getMessage());
                }

                if (callback != null)
                    callback.failure(t.getMessage());
            }
        });
    }

    /**
     * Adds the fields every request shares to the body and four tags to the headers, then fires
     * onGeneralParams. Each method calls it after adding its own fields, so both sets land in one
     * body. No key used by the methods here repeats a common key.
     */
    public static void AddAllGeneralParams(RequestParams request, RequestParams headers, String appGuid, Context context)
    {
        request.add("AppGuid", appGuid);
        // Read from PushManager's public field when the request is built, so a language change
        // applies to every request built after it.
        request.add("languageid", PushManager.getInstance().languageId);
        // The device id is computed here for the body and again below for the deviceid header,
        // with the same arguments both times.
        request.add("deviceudid", APICallsUtils.getDeviceId(context, "com.selnenia.fcm"));
        // Build.MODEL and Build.VERSION.RELEASE give the device's model name and its Android
        // release string.
        request.add("devicename", Build.MODEL);
        // A fixed string that does not change with the caller or the config; platformid below is
        // fixed the same way.
        request.add("isproduction", "1");
        request.add("OSVersion", Build.VERSION.RELEASE);
        request.add("platformid", "2");
        request.add("CountryCode", getCountryCode());
        // An empty string while PushManager's config is null, otherwise the application version
        // from that config. The appversion header below follows the same rule.
        request.add("Version", PushManager.getInstance().config == null ? "" : PushManager.getInstance().config.getApplicationVersion());

        // MCC and MNC are added only when the array has at least two entries. For a null or
        // one-element array both keys are left out, and any entries past index 1 are ignored.
        String network[] = APICallsUtils.getNetwork(context);
        if (network != null && network.length > 1)
        {
            request.add("MCC", network[0]);
            request.add("MNC", network[1]);
        }

        // The same value as the Version body field, read from config again.
        headers.add("appversion", PushManager.getInstance().config == null ? "" : PushManager.getInstance().config.getApplicationVersion());
        headers.add("channeltag", APIS_CHANNELTAG_MOBILE);
        headers.add("platformtag", APIS_PLATFORM_TAG);
        // The same call and arguments as deviceudid above.
        headers.add("deviceid", APICallsUtils.getDeviceId(context, "com.selnenia.fcm"));

        // Fires after every field is added and before the calling method's own hook, because each
        // caller invokes this method first.
        PushManager.getInstance().getApiCallListener().onGeneralParams();
    }

    /**
     * Reads the country code from config on every call; nothing is cached. Empty while config is
     * null, like the version fields.
     */
    public static String getCountryCode()
    {
        return PushManager.getInstance().config == null ? "" : PushManager.getInstance().config.getCountryCode();
    }

    /**
     * Set only inside checkVersionControl just before posting, and cleared at the start of either
     * of its response handlers. It is public, so code elsewhere can read it to see whether a check
     * is pending.
     */
    public static boolean isCheckingVersionControlInProgress = false;
    /**
     * Null until the version listener calls an OnActionTaken; after that it holds the raw response
     * that led to the action. Any non-null value makes checkVersionControl return at once.
     */
    public static JSONObject lastVersionControlStatus = null;
}
