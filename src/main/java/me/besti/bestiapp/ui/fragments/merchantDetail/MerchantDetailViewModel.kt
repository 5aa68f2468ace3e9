/*
 * Serves a merchant detail screen by passing merchant and post lookups and post creation to two
 * repositories, bumping the signed-in user's post count, and uploading the chosen images to
 * Firebase Storage. Uploads run concurrently and report through one callback once every image in
 * imageUris has either succeeded or failed.
 */
package me.besti.bestiapp.ui.fragments.merchantDetail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.repository.PostsRepository
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication
import java.util.UUID

class MerchantDetailViewModel(private val merchantRepository: MerchantRepository,
                              private val postsRepository: PostsRepository) : ViewModel() {

    /**
     * Must hold a list before uploadPostImages runs, because that method asserts a value exists
     * and compares its result count against this list's size.
     */
    var imageUris = MutableLiveData<ArrayList<Uri>>()
    var uncompressedImgUris = arrayListOf<Uri>()
    private val _nextButtonEnabled = MutableLiveData<Boolean>().apply { value = true }
    val nextButtonEnabled: LiveData<Boolean>
        get() = _nextButtonEnabled

    fun getOneMerchant(id: String) = merchantRepository.getOneMerchant(id)

    fun getPostsForMerchant(id: String) = postsRepository.getPostsForMerchant(id)

    fun addPost(post: Post) = postsRepository.addPost(post)

    fun updatePostCount() {
        // Requires a loaded current user; a null numberPosts stays null rather than becoming 1.
        MyApplication.currentUser.value!!.numberPosts = MyApplication.currentUser.value!!.numberPosts?.plus(1)
        MyApplication.currentUser.value?.let {
            FirestoreUtil.updateUser(it) {}
        }
    }

    /**
     * The callback gets one map per stored image, holding its storage path under "ref" and its
     * download URL under "url", plus the message of the most recent failure.
     */
    fun uploadPostImages(mid: String, callback: (ArrayList<Map<String, String>>, String?) -> Unit) {
        val storageReference = FirebaseStorage.getInstance().reference
        val imgs = arrayListOf<Map<String, String>>()
        var errorMessage: String? = null
        var failedUploads = 0
        imageUris.value!!.forEach { image ->
            val ref = UUID.randomUUID().toString()
            // A random UUID gives each upload its own object name under the merchant's posts
            // folder.
            val childRef = storageReference.child("images/merchants/$mid/posts/$ref.png")

            childRef.putFile(image)
                    .addOnProgressListener {
                    }
                    .continueWithTask { task ->
                        if (!task.isSuccessful) {
                            // Rethrowing makes the task chain fail, so the failure listener runs
                            // instead of the metadata lookup.
                            throw task.exception!!
                        }
                        childRef.metadata
                    }
                    .addOnSuccessListener { metadata ->
                        viewModelScope.launch {
                            // Fetching the download URL suspends, so it runs in viewModelScope
                            // after the metadata arrives.
                            val uri = metadata.reference!!.downloadUrl.await()
                            val imageObj: Map<String, String> = mutableMapOf("ref" to metadata.path, "url" to uri.toString())
                            imgs.add(imageObj)
                            // Report back once every selected image has been uploaded, or
                            // has failed
                            if (imgs.size + failedUploads == imageUris.value?.size){
                                callback(imgs, errorMessage)
                            }
                        }
                    }
                    .addOnFailureListener { exception ->
                        errorMessage = exception.message
                        // Counting failures lets the completion check still be reached; with three
                        // images, two successes and one failure give 2 + 1 == 3.
                        failedUploads++
                        if (imgs.size + failedUploads == imageUris.value?.size){
                            callback(imgs, errorMessage)
                        }
                    }
        }

    }
}

/**
 * The factory ignores modelClass and always returns this receiver, cast unchecked to the requested
 * type.
 */
inline fun <T : ViewModel> T.createFactory() = object : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T { return this@createFactory as T }
}
