package me.besti.bestiapp.utils

import android.Manifest
import android.content.Context
import pub.devrel.easypermissions.EasyPermissions

/**
 * Permission helpers. hasLocationPermissions is false when either of the two permissions is
 * missing.
 */
object TrackingUtility {
    /**
     * True when both location permissions that HostActivity requests are granted.
     */
    fun hasLocationPermissions(context: Context): Boolean =
        EasyPermissions.hasPermissions(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
}
