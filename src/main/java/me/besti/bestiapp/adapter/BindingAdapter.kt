package me.besti.bestiapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Loads the image at url into the view; a null url clears it.
 */
@BindingAdapter("imageUrl")
fun setImage(imageView: ImageView, url: String?) {
    // Glide clears any earlier request on the same view, so a reused view does not show a stale
    // image.
    Glide.with(imageView.context).load(url).into(imageView)
}

/**
 * Shows the text view only while it has text to show.
 */
@BindingAdapter("hideIfEmpty")
fun hideIfEmpty(textView: TextView, text: String?) {
    // GONE rather than INVISIBLE, so an empty text takes no space.
    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Shows the view only while visible is true.
 */
@BindingAdapter("hideIfFalse")
fun hideIfFalse(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
