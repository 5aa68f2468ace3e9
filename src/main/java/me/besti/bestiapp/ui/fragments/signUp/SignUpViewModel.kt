/*
 * Collects sign-up form input, validates it, creates an email/password account, optionally uploads
 * a profile picture, and stores the user's profile document. The fragment writes the four text
 * fields and imageUri, then calls createUser. Validation errors go to the per-field LiveData. A
 * valid form starts an async chain through createUserWithoutImage or createUserWithImage, and both
 * paths end in saveUserToDatabase. That step sends a verification email, writes the document,
 * publishes a UserModel to MyApplication.currentUser and raises navigateToVerify, which the
 * fragment resets through doneNavigating.
 */
package me.besti.bestiapp.ui.fragments.signUp

import android.app.Application
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import me.besti.bestiapp.R
import me.besti.bestiapp.model.UserModel
import me.besti.bestiapp.utils.FireAuthUtil.fireAuthInstance
import me.besti.bestiapp.utils.MyApplication
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * ViewModel holding the sign-up form state; the suppression covers the unchecked cast of the
 * picture map when the UserModel is built after saving.
 */
@Suppress("UNCHECKED_CAST")
class SignUpViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {
    /**
     * Optional local picture; when it is null at account creation, the profile is stored with an
     * empty ref and url.
     */
    var imageUri: Uri? = null
    private val database = FirebaseFirestore.getInstance()

    var fullname = ""
    var phoneNumber = ""
    var email = ""
    var password = ""

    private val _fullNameError = MutableLiveData<String>()
    val fullNameError: LiveData<String>
        get() = _fullNameError

    private val _message = MutableLiveData<String?>()
    val message: LiveData<String?>
        get() = _message

    private val _phoneNumberError = MutableLiveData<String>()
    val phoneNumberError: LiveData<String>
        get() = _phoneNumberError

    private val _emailError = MutableLiveData<String>()
    val emailError: LiveData<String>
        get() = _emailError

    private val _passwordError = MutableLiveData<String>()
    val passwordError: LiveData<String>
        get() = _passwordError

    private val _buttonEnabled = MutableLiveData<Boolean>(true)
    val buttonEnabled: LiveData<Boolean>
        get() = _buttonEnabled

    /**
     * Being internal, this can also be written from within the module; observers reset it with
     * doneNavigating.
     */
    internal val _navigateToVerify = MutableLiveData<Boolean>(false)
    val navigateToVerify: LiveData<Boolean>
        get() = _navigateToVerify

    private val _signUpError = MutableLiveData<String?>()
    val signUpError: LiveData<String?>
        get() = _signUpError

    /**
     * Checks run in order and only the first failing one reports. With an empty name and an empty
     * phone, only fullNameError is set. Format and length checks run only once all four fields are
     * non-empty.
     */
    fun createUser() {
        when {
            fullname.isEmpty() -> {
                _fullNameError.value = myApplication.getString(R.string.name_required_error)
            }
            phoneNumber.isEmpty() -> {
                _phoneNumberError.value = myApplication.getString(R.string.phone_required_error)
            }
            email.isEmpty() -> {
                _emailError.value = myApplication.getString(R.string.email_required_error)
            }
            password.isEmpty() -> {
                _passwordError.value = myApplication.getString(R.string.password_required_error)
            }
            !Patterns.PHONE.matcher(phoneNumber).matches() -> {
                _phoneNumberError.value = myApplication.getString(R.string.malformed_phone_error)
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                _emailError.value = myApplication.getString(R.string.malformed_email_error)
            }
            // A five-character password stops here, before any network call is made.
            password.length < 6 -> {
                _passwordError.value = myApplication.getString(R.string.short_password_error)
            }
            else -> {
                // Stays false for the whole async chain. Every failure path below sets it back to
                // true, while success leaves it false.
                _buttonEnabled.value = false

                // On success Firebase also signs the new user in, which is why the later steps can
                // read currentUser.
                fireAuthInstance.createUserWithEmailAndPassword(email, password)
                        .addOnSuccessListener {
                            // The auth account already exists at this point; a later failure to
                            // store the profile removes it again.
                            if (imageUri == null) {
                                createUserWithoutImage()
                            } else {
                                createUserWithImage()
                            }
                        }.addOnFailureListener { e ->
                            e.printStackTrace()
                            // No account was created on this path, so the button is re-enabled
                            // with nothing to remove.
                            _signUpError.value = e.message
                            _buttonEnabled.value = true
                        }
            }
        }
    }

