/*
 * Represents one post record mapped to and from Firestore, with a default on each constructor
 * parameter so Kotlin also emits the no-argument constructor Firestore's mapper needs. Equality
 * and hashing are written out by hand over the same eight properties, so both must be edited
 * together when a field is added.
 */
package me.besti.bestiapp.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.GeoPoint
import java.time.Instant
import java.time.format.DateTimeFormatter

data class Post(
    @get: Exclude
    override var id: String = "",

    val postContent: String? = null,

    val postAuthorMetadata: Map<String, String> = mapOf(),

    val postTimestamp: String = DateTimeFormatter.ISO_INSTANT.format(
        Instant.now()
    ),

    val imageGallery: ArrayList<Map<String, String>>? = null,

    val postMerchantMetadata: Map<String, String> = mapOf(),

    var postReactions: Int = 0,

    val postLocation: GeoPoint? = null,

) : HasId {
    /**
     * Compares every field that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Post

        // Compared even though it is never stored, so copies that differ only in id are unequal.
        if (id != other.id) return false
        if (postContent != other.postContent) return false
        if (postAuthorMetadata != other.postAuthorMetadata) return false
        if (postTimestamp != other.postTimestamp) return false
        if (imageGallery != other.imageGallery) return false
        if (postMerchantMetadata != other.postMerchantMetadata) return false
        if (postReactions != other.postReactions) return false
        if (postLocation != other.postLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (postContent?.hashCode() ?: 0)
        result = 31 * result + postAuthorMetadata.hashCode()
        result = 31 * result + postTimestamp.hashCode()
        result = 31 * result + (imageGallery?.hashCode() ?: 0)
        result = 31 * result + postMerchantMetadata.hashCode()
        result = 31 * result + postReactions.hashCode()
        result = 31 * result + (postLocation?.hashCode() ?: 0)
        return result
    }
}
