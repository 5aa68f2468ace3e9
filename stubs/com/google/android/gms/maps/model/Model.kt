// Stands in for Google Maps' model classes (play-services-maps): positions, markers and their icons.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Stores coordinates as given; Google's LatLng clamps latitude and wraps longitude.
 */
class LatLng(val latitude: Double, val longitude: Double)

class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)
    internal var title: String? = null
    internal var icon: BitmapDescriptor? = null
    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker(var position: LatLng, var title: String?, val icon: BitmapDescriptor?) {
    var tag: Any? = null
}
