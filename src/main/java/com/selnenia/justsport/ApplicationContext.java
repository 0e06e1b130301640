/*
 * Configures the application. Before the base class dispatches onAppCreate, it wires the
 * PushManager singleton with a version-check handler, a push receiver, the app's push
 * configuration and this context, then registers it as a lifecycle listener. A ContextHelper wraps
 * the base and application contexts for localization and is refreshed on configuration changes.
 * After the base onCreate, Crashlytics, Firebase Analytics and Fresco are initialised. Static
 * accessors expose the instance and a main-looper Handler.
 */
package com.selnenia.justsport;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.selnenia.core.common_resources.BaseApplication;
import com.selnenia.justsport.core.push.DefaultPushNotificationReceiver;
import com.selnenia.justsport.core.push.JustSportsPushNotification;
import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.locale.ContextHelper;
import app.push.notify.PushManager;
import app.push.notify.SplashCallback;
import app.push.notify.VersionCheckHandler;
import io.fabric.sdk.android.Fabric;

public class ApplicationContext extends BaseApplication implements SplashCallback {


    public static ApplicationContext instance;
    public ContextHelper localizationDelegate = new ContextHelper(this);

    /**
     * Runs inside BaseApplication.onCreate before super.onCreate, so the fields set here are in
     * place when the registered listener receives onAppCreate.
     */
    @Override
    public void onPreCreate() {
        PushManager currentApplicationLifeCycleListener = PushManager.getInstance();
        DefaultPushNotificationReceiver pushReceiver = new DefaultPushNotificationReceiver();
        VersionCheckHandler listener = new VersionCheckHandler(this);
        JustSportsPushNotification config = JustSportsPushNotification.getInstance();
        currentApplicationLifeCycleListener.versionCheckListener = listener;
        currentApplicationLifeCycleListener.pushReceiver = pushReceiver;
        currentApplicationLifeCycleListener.config = config;
        currentApplicationLifeCycleListener.context = this;
        registerForApplicationLifeCycleListener(PushManager.instance);

    }

    @Override
    public void proceedToApp() {

    }

    @Override
    public void attachBaseContext(Context base) {
        // Hands the wrapped context to BaseApplication.attachBaseContext, where it becomes the
        // application's base context.
        super.attachBaseContext(localizationDelegate.wrapBaseContext(base));
        MultiDex.install(this);
    }

    @Override
    public Context getApplicationContext() {
        return localizationDelegate.wrapContext(super.getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localizationDelegate.updateContext(this);
    }

    public static volatile Handler applicationHandler = null;


    public ApplicationContext() {
        instance = this;
    }

    public static Handler getAppHandler() {
        if (applicationHandler == null) {
            applicationHandler = new Handler(getContext().getMainLooper());
        }
        return applicationHandler;
    }

    public static ApplicationContext getContext() {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        // super.onCreate runs onPreCreate and the listener dispatch first, so push setup happens
        // before these SDK initialisations.
        super.onCreate();
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).build());
        FirebaseAnalytics.getInstance(this);
        instance = this;

        Fresco.initialize(this);
    }


}
