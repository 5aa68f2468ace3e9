/*
 * Holds the image, header and description for one slide.
 */
package me.besti.bestiapp.model

import android.graphics.drawable.Drawable

data class SlideContent(
    val image: Drawable,
    val header: String,
    val description: String
)
