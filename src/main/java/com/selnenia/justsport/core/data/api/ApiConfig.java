package com.selnenia.justsport.core.data.api;

import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.utils.AndroidUtils;

import e.h.c.j_2;
import e.j.a.a.a.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.a0;
import k.e0;
import k.i0;
import k.j0.a.a;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Lazily built statics with no locking; the first caller creates each one.
 */
public class ApiConfig {

    public static e0 retrofit = null;

    public static MemberApi memberApi;
    public static NewsApi newsApi;
    public static OkHttpClient httpClient;

    /**
     * Must end in "/" or getRetrofit throws. Changing it after the first getRetrofit call has no
     * effect.
     */
    public static String URL = "https://service.example:10059/api/v2/";

    public static e0 getRetrofit() {
        if (retrofit == null) {
            // builds the client from the base URL, the converter and call adapter factories and the http client
            a0 platform = a0.a;
            List converterFactories = new ArrayList<>();
            List callAdapterFactories = new ArrayList<>();
            String baseUrl = URL;
            i0.a(baseUrl, "baseUrl == null");
            HttpUrl httpUrl = HttpUrl.get(baseUrl);
            i0.a(httpUrl, "baseUrl == null");
            List<String> pathSegments = httpUrl.pathSegments();
            // A trailing slash leaves an empty last segment; ".../api/v2/" gives segments [api,
            // v2, ""].
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            a converterFactory = new a(new j_2());
            i0.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            g_2 callAdapterFactory = new g_2(null);
            i0.a(callAdapterFactory, "factory == null");
            callAdapterFactories.add(callAdapterFactory);
            OkHttpClient client = getHttpClient();
            i0.a(client, "client == null");
            i0.a(client, "factory == null");
            if (httpUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            OkHttpClient callFactory = client == null ? new OkHttpClient() : client;
            Executor callbackExecutor = platform.a();
            // The added call adapter factory comes before the platform ones.
            List adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.a(callbackExecutor));
            // Capacity covers the built-in entry, the added factories and the platform ones.
            List allConverterFactories = new ArrayList<>(platform.c() + converterFactories.size() + 1);
            // The built-in converter is placed first, ahead of the added and platform converters.
            allConverterFactories.add(new k.a());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.b());
            List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
            List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
            retrofit = new e0(callFactory, httpUrl, unmodifiableConverterFactories, unmodifiableAdapterFactories,
                    callbackExecutor, false);
        }
        return retrofit;
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // Each limit is 30 seconds on its own: connect, read and write.
            okBuilder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            // Runs for every request, so the token and language are read at send time. Without a
            // signed-in user, the token part of Authorization stays empty.
            okBuilder.addInterceptor(chain -> {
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

                return chain.proceed(requestBuilder.build());
            });

            httpClient = okBuilder.build();
        }
        return httpClient;

    }

    /**
     * Created once from the shared instance and cached for later calls.
     */
    public static MemberApi getMemberClient() {
        if (memberApi == null) {
            memberApi = getRetrofit().a(MemberApi.class);
        }
        return memberApi;
    }

    public static NewsApi getNewsClient() {
        if (newsApi == null) {
            newsApi = getRetrofit().a(NewsApi.class);
        }
        return newsApi;
    }
}
