package me.besti.bestiapp.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in SharedPreferences. Android caches the preferences file per process,
 * so each instance reads and writes the same values.
 */
class Prefs private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Reads false when the value was never set. Writing null stores false.
     */
    var hasCompletedWalkthrough: Boolean?
        get() = preferences.getBoolean(KEY_WALKTHROUGH, false)
        set(value) = preferences.edit().putBoolean(KEY_WALKTHROUGH, value == true).apply()

    companion object {
        private const val PREFS_NAME = "besti_prefs"
        private const val KEY_WALKTHROUGH = "has_completed_walkthrough"

        // Uses the application context, so an Activity passed in is not held by the instance.
        fun getInstance(context: Context): Prefs? = Prefs(context.applicationContext)
    }
}
