/*
 * Turns a launch intent into an opening of the news details screen. handleLink takes one of two
 * routes. When the intent carries a data URI, it cuts a news id out of the URI text and starts the
 * screen directly. Otherwise it builds a RedirectionModel from the intent and hands it to
 * redirect, which opens the screen only when the model's list tag is news, in any letter case. An
 * intent that matches neither route is ignored.
 */
package com.selnenia.justsport.core.push.redirection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selnenia.justsport.ui.news.NewsDetailsActivity;

public class RedirectionManager {

    public static void handleLink(Activity activity, Intent intent) {
        if(intent == null)
            return;

        String newsId;

        Uri data = intent.getData();
        if (data != null) {
            if(data.toString().contains("NG=")){
                newsId = data.toString().split("NG=", -1)[1];
            }else {
                int index = data.toString().indexOf("justsport://");
                Log.d("ddd", "redirection message is " + data.toString() + index );
                if(index == -1){
                    return;
                }
                newsId = data.toString().substring(index + 12);
                if(newsId.contains("?")){
                    newsId = newsId.split("\\?")[0];
                }
                Log.d("ddd", "redirection message is " + data.toString() + newsId );
            }
            // This route passes an empty list tag, where the extras route passes Type through
            // redirect.
            activity.startActivity(NewsDetailsActivity.newIntent(activity,newsId,""));
        }else {
            RedirectionModel redirectionModel = null;

            if(Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction()) && intent.getDataString() != null) {
                Uri uri = Uri.parse(intent.getDataString());
                final String guidTag =uri.getQueryParameter("v");
                final String resourceContainer = uri.getQueryParameter("c");

                if(TextUtils.isEmpty(guidTag)) {
                    return;
                }
                redirectionModel = new RedirectionModel() {
                    @Override
                    public String getAdvertiserID() {
                        return null;
                    }

                    @Override
                    public String getGUID() {
                        return resourceContainer;
                    }

                    @Override
                    public String getShortURL() {
                        return null;
                    }

                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public String getExternalLink() {
                        return null;
                    }

                    @Override
                    public String getResourceGuid() {
                        return null;
                    }

                    @Override
                    public String getResourceListTag() {
                        return guidTag;
                    }

                    @Override
                    public int getResourceType() {
                        return RESOURCE_TYPE_INTERNAL;
                    }
                };
            }else {
                 if(intent.getExtras()== null){
                    return;
                }

                String Type = intent.getExtras().getString("Type");
                String Value = intent.getExtras().getString("Value");

                // Only a news Type goes on, and this check also keeps redirect from calling
                // equalsIgnoreCase on a null tag.
                if(Type == null || !Type.equalsIgnoreCase("news")){
                    return;
                }


                // Value is used as both GUID and resource GUID, so it becomes the news id; a
                // missing Value is passed on as null.
                redirectionModel = new RedirectionModel() {
                    @Override
                    public String getAdvertiserID() {
                        return null;
                    }

                    @Override
                    public String getGUID() {
                        return Value;
                    }

                    @Override
                    public String getShortURL() {
                        return null;
                    }

                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public String getExternalLink() {
                        return null;
                    }

                    @Override
                    public String getResourceGuid() {
                        return Value;
                    }

                    @Override
                    public String getResourceListTag() {
                        return Type;
                    }

                    @Override
                    public int getResourceType() {
                        return RESOURCE_TYPE_INTERNAL;
                    }
                };
            }
            redirect(activity, redirectionModel);
        }
    }

    /**
     * Precondition: redirectionModel and its list tag are non-null, since the tag is compared
     * before anything else. The resource GUID is sent as the news id, and the tag, in its original
     * case, as the second argument.
     */
    public static void redirect(Activity activity, RedirectionModel redirectionModel) {

        if (redirectionModel.getResourceListTag().equalsIgnoreCase("news")){
            activity.startActivity(NewsDetailsActivity.newIntent(activity,redirectionModel.getResourceGuid(),redirectionModel.getResourceListTag()));
        }
    }

    /**
     * Values returned by RedirectionModel.getResourceType; both models built in handleLink return
     * RESOURCE_TYPE_INTERNAL.
     */
    public static final int RESOURCE_TYPE_INTERNAL = 1;
    public static final int RESOURCE_TYPE_EXTERNAL = 2;
}
