package me.besti.bestiapp.model

import android.graphics.Bitmap
import android.net.Uri

/**
 * A photo or video picked for a new place: the thumbnail shown in the grid and the local Uri that
 * is uploaded.
 */
data class PickedMedia(
    private val isVideo: Boolean,
    private val thumbnail: Bitmap,
    private val originalUri: Uri
) {
    fun isVideo() = isVideo

    fun getThumbnail() = thumbnail

    /**
     * Returns the on-device Uri that was picked, which is what gets uploaded.
     */
    fun getLocalRef() = originalUri
}
