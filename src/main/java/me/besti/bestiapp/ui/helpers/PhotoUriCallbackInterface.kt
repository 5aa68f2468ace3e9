/*
 * Contract for returning the Uri of a camera-captured image to a caller.
 */
package me.besti.bestiapp.ui.helpers

import android.net.Uri

interface PhotoUriCallbackInterface {
    fun sendBackTheImageUriFromCamera(uri: Uri)
}
