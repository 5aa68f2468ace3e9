package me.besti.bestiapp

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle

/**
 * Told when the whole app goes to the background and when it comes back.
 */
interface LifeCycleDelegate {
    fun onAppBackgrounded()
    fun onAppForegrounded()
}

/**
 * Registered for both activity and component callbacks: the system trims memory with
 * TRIM_MEMORY_UI_HIDDEN once the app's UI is no longer visible, and the next resumed activity
 * brings it back to the foreground.
 */
class AppLifecycleHandler(
    private val lifeCycleDelegate: LifeCycleDelegate
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Starts false, so the first resumed activity at launch reports a foreground.
     */
    private var appInForeground = false

    /**
     * Only the first resume after a background reports. Moving between activities keeps the flag
     * true and stays silent.
     */
    override fun onActivityResumed(activity: Activity) {
        if (!appInForeground) {
            appInForeground = true
            lifeCycleDelegate.onAppForegrounded()
        }
    }

    /**
     * Other trim levels leave the flag alone. Only UI_HIDDEN means no UI of the app is visible.
     */
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            appInForeground = false
            lifeCycleDelegate.onAppBackgrounded()
        }
    }

    /**
     * The remaining callbacks are left empty; resume and UI_HIDDEN alone drive the flag.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}
}
