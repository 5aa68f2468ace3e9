/*
 * Backs the new-post screen: it passes a post to PostsRepository as a Flow of State, increments
 * the current user's post count and saves the user through FirestoreUtil, and uploads the selected
 * images to Firebase Storage. uploadPostImages stores each image under images/posts with a random
 * UUID name, reads its metadata and then its download URL, and hands the caller a list of maps
 * holding "ref" and "url". imageUris must be filled before uploading, because it decides both
 * which files go up and how many results to wait for.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import me.besti.bestiapp.State
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.PostsRepository
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication
import java.util.UUID

class NewPostViewModel
constructor(private val repository: PostsRepository) : ViewModel() {

    fun addPost(post: Post): Flow<State<DocumentReference>> = repository.addPost(post)


    fun updatePostCount() {
        // Throws if no user is loaded; a null numberPosts stays null, since ?.plus returns null
        // instead of starting the count at 1.
        MyApplication.currentUser.value!!.numberPosts = (MyApplication.currentUser.value!!.numberPosts)?.plus(1)
        FirestoreUtil.updateUser(MyApplication.currentUser.value!!) {}
    }

    // Should not change while an upload runs, because the completion checks compare against its
    // current size.
    var imageUris = ArrayList<Uri>()

    var uncompressedImgUris = ArrayList<Uri>()


    fun uploadPostImages(callback: (ArrayList<MutableMap<String, String>>, String?) -> Unit) {
        var storageRef = FirebaseStorage.getInstance().reference

        // collects the uploaded images; the callback fires once every image is in or has failed,
        // with the last error, and at once when no image is selected
        val imgs = ArrayList<MutableMap<String, String>>()
        var errorMessage: String? = null
        var failedUploads = 0
        // With no images the loop below does nothing, so this is the only call to the callback.
        if (imageUris.isEmpty()) callback(imgs, null)

        for (uri in this.imageUris) {
            val ref = UUID.randomUUID().toString()

            val imageRef: StorageReference = storageRef.child("images/posts/" + ref + ".png")

            val uploadTask = imageRef.putFile(uri)

            uploadTask
                    .addOnProgressListener { }
                    .continueWithTask { uploadTask ->
                        if (!uploadTask.isSuccessful) {
                            // Rethrowing fails the chained task, which sends control to the
                            // failure listener below instead of the metadata step.
                            throw uploadTask.exception!!
                        }

                        imageRef.metadata
                    }
                    .addOnSuccessListener { metadata ->
                        // Metadata contains file metadata such as size, content-type, etc.
                        viewModelScope.launch {
                            val metadataRef = metadata.reference!!
                            val url =
                                    metadataRef.downloadUrl.await() //download url from Firebase
                            val map: MutableMap<String, String> = mutableMapOf(
                                    "ref" to metadata.path,
                                    "url" to url.toString()
                            )
                            imgs.add(map)

                            // The callback fires once every image has settled, and results
                            // arrive in completion order rather than list order.
                            if (imgs.size + failedUploads == this@NewPostViewModel.imageUris.size) {
                                callback(imgs, errorMessage)
                            }
                        }
                    }
                    .addOnFailureListener { exception ->
                        errorMessage = exception.message
                        failedUploads++
                        if (imgs.size + failedUploads == this@NewPostViewModel.imageUris.size) {
                            callback(imgs, errorMessage)
                        }
                    }
        }
    }

}
