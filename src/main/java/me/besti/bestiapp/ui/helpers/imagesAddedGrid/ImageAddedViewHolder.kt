/*
 * Holds the picture view and the remove button of one picked-media row, each looked up once when
 * the holder is created.
 */
package me.besti.bestiapp.ui.helpers.imagesAddedGrid

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import me.besti.bestiapp.R

class ImageAddedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image: ImageView = itemView.findViewById(R.id.addedImage);
    var removeBtn: ImageView = itemView.findViewById(R.id.removeImage);
}
