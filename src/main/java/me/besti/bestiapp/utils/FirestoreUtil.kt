package me.besti.bestiapp.utils

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.model.UserModel

/**
 * Firestore reads and writes shared by several screens. The instance is fetched on first use.
 */
object FirestoreUtil {
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Writes the user's fields to users/{userID}; the callback runs once the write has finished,
     * whether it succeeded or not.
     */
    fun updateUser(user: UserModel, onComplete: () -> Unit) {
        // set replaces the whole document with the user's fields. userID must not be null.
        firestoreInstance.collection("users").document(user.userID!!).set(user)
            .addOnCompleteListener { onComplete() }
    }

    /**
     * Likes the post, or unlikes it when the user already likes it. The post's count and the
     * user's liked list change in place before this returns, so the caller can show the new state
     * at once; both are then stored.
     */
    fun reactToPost(post: Post, user: UserModel) {
        // The liked list must not be null. The !! throws before the count or the list has changed.
        val likedPosts = user.likedPosts!!
        if (likedPosts.contains(post.id)) {
            likedPosts.remove(post.id)
            post.postReactions -= 1
        } else {
            likedPosts.add(post.id)
            post.postReactions += 1
        }

        // The post is stored under its merchant, whose id is in postMerchantMetadata. The two
        // writes are sent one after the other, and neither is awaited.
        firestoreInstance.collection("merchants").document(post.postMerchantMetadata["id"]!!)
            .collection("posts").document(post.id)
            .update("postReactions", post.postReactions)
        firestoreInstance.collection("users").document(user.userID!!)
            .update("likedPosts", likedPosts)
    }

    /**
     * Deletes merchants/{merchant id}/posts/{post id} and then the post's stored images; the
     * callback gets whether the post document was deleted.
     */
    fun deletePost(post: Post, onComplete: (Boolean) -> Unit) {
        firestoreInstance.collection("merchants").document(post.postMerchantMetadata["id"]!!)
            .collection("posts").document(post.id).delete()
            .addOnSuccessListener {
                // Images are deleted only after the document is gone. Their deletes are not
                // awaited, so onComplete(true) can run before they finish. A null gallery deletes
                // nothing.
                post.imageGallery?.forEach { image ->
                    FirebaseStorage.getInstance().getReference(image["ref"]!!).delete()
                }
                onComplete(true)
            }
            .addOnFailureListener { onComplete(false) }
    }

    /**
     * Stores a report about an item (a post or a place) in the "reports" collection; the callback
     * runs once the write has finished.
     */
    fun reportIssue(
        itemID: String,
        itemType: String,
        category: String,
        text: String,
        onComplete: () -> Unit
    ) {
        // add lets Firestore choose the document id, so every call stores a new report, even when
        // it repeats an earlier one.
        firestoreInstance.collection("reports").add(
            mapOf(
                "itemID" to itemID,
                "itemType" to itemType,
                "category" to category,
                "text" to text
            )
        ).addOnCompleteListener { onComplete() }
    }
}
