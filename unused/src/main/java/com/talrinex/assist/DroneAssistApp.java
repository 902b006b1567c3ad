package com.talrinex.assist;

import app.ActivityLifecycleObserver;
import app.DroneAssistAppBase;
import app.NotificationClickHandler;

import com.adapty.Adapty;
import com.adapty.models.AdaptyConfig;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.HiltAndroidApp;

import fm.o_2;

import hd.b_2;

import hn.a0_2;
import hn.f_2;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import mn.d_2;
import mn.n_2;

import t9.l0_2;
import t9.s_2;
import t9.t_2;

import wc.p_2;

import xm.a_2;

@HiltAndroidApp
public final class DroneAssistApp extends DroneAssistAppBase {

    public static final int INITIAL_VALUE = 0;
    public final d_2 appScope = a0_2.b(a_2
            .F(f_2.a(), n_2.a.f));

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());

        o_2 pushSdk = bf.e_2.a;
        ((bf.a_2) pushSdk.getValue())
                .initWithContext(
                        this,
                        "YOUR_APP_ID"
                );

        ((bf.a_2) pushSdk.getValue())
                .getNotifications()
                .addClickListener(new NotificationClickHandler(this));

        // Switch on two cached SDK settings; each block is skipped once the settings class is marked as failing.
        l0_2 userSettings = l0_2.a;
        if (!ra.a_2.a.contains(l0_2.class)) {
            try {
                t9.k0_2 setting = l0_2.d;
                setting.c = Boolean.TRUE;
                setting.d = System.currentTimeMillis();
                if (l0_2.b.get()) {
                    userSettings.m(setting);
                } else {
                    userSettings.e();
                }
            } catch (Throwable e) {
                ra.a_2.a(l0_2.class, e);
            }
        }
        t_2.s = true;
        if (!ra.a_2.a.contains(l0_2.class)) {
            try {
                t9.k0_2 setting = l0_2.f;
                setting.c = Boolean.TRUE;
                setting.d = System.currentTimeMillis();
                if (l0_2.b.get()) {
                    userSettings.m(setting);
                } else {
                    userSettings.e();
                }
            } catch (Throwable e) {
                ra.a_2.a(l0_2.class, e);
            }
        }
        t_2.s = true;

        Adapty.activate(
                this,
                new AdaptyConfig.Builder("YOUR_ADAPTY_PUBLIC_SDK_KEY")
                        .build()
        );

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        p_2 appInstanceIdTask;
        try {
            hd.a_2 executor;
            synchronized (FirebaseAnalytics.class) {
                if (analytics.b == null) {
                    analytics.b = new hd.a_2(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                }
                executor = analytics.b;
            }
            appInstanceIdTask = m1.a_2.g(executor, new b_2(0, analytics));
        } catch (RuntimeException e) {
            g7_2 measurement = analytics.a;
            measurement.a(new w6_2(measurement, "Failed to schedule task for getAppInstanceId", null));
            appInstanceIdTask = m1.a_2.n(e);
        }
        p0.a_2 onAppInstanceId = new p0.a_2(21);
        ab.b_2 successListener = new ab.b_2(18, onAppInstanceId);
        ac.a_2 callbackExecutor = wc.k_2.a;
        appInstanceIdTask.b(callbackExecutor, successListener);
        appInstanceIdTask.a(callbackExecutor, new s_2(7));

        AppMetrica.activate(
                this,
                AppMetricaConfig
                        .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                        .withCrashReporting(true)
                        .withSessionsAutoTrackingEnabled(true)
                        .build()
        );
    }
}
