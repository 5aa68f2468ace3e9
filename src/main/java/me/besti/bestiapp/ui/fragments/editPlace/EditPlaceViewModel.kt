/*
 * Holds the edit-place form state for one merchant and passes reads and edits through to
 * MerchantRepository. Text, address, category and tag fields are filled by the screen.
 * uploadMerchantImages sends each Uri in addedImageUris to Firebase Storage and collects maps of
 * storage path and download URL. It reports them through a callback once every upload has
 * succeeded or failed, in the same map shape that updateMerchant takes as imageGallery.
 */
package me.besti.bestiapp.ui.fragments.editPlace

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import java.util.UUID

import me.besti.bestiapp.State
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.repository.MerchantRepository

class EditPlaceViewModel(private val repository: MerchantRepository) : ViewModel(){

    var placeName:String = ""
    var placePhone:String = ""
    var placeWeb:String = ""
    var addedImageUris = MutableLiveData<ArrayList<Uri>>()
    var imageUrls = arrayListOf<Uri>()
    var imageGallery = MutableLiveData<ArrayList<Map<String,String>>>()
    var uncompressedImgUris = arrayListOf<Uri>()


    var placeStreet:String = ""
    var placeCity:String = ""
    var placeZip:String = ""
    var placeFullAddress:String = ""
    var placeGeoPoint:GeoPoint = GeoPoint(0.0, 0.0)

    /**
     * Starts with an empty list, so the non-null assertion in toggleCat holds.
     */
    var categories = MutableLiveData<ArrayList<String>>(arrayListOf())
    /**
     * A plain list, so toggling a tag notifies no observer.
     */
    var tags = arrayListOf<String>()
    var placeDescription: String = ""
    var placeId: String = ""

    fun getOneMerchant(id:String): Flow<State<Merchant>> = repository.getOneMerchant(id)

    fun toggleCat(cat:String){
        // The same list object is changed in place. Toggling "cafe" on ["cafe"] gives [], and
        // toggling it again gives ["cafe"].
        val value = categories.value!!
        if(value.contains(cat)) {
             value.remove(cat)
        } else {
            value.add(cat)
        }
    // Setting the value again, even to the same list, is what makes LiveData notify observers. It
    // must run on the main thread.
    categories.value = value
    }

    fun toggleTag(tag:String){
        if(tags.contains(tag)) {
            tags.remove(tag)
        } else {
            tags.add(tag)
        }
    }

    fun updateMerchant(id: String,
                       name: String,
                       phone: String,
                       webUrl: String,
                       categories: ArrayList<String>,
                       cuisines: ArrayList<String>,
                       description: String,
                       imageGallery: ArrayList<Map<String,String>>): Flow<State<Boolean>>
        =  repository.editMerchant(id,name,phone,webUrl,categories,cuisines,description,imageGallery)

    fun uploadMerchantImages(callback: (ArrayList<Map<String,String>>, String?) -> Unit) {
        val storageRef = FirebaseStorage.getInstance().reference
        val imgLinks = arrayListOf<Map<String,String>>()
        var errorMessage: String? = null
        var failedUploads = 0

        // addedImageUris has no initial value, so it must be set before this call. With an empty
        // list no upload starts and the callback never runs.
        addedImageUris.value!!.forEach { uri ->
            val uuid = UUID.randomUUID().toString()
            // A random name per image keeps uploads from overwriting each other.
            val imageRef = storageRef.child("images/merchants/$uuid.png")
            val uploadTask = imageRef.putFile(uri)
            uploadTask.addOnProgressListener {
            }.continueWithTask { task ->
                if (!task.isSuccessful) {
                    // Rethrowing fails the chained task, so the failure listener handles it and no
                    // metadata is read.
                    throw task.getException()!!
                }
                imageRef.getMetadata()
            }.addOnSuccessListener { metadata -> viewModelScope.launch {
                // The download URL is awaited in a coroutine, so this add can land after later
                // uploads finish. With 3 images where 2 succeed and 1 fails, the last one to
                // settle sees 2 + 1 == 3 and fires the callback.
                imgLinks.add(mutableMapOf("ref" to metadata.path, "url" to (metadata.reference!!.downloadUrl.await().toString())))
                // Report once every selected image has been uploaded
                if (addedImageUris.value!!.size==imgLinks.size){
                    // Only a full success clears the selection.
                    addedImageUris.value = arrayListOf()
                    callback(imgLinks, null)
                } else if (addedImageUris.value!!.size == imgLinks.size + failedUploads) {
                    callback(imgLinks, errorMessage)
                }
            }

            }.addOnFailureListener { exception ->
                // A failed upload is counted, and once every image has settled the callback gets
                // the links made and the error; the added images stay for another try.
                errorMessage = exception.message
                failedUploads++
                if (addedImageUris.value!!.size == imgLinks.size + failedUploads) {
                    callback(imgLinks, errorMessage)
                }
            }
        }
    }
}
