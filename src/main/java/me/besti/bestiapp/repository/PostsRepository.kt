/*
 * Reads and writes posts in Firestore, each call returning a cold Flow that emits a loading state,
 * then either success with the result or failed with the exception message. Reads come from the
 * top-level posts collection or from a posts subcollection under a merchant document. Adds and
 * deletes use only the merchant subcollection, picked by the post's merchant metadata "id".
 * Deleting also removes gallery images from Firebase Storage after the document.
 */
package me.besti.bestiapp.repository

import android.util.Log

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

import me.besti.bestiapp.State
import me.besti.bestiapp.model.Post

class PostsRepository {
    /**
     * Read only by getAllPosts and getOnePost.
     */
    private val mPostsCollection = FirebaseFirestore.getInstance().collection("posts")
    /**
     * Each merchant document holds its own posts subcollection.
     */
    val mMerchCollection = FirebaseFirestore.getInstance().collection("merchants")

    fun getAllPosts(): Flow<State<List<Post>>> {
        return flow {
            emit(State.loading())

            val snapshot = mPostsCollection.get().await()
            // toObject is force-unwrapped, so an unmappable document throws and the catch emits
            // failed instead of a partial list.
            val posts = snapshot.documents.map { doc ->
                doc.toObject(Post::class.java)!!.apply {
                    // The id comes from the snapshot, not from stored fields.
                    this.id = doc.id
                }
            }
            emit(State.success(posts))
        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun getOnePost(id: String): Flow<State<Post>> {
        return flow {
            emit(State.loading())
            val snap = mPostsCollection.document(id).get().await()
            // A missing document maps to null, which the !! turns into a failed state.
            val post = snap.toObject(Post::class.java)!!.apply {
                this.id = snap.id
            }
            emit(State.success(post))
        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun getPostsForMerchant(id: String): Flow<State<List<Post>>> {
        return flow {
            val docRef = mMerchCollection.document(id)
            emit(State.loading())
            val snapshot = docRef.collection("posts").get().await()
            val posts = snapshot.documents.map { doc ->
                doc.toObject(Post::class.java)!!.apply {
                    this.id = doc.id
                }
            }
            emit(State.success(posts))
        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun addPost(post: Post): Flow<State<DocumentReference>> {
        return flow {
            emit(State.loading())
            // A missing "id" key throws and ends in a failed state.
            val merchId = post.postMerchantMetadata["id"]!!
            // Firestore assigns the new document id, carried by the returned reference.
            emit(State.success(mMerchCollection.document(merchId).collection("posts").add(post).await()))
        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun deleteOnePost(post: Post): Flow<State<Boolean>> {
        return flow {
            emit(State.loading())
            Log.d("test89", post.toString())
            val merchId = post.postMerchantMetadata["id"]!!
            // The document is deleted before any image, so a later image failure emits failed
            // after the post is already gone.
            mMerchCollection.document(merchId).collection("posts").document(post.id).delete().await()

            if (!post.imageGallery.isNullOrEmpty()){
                Log.d("test89", post.toString())

                for (image in post.imageGallery){
                    // Each gallery entry needs a "ref" storage path; deletes run one at a time.
                    FirebaseStorage.getInstance().getReference(image["ref"]!!).delete().await()
                }
            }

            emit(State.success(true))

        }.catch { e ->
            emit(State.failed(e.message.toString()))
        }

    }
}
