/*
 * Lazily builds and caches one OkHttpClient, one Retrofit instance and one implementation each of
 * MemberApi and NewsApi, all in static fields. Each getter builds its object on first call from
 * the one before it, so calling getMemberClient first creates the whole chain. The client's
 * interceptor attaches session, device and network headers to every request.
 */
package com.selnenia.justsport.core.data.api;

import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.utils.AndroidUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConfig {

    public static Retrofit retrofit = null;

    public static MemberApi memberApi;
    public static NewsApi newsApi;
    public static OkHttpClient httpClient;

    /**
     * Read only when Retrofit is first built; changing it later does not affect the cached
     * instance while retrofit stays non-null.
     */
    public static String URL = "https://service.example:10059/api/v2/";

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // builds the client from the base URL, the converter and call adapter factories and the http client
            retrofit = new Retrofit.Builder()
                    .baseUrl(URL)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getHttpClient())
                    .build();
        }
        return retrofit;
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // Connect, read and write each time out after 30 seconds.
            okBuilder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            okBuilder.addInterceptor(chain -> {
                // The interceptor runs once per request, so the user's token and the language are
                // read at send time and a later sign-in takes effect without rebuilding the
                // client; with no user the token stays empty.
                String accessToken = "";
                if (SessionManagement.getUser() != null) {
                    accessToken = SessionManagement.getUser().getAccessToken();
                }
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("language", SessionManagement.getLanguage())
                        .addHeader("Content-Type", "application/json")
                        .addHeader("appversion", "1.0")
                        .addHeader("channeltag", "MOB")
                        .addHeader("platformtag", "Android")
                        .addHeader("deviceid", AndroidUtils.getAndroidId())
                        .addHeader("MNC", "" + AndroidUtils.getMNC(ApplicationContext.getContext()))
                        .addHeader("MCC", "" + AndroidUtils.getMCC(ApplicationContext.getContext()))
                        .addHeader("Accept", "application/json");

                requestBuilder.addHeader("Authorization", "Bearer " + accessToken);

                // Hands the rebuilt request on down the chain and returns its response unchanged.
                return chain.proceed(requestBuilder.build());
            });

            httpClient = okBuilder.build();
        }
        return httpClient;

    }

    public static MemberApi getMemberClient() {
        if (memberApi == null) {
            // Retrofit generates the implementation from the interface annotations; it is then
            // cached in memberApi, like newsApi below.
            memberApi = getRetrofit().create(MemberApi.class);
        }
        return memberApi;
    }

    public static NewsApi getNewsClient() {
        if (newsApi == null) {
            newsApi = getRetrofit().create(NewsApi.class);
        }
        return newsApi;
    }
}
