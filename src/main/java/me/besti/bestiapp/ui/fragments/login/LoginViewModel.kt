/*
 * This view model runs three sign-in routes (email and password, Facebook, and Google), and each
 * brackets its asynchronous chain with onStartLoading and onFinishLoading. The email route signs
 * in, loads the users document for the uid and publishes it to MyApplication.currentUser. Each
 * social route signs in with a credential and reads users/{uid}: a stored email field means an
 * existing profile, while its absence leads to a create path that builds a field map for
 * saveSocialUserToFirebase. The fragment observes buttonEnabled, progress, errorString and
 * navigateToHome, and should call doneHomeNavigation after navigating to reset the flag.
 */
package me.besti.bestiapp.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.HashMap

import me.besti.bestiapp.model.UserModel
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication

import org.json.JSONObject

class LoginViewModel: ViewModel() {
    /**
     * Assigned once in init from the shared Firestore instance; every read and write below goes
     * through it.
     */
    private lateinit var db: FirebaseFirestore

    init {
        db = FirebaseFirestore.getInstance()
    }

    /**
     * Each assignment re-runs validateInput, so typing updates buttonEnabled at once; for example,
     * username "a" with password "" gives false.
     */
    var username = ""
    set(value) {
        field = value
        validateInput()
    }

    var password = ""
        set(value) {
            field = value
            validateInput()
        }

    /**
     * These start with no value; buttonEnabled first gets one from a setter or from
     * onStartLoading.
     */
    private var _buttonEnabled = MutableLiveData<Boolean>()
    private var _progress = MutableLiveData<Boolean>()
    private var _errorString = MutableLiveData<String?>()
    val buttonEnabled: LiveData<Boolean>
    get() = _buttonEnabled

    private fun validateInput(){
        _buttonEnabled.value = (username.isNotEmpty() && password.isNotEmpty())
    }

    val progress: LiveData<Boolean>
    get() = _progress

    val errorString: LiveData<String?>
    get() = _errorString

    private var _navigateToHome = MutableLiveData<Boolean>()
    val navigateToHome: LiveData<Boolean>
    get() = _navigateToHome

