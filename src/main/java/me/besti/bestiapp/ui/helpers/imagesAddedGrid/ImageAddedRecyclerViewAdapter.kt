/*
 * Shows picked media as rows of a RecyclerView, drawing a video's thumbnail bitmap directly and
 * loading an image's local reference with Picasso. Tapping a row's remove button only passes that
 * item to onItemRemove. The list itself changes only through removeItemAt or updateData, and both
 * notify the view of what moved.
 */
package me.besti.bestiapp.ui.helpers.imagesAddedGrid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import me.besti.bestiapp.R
import me.besti.bestiapp.model.PickedMedia

class ImageAddedRecyclerViewAdapter(
    private var imageList: ArrayList<PickedMedia>,
    private val onItemRemove: (PickedMedia) -> Unit // Callback to remove item
) : RecyclerView.Adapter<ImageAddedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAddedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.image_picker_item, parent, false)
        return ImageAddedViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageAddedViewHolder, position: Int) {
        val item = imageList[position]

        val context = holder.itemView.context

        if (item.isVideo()) {
            holder.image.setImageBitmap(item.getThumbnail())
        } else {
            Picasso.get().load(item.getLocalRef()).into(holder.image)
        }

        // Set click listener on removeBtn
        holder.removeBtn.setOnClickListener {
            onItemRemove(item)
        }
    }

    override fun getItemCount(): Int = imageList.size

    // Method to remove an item at a specific position
    fun removeItemAt(position: Int) {
        // Out-of-range positions are ignored, so removing position 3 from a three-item list does
        // nothing.
        if (position >= 0 && position < imageList.size) {
            imageList.removeAt(position)
            notifyItemRemoved(position)
            // Refresh the items after the removed one so their positions stay correct
            notifyItemRangeChanged(position, imageList.size)
        }
    }

    fun updateData(newList: ArrayList<PickedMedia>) {
        // The diff is worked out while imageList still holds the old items, so the clear and
        // refill must come after it; they keep the same list instance.
        val diffCallback = PickedMediaDiffCallback(imageList, newList)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
        imageList.clear()
        imageList.addAll(newList)
        // Dispatching after the refill means the rebinds it triggers read the new items.
        diffResult.dispatchUpdatesTo(this)
    }
}
