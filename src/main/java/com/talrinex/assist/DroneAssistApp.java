/*
 * Application entry point that, after the base class's own setup, registers an activity lifecycle
 * observer and then starts the push, social, subscription and analytics SDKs one after another on
 * the main thread. The Firebase app-instance id arrives asynchronously and is forwarded to Adapty.
 * Adapty is activated earlier in the same method, so it is always running before that callback can
 * fire. appScope is a main-thread coroutine scope shared through the application object.
 */
package com.talrinex.assist;

import android.util.Log;

import app.ActivityLifecycleObserver;
import app.DroneAssistAppBase;
import app.NotificationClickHandler;

import com.adapty.Adapty;
import com.adapty.models.AdaptyConfig;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import dagger.hilt.android.HiltAndroidApp;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Hilt builds the application-level dependency container from this annotation, so the class must
 * stay registered as the manifest's application.
 */
@HiltAndroidApp
public class DroneAssistApp extends DroneAssistAppBase {

    public static final int INITIAL_VALUE = 0;
    private static final String TAG = "DroneAssistApp";
    /**
     * The supervisor job has no parent, so a failing child coroutine does not cancel its siblings.
     * The immediate main dispatcher runs work at once when the caller is already on the main
     * thread.
     */
    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt
            .SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));

    @Override
    public void onCreate() {
        // Runs first so the base class is fully set up before any SDK starts.
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());

        // Must come before the notification click listener below, which needs OneSignal already
        // initialised.
        OneSignal
                .initWithContext(
                        this,
                        "YOUR_APP_ID"
                );

        OneSignal
                .getNotifications()
                .addClickListener(new NotificationClickHandler(this));

        // Switch on two cached SDK settings; each call stores its setting and fully initialises the SDK.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        Adapty.activate(
                this,
                new AdaptyConfig.Builder("YOUR_ADAPTY_PUBLIC_SDK_KEY")
                        .build()
        );

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Task<String> appInstanceIdTask = analytics.getAppInstanceId();
        // The Firebase app-instance id is handed to Adapty as its Firebase integration identifier.
        OnSuccessListener<String> successListener = appInstanceId -> {
            // Skips the hand-off when no id is available, so Adapty is never sent a null
            // identifier.
            if (appInstanceId != null) {
                // A failure here is only logged, and the id is not retried.
                Adapty.setIntegrationIdentifier("firebase_app_instance_id", appInstanceId, error -> {
                    if (error != null) {
                        Log.w(TAG, "Failed to set the Firebase integration identifier", error);
                    }
                });
            }
        };
        // Both listeners are posted to the main thread, so they run after onCreate returns, even
        // if the task has already finished.
        Executor callbackExecutor = TaskExecutors.MAIN_THREAD;
        appInstanceIdTask.addOnSuccessListener(callbackExecutor, successListener);
        // On failure Adapty simply never receives the Firebase identifier.
        appInstanceIdTask.addOnFailureListener(callbackExecutor,
                e -> Log.w(TAG, "Failed to get the Firebase app instance id", e));

        // Started last, with crash reporting and automatic session tracking switched on.
        AppMetrica.activate(
                this,
                AppMetricaConfig
                        .newConfigBuilder("00000000-0000-0000-0000-000000000000")
                        .withCrashReporting(true)
                        .withSessionsAutoTrackingEnabled(true)
                        .build()
        );
    }
}
