// Stands in for the Facebook SDK's app event logging (a remote service): nothing is sent.
package com.facebook.appevents

import android.app.Application

object AppEventsLogger {
    /**
     * Logs nothing, unlike the SDK.
     */
    fun activateApp(application: Application) {}
}
