/*
 * Lets DiffUtil turn an old list of picked media into a new one with minimal row updates. Rows
 * match by getLocalRef; a matched row is rebound only when PickedMedia's equals reports a
 * difference, so equals decides which rows redraw.
 */
package me.besti.bestiapp.ui.helpers.imagesAddedGrid

import androidx.recyclerview.widget.DiffUtil
import me.besti.bestiapp.model.PickedMedia

/**
 * Two entries are the same item when they point at the same local Uri.
 */
class PickedMediaDiffCallback(
    private val oldList: List<PickedMedia>,
    private val newList: List<PickedMedia>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].getLocalRef() == newList[newItemPosition].getLocalRef()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
