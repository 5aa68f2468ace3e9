// Stands in for the Places SDK entry point (a Google server); AutocompleteSupportFragment looks
// addresses up with android.location.Geocoder instead.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    fun initialize(context: Context, apiKey: String) {}
    fun createClient(context: Context) {}
}
