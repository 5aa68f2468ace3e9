package me.besti.bestiapp.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.GeoPoint

/**
 * A place as stored in the "merchants" collection. Every parameter has a default, so Kotlin also
 * generates the no-argument constructor that toObject needs. The id is the document id, copied on
 * after reading, so it is not written into the document.
 */
data class Merchant(
    var imageGallery: ArrayList<Map<String, String>> = arrayListOf(),
    @get: Exclude
    override var id: String = "",
    var name: String = "",
    var nameASCII: String = "",
    var description: String = "",
    var location: GeoPoint = GeoPoint(0.0, 0.0),
    var readable_address: String = "",
    var tags: ArrayList<String> = arrayListOf(),
    var city: String = "",
    var country: String = "",
    var postsNumber: Int = 0,
    var reactionsNumber: Int = 0,
    var zip: String = "",
    var street: String = "",
    var authorId: String = "",
) : HasId