    private fun createUserWithoutImage() {
        // Build the user document
        val uid = fireAuthInstance.currentUser!!.uid
        // The picture fields are empty strings. The timestamp is an ISO-8601 UTC string ending in
        // Z, taken on the device.
        val userMap = hashMapOf<String, Any>(
                "email" to email,
                "name" to fullname,
                "userName" to "",
                "phoneNumber" to phoneNumber,
                "userID" to uid,
                "profilePictureURL" to mutableMapOf("ref" to "", "url" to ""),
                "active" to true,
                "numberPosts" to 0,
                "numberReactions" to 0,
                "isFirstLogin" to true,
                "isConfirmed" to false,
                "likedPosts" to listOf<String>(),
                "createdTimestamp" to DateTimeFormatter.ISO_INSTANT.format(Instant.now())
        )
        // Save the user
        saveUserToDatabase(fireAuthInstance.currentUser!!, userMap)
    }

    /**
     * Uploads the picture under the new account's uid with a .png name, whatever the source
     * format. It then reads the stored file's metadata and resolves a download URL before saving
     * the profile. createUser calls this only when imageUri is non-null.
     */
    private fun createUserWithImage() {
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference

        // Upload the picture
        val imageRef = storageRef.child("images/users/${fireAuthInstance.currentUser!!.uid}.png")
        val uploadTask = imageRef.putFile(imageUri!!)

        // Once the upload is done, fetch the metadata of the stored file
        val urlTask = uploadTask.addOnProgressListener {
        }.continueWithTask { task ->
            if (!task.isSuccessful) {
                // Rethrowing makes the continuation fail, so the failure listener below runs
                // instead of the success listener.
                throw task.exception!!
            }
            // Continue with the task to get the file metadata
            imageRef.metadata
        }

        // A coroutine is used because the download URL is awaited. It runs in viewModelScope, so
        // it is cancelled if the ViewModel is cleared.
        urlTask.addOnSuccessListener { metadata ->
            viewModelScope.launch {
                try {
                    val uid = fireAuthInstance.currentUser!!.uid
                    // Matches the no-image document except for profilePictureURL. That field holds
                    // the storage path and the resolved download URL, and await throws into the
                    // catch below if resolving fails.
                    val userMap = hashMapOf<String, Any>(
                            "email" to email,
                            "name" to fullname,
                            "userName" to "",
                            "phoneNumber" to phoneNumber,
                            "userID" to uid,
                            "profilePictureURL" to mutableMapOf (
                                    "ref" to metadata.path,
                                    "url" to metadata.reference!!.downloadUrl.await().toString()
                            ),
                            "active" to true,
                            "numberPosts" to 0,
                            "numberReactions" to 0,
                            "isFirstLogin" to true,
                            "isConfirmed" to false,
                            "likedPosts" to listOf<String>(),
                            "createdTimestamp" to DateTimeFormatter.ISO_INSTANT.format(Instant.now())
                    )
                    // Save the user
                    saveUserToDatabase(fireAuthInstance.currentUser!!, userMap)
                } catch (e: Exception) {
                    // The download address could not be fetched: as any failed step after the
                    // account was created, this removes the account so that sign-up can be redone.
                    fireAuthInstance.currentUser?.delete()
                    _signUpError.value = e.message
                    _buttonEnabled.value = true
                }
            }
        }.addOnFailureListener { e ->
            fireAuthInstance.currentUser?.delete()
            _signUpError.value = e.message
            _buttonEnabled.value = true
        }
    }

    /**
     * Starts the verification email and the document write together, and neither waits for the
     * other. The message can therefore report an email failure while navigation still goes ahead.
     */
    internal fun saveUserToDatabase(user: FirebaseUser, items :HashMap<String, Any>) {
        val url = "https://app.example/verify?id=${user.uid}"
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl(url)
            .build()

        // The result of this call only sets message; it never changes navigation or the button
        // state.
        user.sendEmailVerification(actionCodeSettings)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    _message.value = "Verification email sent."
                } else {
                    _message.value = "Failed to send verification email. Please try again."
                }
            }


        // set replaces any existing document stored under this uid with exactly these fields.
        database.collection("users").document(user.uid).set(items)
            .addOnSuccessListener {
                val userModel = UserModel().apply {
                    userID = user.uid
                    email = items["email"].toString()
                    name = items["name"].toString()
                    // Both create paths put an empty "userName" into the document.
                    userName = items["userName"].toString()
                    // Unchecked cast; both create paths put a map whose ref and url values are
                    // strings.
                    profilePictureURL = items["profilePictureURL"] as Map<String, String>
                    active = true
                }

                // Set before navigateToVerify, so observers of the flag already find the new user
                // published.
                MyApplication.currentUser.value = userModel
                // buttonEnabled stays false on success, so the form cannot be submitted again on
                // this screen.
                _navigateToVerify.value = true
            }
            .addOnFailureListener { e ->
                // Without its document the new account is removed, so that sign-up can be redone.
                user.delete()
                _signUpError.value = e.message
                _buttonEnabled.value = true
            }
    }

    /**
     * LiveData hands its last value to new observers, so without this reset a recreated fragment
     * would navigate again.
     */
    fun doneNavigating() {
        _navigateToVerify.value = false
    }
}
