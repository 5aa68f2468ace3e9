/*
 * Shows a merchant's current gallery images in a RecyclerView, each with a remove button, over a
 * shared MutableLiveData list whose entries are maps with "url" and "ref" keys. Binding loads the
 * "url" with Picasso. Removing edits that list in place, so LiveData observers are not told of the
 * change. updateMerchantImages then writes the whole list to the merchant document and reports
 * success through a callback. The list's value must be non-null whenever the adapter is used.
 */
package me.besti.bestiapp.ui.helpers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.Picasso

import me.besti.bestiapp.R

class ExistingImagesEditorAdapter(private val mid: String,
                                  private val imageList : MutableLiveData<ArrayList<Map<String,String>>>
) : RecyclerView.Adapter<ExistingImageEditViewHolder>() {

    /**
     * The document id passed to updateMerchantImages is looked up in this "merchants" collection.
     */
    private val mMerchCollection = FirebaseFirestore.getInstance().collection("merchants")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExistingImageEditViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_picker_item,parent,false)
        return ExistingImageEditViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExistingImageEditViewHolder, position: Int) {
        if(position < imageList.value!!.size) {
            val currentItem = imageList.value!![position]
            val url = currentItem["url"]
            Picasso.get().load(url)
                .into(holder.image)

            // The entry is removed from the shared list first, and the whole list is then written
            // to Firestore. The storage file is deleted only after that write succeeds; a failed
            // write puts the entry back.
            holder.removeBtn.setOnClickListener {
                val ref = imageList.value!![position]["ref"]
                val removed = imageList.value!!.removeAt(position)

                updateMerchantImages(mid,imageList.value!!){ success ->
                    if (success){
                        FirebaseStorage.getInstance().reference.child(ref!!).delete()
                    } else {
                        // The entry goes back at its old index, clamped to the list end. For
                        // example, an entry removed from index 3 of a list now 2 long is re-added
                        // at index 2.
                        imageList.value!!.add(minOf(position, imageList.value!!.size), removed)
                        notifyDataSetChanged()
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The count is read straight from the LiveData value, so a null value throws here.
     */
    override fun getItemCount() = imageList.value!!.size

    /**
     * Replaces the document's whole "imageGallery" field with the given list, not a single
     * element. The callback gets true on success and false on failure.
     */
    private fun updateMerchantImages(merchantId: String, newImageArray : ArrayList<Map<String,String>> ,callback: (Boolean) -> Unit ) {
        mMerchCollection.document(merchantId)
            .update("imageGallery", newImageArray)
            .addOnSuccessListener { callback(true)}
            .addOnFailureListener { callback(false)}
    }
}
