/*
 * Holds the image view and the remove button of one gallery entry, found once per inflated item
 * view.
 */
package me.besti.bestiapp.ui.helpers

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import me.besti.bestiapp.R

class ExistingImageEditViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image: ImageView = itemView.findViewById(R.id.addedImage)
    var removeBtn: ImageView = itemView.findViewById(R.id.removeImage)
}
