package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talrinex.assist.MainActivity

/**
 * Hands the app's single instances to MainActivity's @Inject fields when it is created, which
 * happens inside its super.onCreate, before the activity reads them.
 */
class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is MainActivity) return
        val app = activity.application as DroneAssistAppBase
        activity.preferencesManager = app.preferencesManager
        activity.compassService = app.compassService
        activity.navigationService = app.navigationService
        activity.drawerService = app.drawerService
        activity.sessionStore = app.sessionStore
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
