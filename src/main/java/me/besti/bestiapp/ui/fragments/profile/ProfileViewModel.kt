/*
 * Backs the profile screen: it validates an edited UserModel, optionally uploads a chosen profile
 * image to Firebase Storage, and then saves the user through FirestoreUtil, reporting progress and
 * errors through LiveData. Upload and save run as a chain of callbacks, so isLoading is cleared
 * only at the end of that chain or in an error handler. The user LiveData is the app-wide
 * MyApplication.currentUser object itself, so it is shared with other screens. Signing out clears
 * that shared state and raises navigateToLogin, which the observer resets by calling
 * doneNavigating.
 */
package me.besti.bestiapp.ui.fragments.profile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import me.besti.bestiapp.R
import me.besti.bestiapp.model.UserModel
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication

class ProfileViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {

    /**
     * This is the same object as MyApplication.currentUser, so observers here see changes made
     * anywhere in the app.
     */
    var user: MutableLiveData<UserModel?> = MyApplication.currentUser
    /**
     * When this is non-null, updateUser uploads the file before saving, and uploadProfileImages
     * requires it to be non-null.
     */
    var img: Uri? = null
    var imgBitmap: Bitmap? = null
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _errorString = MutableLiveData<String>()
    val errorString: LiveData<String>
        get() = _errorString

    private val _fullNameError = MutableLiveData<String>()
    val fullNameError: LiveData<String>
        get() = _fullNameError

    private val _phoneNumberError = MutableLiveData<String>()
    val phoneNumberError: LiveData<String>
        get() = _phoneNumberError

    private val _buttonEnabled = MutableLiveData<Boolean>().apply { value = true }
    val buttonEnabled: LiveData<Boolean>
        get() = _buttonEnabled

    private val _navigateToLogin = MutableLiveData<Boolean>().apply { value = false }
    val navigateToLogin: LiveData<Boolean>
        get() = _navigateToLogin

    fun updateUser(usr: UserModel){
        // Loading is set before validation; each early return below resets it.
        isLoading.value = true

        // Checks run in order: name, then phone presence, then phone format. Only the first
        // failure is reported, and error values from earlier calls are not cleared.
        if(usr.name.isNullOrEmpty()) {
            _fullNameError.value = myApplication.getString(R.string.name_required_error)
            isLoading.value = false
            return
        }
        if(usr.phoneNumber.isNullOrEmpty()) {
            _phoneNumberError.value = myApplication.getString(R.string.phone_required_error)
            isLoading.value = false
            return
        }
        // phoneNumber is non-null here because the check above returned on null or empty, and
        // Patterns.PHONE must match the whole string.
        if(!Patterns.PHONE.matcher(usr.phoneNumber!!).matches()) {
            _phoneNumberError.value = myApplication.getString(R.string.malformed_phone_error)
            isLoading.value = false
            return
        }

        // Disabled only once validation passes; only a failed picture upload enables it again.
        _buttonEnabled.value = false

        if(img != null) {
            uploadProfileImages { map ->
                MyApplication.currentUser.value!!.profilePictureURL = map
                FirestoreUtil.updateUser(usr){
                    MyApplication.currentUser.value = usr
                    isLoading.value = false
                }
            }
        } else {
            // Without an image only the save runs, and isLoading is cleared in its callback.
            FirestoreUtil.updateUser(usr){
                isLoading.value = false
            }
        }
    }

    /**
     * navigateToLogin is raised before the shared user and document reference are cleared and
     * Firebase signs out.
     */
    fun signOut() {
        _navigateToLogin.value = true
        MyApplication.currentUser.value = null
        FireAuthUtil.userDocRef = null
        FireAuthUtil.signOut()
    }

    fun uploadProfileImages(callback: (MutableMap<String, String>) -> Unit) {

        val imgRef = FirebaseStorage.getInstance().reference
        val user = MyApplication.currentUser.value!!
        val uid = user.userID
        // The object name is the user id, so each upload overwrites the user's previous picture.
        val filePath = imgRef.child("images/users/${uid}.png")
        val uploadTask = filePath.putFile(img!!)
        uploadTask.addOnProgressListener {
            // upload progress is not reported
        }.continueWithTask { task ->
            if (!task.isSuccessful) {
                // Rethrowing fails the chained task, so the failure listener runs instead and
                // callback is not called.
                throw task.exception!!
            }
            filePath.metadata
        }.addOnSuccessListener { metadata ->
            viewModelScope.launch {
                try {
                    val path = metadata.path
                    val uri = metadata.reference!!.downloadUrl.await()
                    // For example, the map holds ref = the storage path images/users/<uid>.png and
                    // url = the download URL as a string.
                    val urlMap = mutableMapOf("ref" to path, "url" to uri.toString())
                    callback(urlMap)
                } catch (e: Exception) {
                    _errorString.value = e.message
                    isLoading.value = false
                    _buttonEnabled.value = true
                }
            }
        }.addOnFailureListener { e ->
            _errorString.value = e.message
            isLoading.value = false
            _buttonEnabled.value = true
        }
    }

    /**
     * Resets the flag to false so the observer can tell that the navigation was handled.
     */
    fun doneNavigating() {
        _navigateToLogin.value = false
    }
}
