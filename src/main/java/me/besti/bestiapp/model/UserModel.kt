/*
 * Holds one user's profile record, with a nullable default on every property so it can be built
 * with no arguments. Equality and hashing are written by hand over all twelve properties, so any
 * new property must be added to both.
 */
package me.besti.bestiapp.model

/**
 * Data class that captures the user information
 */
data class UserModel(
    var userID: String? = "",
    var profilePictureURL: Map<String, String>? = mapOf(),
    var phoneNumber: String? = "",
    var active: Boolean? = false,
    var name: String? = "",
    var email: String? = "",
    var fcmToken: String? = "",
    var selected: Boolean? = false,
    var userName: String? = "",
    var numberPosts: Int? = 0,
    var numberReactions: Int? = 0,
    var likedPosts: ArrayList<String>? = arrayListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is check rather than a class comparison; a data class is final, so no subclass
        // instance can reach this point.
        if (other !is UserModel) return false

        if (userID != other.userID) return false
        if (profilePictureURL != other.profilePictureURL) return false
        if (phoneNumber != other.phoneNumber) return false
        if (active != other.active) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (fcmToken != other.fcmToken) return false
        if (selected != other.selected) return false
        if (userName != other.userName) return false
        if (numberPosts != other.numberPosts) return false
        if (numberReactions != other.numberReactions) return false
        if (likedPosts != other.likedPosts) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, but the defaults are empty strings, false and 0 rather than
        // null. A null active and a default active therefore hash differently: false hashes to
        // 1237, while null adds 0.
        var result = userID?.hashCode() ?: 0
        result = 31 * result + (profilePictureURL?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (fcmToken?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (numberPosts?.hashCode() ?: 0)
        result = 31 * result + (numberReactions?.hashCode() ?: 0)
        result = 31 * result + (likedPosts?.hashCode() ?: 0)
        return result
    }
}
