package me.besti.bestiapp.model

/**
 * A position and whether the user has granted location permission.
 */
data class LocationModel(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var locationAuth: Boolean = false
)
