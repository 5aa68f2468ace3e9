/*
 * Keeps the signed-in Firebase user's Firestore profile published through
 * MyApplication.currentUser, with the auth user in MyApplication.currentUserAuth. On first access
 * the singleton points userDocRef at users/{uid} if someone is already signed in.
 * listenToAuthChanges follows sign-in and sign-out, rebuilding or clearing that reference and the
 * snapshot listener. listenToUserChanges only listens on whatever userDocRef already holds, so
 * init or the auth listener must have set it first. Both share userListener, removing the previous
 * listener before adding their own, and map each snapshot into a fresh UserModel.
 */
package me.besti.bestiapp.utils

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import me.besti.bestiapp.model.UserModel
import org.apache.commons.lang3.math.NumberUtils

object FireAuthUtil {
    val fireAuthInstance: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Created on first use; the init block touches it only when a user is already signed in.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Set here and in the auth listener; read by listenToUserChanges.
     */
    var userDocRef: DocumentReference? = null
    // The one snapshot listener on the signed-in user's document.
    private var userListener: ListenerRegistration? = null

    init {
        val currentUser = fireAuthInstance.currentUser
        userDocRef = currentUser?.let { it.uid?.let { uid -> firestoreInstance.collection("users").document(uid) } }
    }

    fun signOut() {
        fireAuthInstance.signOut()
    }

    fun listenToAuthChanges() {
        fireAuthInstance.addAuthStateListener { firebaseAuth ->
            val user: FirebaseUser? = fireAuthInstance.currentUser
            if (user == null) {
                // On sign-out the profile, the auth user, the user reference and its listener
                // are cleared.
                MyApplication.currentUser.value = null
                MyApplication.currentUserAuth.value = null
                userDocRef = null
                userListener?.remove()
            } else {
                MyApplication.currentUserAuth.value = fireAuthInstance.currentUser
                fireAuthInstance.currentUser?.let {
                    // If uid is null, userDocRef keeps its earlier value rather than being
                    // cleared.
                    it.uid?.let { uid ->
                        userDocRef = firestoreInstance.collection("users").document(uid)
                    }
                }
                val docRef = userDocRef
                // Every auth state change with a signed-in user replaces the earlier snapshot
                // listener.
                userListener?.remove()
                userListener = docRef?.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.w("UserInfo", "Listen failed.", e)
                        return@addSnapshotListener
                    }

                    // A signed-in user with no profile document gets currentUser null while
                    // currentUserAuth stays set.
                    if (snapshot != null && snapshot.exists()) {
                        val currentUserModel = UserModel()
                        currentUserModel.name = snapshot.data?.get("name") as String?
                        currentUserModel.phoneNumber = snapshot.get("phoneNumber") as String?
                        currentUserModel.profilePictureURL = snapshot.get("profilePictureURL") as Map<String, String>?
                        currentUserModel.userID = snapshot.id
                        currentUserModel.email = snapshot.get("email") as String?
                        currentUserModel.likedPosts = snapshot.get("likedPosts") as ArrayList<String>?
                        currentUserModel.numberPosts = NumberUtils.toInt((if (snapshot.get("numberPosts") != null) snapshot.get("numberPosts") as Long else 0L).toString())
                        MyApplication.currentUser.value = currentUserModel
                    } else {
                        Log.d("UserInfo", "Current data: null")
                        MyApplication.currentUser.value = null
                    }
                }
            }
        }
    }

    /**
     * Depends on userDocRef having been set; with a null reference the old listener is still
     * removed and userListener ends up null, so no profile updates arrive.
     */
    fun listenToUserChanges() {
        val docRef = userDocRef
        userListener?.remove()
        userListener = docRef?.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("UserInfo", "Listen failed.", e)
                return@addSnapshotListener
            }

            // Mirrors the auth listener's mapping; a missing document publishes null.
            if (snapshot != null && snapshot.exists()) {
                val currentUserModel = UserModel()
                currentUserModel.name = snapshot.get("name") as String?
                currentUserModel.phoneNumber = snapshot.get("phoneNumber") as String?
                currentUserModel.profilePictureURL = snapshot.get("profilePictureURL") as Map<String, String>?
                currentUserModel.userID = snapshot.id
                currentUserModel.email = snapshot.get("email") as String?
                currentUserModel.likedPosts = snapshot.get("likedPosts") as ArrayList<String>?
                currentUserModel.numberPosts = NumberUtils.toInt((if (snapshot.get("numberPosts") != null) snapshot.get("numberPosts") as Long else 0L).toString())
                MyApplication.currentUser.value = currentUserModel
            } else {
                Log.d("UserInfo", "Current data: null")
                MyApplication.currentUser.value = null
            }
        }
    }
}