    /**
     * Loading starts before the async call, so the button stays disabled until a listener below
     * calls onFinishLoading.
     */
    fun login() {
        onStartLoading()
        FireAuthUtil.fireAuthInstance
            .signInWithEmailAndPassword(username, password)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    it.result.user?.sendEmailVerification()
                    // On success, loading is not finished here; getFirebaseUserData ends it in
                    // both of its outcomes.
                    getFirebaseUserData()
                } else {
                    onFinishLoading()
                    _errorString.value = it.exception?.message
                }
        }
    }

    private fun getFirebaseUserData() {
        // Safe to unwrap only because this runs after a successful sign-in, which sets
        // currentUser.
        val user = FireAuthUtil.fireAuthInstance.currentUser!!
        db
            .collection("users")
            .document(user.uid)
            .get()
            .addOnSuccessListener { document ->
                val userModel = document.toObject(UserModel::class.java)
                // toObject gives null for a missing document, so currentUser can be null even
                // though navigation still starts.
                MyApplication.currentUser.value = userModel
                onFinishLoading()
                startHomeNavigation()
            }
            .addOnFailureListener {
                onFinishLoading()
                _errorString.value = it.message
            }
    }

    /**
     * Facebook sign-in runs one Graph "me" request: for an account with a stored email
     * updateFbUser refreshes its Facebook fields, otherwise createUser writes the whole users
     * document through saveSocialUserToFirebase.
     */
    fun handleFacebookToken(result: LoginResult) {
        onStartLoading()

        val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
        FireAuthUtil.fireAuthInstance
            .signInWithCredential(credential).addOnCompleteListener {
                // Logs the AuthResult on success and the text "null" on failure.
                Log.d("fbtest", (if (it.isSuccessful) it.result else null).toString())
                if (it.isSuccessful) {
                    val user = it.result!!.user!!
                    val uid = user.uid
                    db.collection("users").document(uid)
                        .get()
                        .addOnCompleteListener {documentTask ->
                            if (documentTask.isSuccessful) {
                                // Presence of the email field is the only test for an existing
                                // profile; a missing document or one without email goes to
                                // createUser.
                                if (documentTask.result?.get("email") != null) {
                                    // Loading ends and navigation starts without waiting for the
                                    // Graph request in updateFbUser, so an error from it arrives
                                    // after navigation was requested.
                                    onFinishLoading()
                                    val userModel = documentTask.result?.toObject(UserModel::class.java)
                                    MyApplication.currentUser.value = userModel
                                    updateFbUser(result)
                                    startHomeNavigation()
                                } else {
                                    // Loading stays on here; saveSocialUserToFirebase or the catch
                                    // in createUser ends it.
                                    createUser(result)
                                }
                            }
                            else {
                                onFinishLoading()
                                _errorString.value = documentTask.exception?.message
                            }
                        }
                }
                else {
                    onFinishLoading()
                    _errorString.value = "Authentication failed."
                }
            }

    }

    private fun updateFbUser(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { obj, response ->
            try {
                val userData = HashMap<String, Any>()
                // If obj is null the template stores the text "null"; a missing key makes
                // JSONObject.get throw, which lands in the catch.
                userData["email"] = "${obj?.get("email")}"
                userData["name"] = "${obj?.get("name")}"
                userData["phoneNumber"] = ""
                userData["active"] = true

                // A null or non-object picture makes this cast throw, which the catch turns into
                // errorString.
                val pictureObj = obj?.get("picture") as JSONObject
                val dataObj = pictureObj.getJSONObject("data")
                val imageUrl = dataObj.getString("url")
                userData["profilePictureURL"] = mapOf("ref" to "fb", "url" to imageUrl)

                // Only these fields change; the rest of the stored profile stays.
                db.collection("users").document(FireAuthUtil.fireAuthInstance.currentUser!!.uid).update(userData)
            } catch (e: Exception) {
                onFinishLoading()
                _errorString.value = e.message
                e.printStackTrace()
            }

        }
        // The fields parameter must be set before executeAsync; it asks for the large picture
        // whose data.url is parsed in the callback.
        val parameters = Bundle()
        parameters.putString("fields", "name,email,id,picture.type(large)")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun createUser(loginResult: LoginResult) {
        // The uid is read before the request so the callback writes the same userID even though it
        // runs later.
        val currentUser = FireAuthUtil.fireAuthInstance.currentUser!!
        val uid = currentUser.uid
        val request = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { obj, response ->
            try {
                val userData = HashMap<String, Any>()
                userData["email"] = "${obj?.get("email")}"
                userData["name"] = "${obj?.get("name")}"
                userData["phoneNumber"] = ""
                userData["userID"] = uid
                userData["active"] = true

                // Same parsing as updateFbUser, so the same cast and JSON failures end in the
                // catch.
                val pictureObj = obj?.get("picture") as JSONObject
                val dataObj = pictureObj.getJSONObject("data")
                val imageUrl = dataObj.getString("url")
                userData["profilePictureURL"] = mapOf("ref" to "fb", "url" to imageUrl)

                // Unlike updateFbUser, this map carries userID and goes to a full document write
                // instead of an update.
                saveSocialUserToFirebase(FireAuthUtil.fireAuthInstance.currentUser, userData)
            } catch (e: Exception) {
                onFinishLoading()
                _errorString.value = e.message
                e.printStackTrace()
            }

        }
        val parameters = Bundle()
        parameters.putString("fields", "name,email,id,picture.type(large)")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Adds an empty likedPosts list to the caller's map, and set replaces the whole document, so
     * any earlier fields are dropped.
     */
    private fun saveSocialUserToFirebase(currentUser: FirebaseUser?, items: HashMap<String, Any>) {
        items["likedPosts"] = ArrayList<String>()
        db
            .collection("users")
            .document(currentUser!!.uid)
            .set(items)
            .addOnSuccessListener {
                // The in-memory model is built from the map rather than read back from Firestore,
                // with counters set to zero.
                val newUser = UserModel()
                newUser.userID = currentUser.uid
                newUser.likedPosts = ArrayList()
                newUser.numberPosts = 0
                newUser.numberReactions = 0
                newUser.email = "${items["email"]}"
                newUser.name = "${items["name"]}"
                // The Facebook map has no userName key, so this becomes the text "null" there,
                // while the Google path stores "".
                newUser.userName = "${items["userName"]}"
                // This cast expects a map-shaped picture value such as the ones createUser and
                // createGoogleUser build ("ref"/"url").
                newUser.profilePictureURL = items["profilePictureURL"] as Map<String, String>
                newUser.active = true
                MyApplication.currentUser.value = newUser
                onFinishLoading()
                startHomeNavigation()
            }
            .addOnFailureListener {
                // On failure there is no navigation; the error is published and the button is
                // re-enabled.
                _errorString.value = it.message
                onFinishLoading()
            }
    }

    fun startHomeNavigation(): Unit
    {
        // Left true until doneHomeNavigation sets it to false.
        _navigateToHome.value = true
    }

    fun doneHomeNavigation(): Unit
    {
        _navigateToHome.value = false
    }


    private fun onStartLoading(): Unit
    {
        _buttonEnabled.value = false
        _progress.value = true
    }

    /**
     * Sets buttonEnabled to true even when username or password is empty, until the next setter
     * re-runs validateInput.
     */
    fun onFinishLoading(): Unit
    {
        _buttonEnabled.value = true
        _progress.value = false
    }

    /**
     * Lets the caller push a message through the same errorString the async paths use.
     */
    fun setError(error: String)
    {
        _errorString.value = error
    }

    fun handleGoogleSignInResult(data: Intent?) {
        // The account is pulled from the result Intent that Google sign-in returns.
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)!!
            firebaseAuthWithGoogle(account)
        } catch (e: ApiException) {
            e.printStackTrace()
            _errorString.value = e.message
        }
    }

    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        onStartLoading()
        // Only the ID token is passed; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)

        FireAuthUtil.fireAuthInstance.signInWithCredential(credential)
            .addOnCompleteListener{task ->
                if (task.isSuccessful) {
                    // Read only for the debug log; uid below comes from the task result.
                    val currentUser = FireAuthUtil.fireAuthInstance.currentUser!!
                    Log.d("auth111", "${currentUser.email}")
                    val user = task.result!!.user!!
                    val uid = user.uid
                    db.collection("users").document(uid)
                        .get()
                        .addOnCompleteListener{documentTask ->
                            if (documentTask.isSuccessful) {
                                Log.d("auth111", "${documentTask.result?.data}")
                                // Same existing-profile test as the Facebook path: a stored email
                                // means the profile is reused and no document is written.
                                if (documentTask.result?.get("email") != null) {
                                    onFinishLoading()
                                    val userModel = documentTask.result?.toObject(UserModel::class.java)
                                    // The unwrap two lines down throws if toObject returned null,
                                    // though the email check makes a present document likely.
                                    MyApplication.currentUser.value = userModel
                                    //update user
                                    FirestoreUtil.updateUser(MyApplication.currentUser.value!!) {
                                    }
                                    startHomeNavigation()
                                } else {
                                    // Loading stays on; saveSocialUserToFirebase or the catch in
                                    // createGoogleUser ends it.
                                    createGoogleUser(account)
                                }
                            }
                            else {
                                onFinishLoading()
                                _errorString.value = documentTask.exception?.message
                            }
                        }

                } else {
                    onFinishLoading()
                    _errorString.value = "Authentication failed."
                }
            }
    }

    private fun createGoogleUser(account: GoogleSignInAccount) {
        val currentUser = FireAuthUtil.fireAuthInstance.currentUser!!
        val uid = currentUser.uid
        try {
            val userData = HashMap<String, Any>()
            // A null email or display name throws here, and the catch reports it through
            // errorString.
            userData["email"] = account.email!!
            userData["name"] = account.displayName!!
            userData["userName"] = ""
            userData["phoneNumber"] = ""
            userData["userID"] = uid
            userData["active"] = true
            // ISO_INSTANT formats the current moment as UTC ISO-8601 text ending in Z.
            userData["createdTimestamp"] = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            // A null photoUrl is stored as the text "null" inside the picture map.
            userData["profilePictureURL"] = mapOf("ref" to "google", "url" to "${account.photoUrl}")
            saveSocialUserToFirebase(FireAuthUtil.fireAuthInstance.currentUser, userData)
        } catch (e: Exception) {
            onFinishLoading()
            _errorString.value = e.message
            e.printStackTrace()
        }
    }

}
