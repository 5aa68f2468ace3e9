/*
 * Sends the signed-in user a verification email and reports back through two LiveData streams:
 * toast text in message and a home-navigation flag in navigateToHome. A view calls
 * sendVerificationEmail, observes both, and calls doneNavigating once it has acted on the flag.
 */
package me.besti.bestiapp.ui.fragments.emailVerify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class EmailVerifyViewModel : ViewModel() {
    /**
     * Read once when the ViewModel is created, so later sign-ins or sign-outs go unseen; when
     * null, sendVerificationEmail does nothing.
     */
    private val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser

    /**
     * Starts false so a new observer's first value does not trigger navigation.
     */
    private val _navigateToHome = MutableLiveData<Boolean>().apply { value = false }
    val navigateToHome: LiveData<Boolean> get() = _navigateToHome

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> get() = _message

    fun sendVerificationEmail() {
        if (user != null && user.isEmailVerified) {
            _navigateToHome.value = true
            _message.value = "Email already verified."
        } else {
            if (user != null && !user.isEmailVerified) {
                val actionCodeSettings = ActionCodeSettings.newBuilder()
                    .setUrl("https://app.example/verify?id=" + user.uid)
                    .build()

                // The result arrives asynchronously, and either outcome sets a message.
                user.sendEmailVerification(actionCodeSettings)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            _message.value = "Verification email sent."
                        } else {
                            _message.value =
                                "Failed to send verification email. Please try again."
                        }
                    }
            }

        }
    }

    /**
     * Resets the flag so a re-attached observer does not navigate again.
     */
    fun doneNavigating() {
        _navigateToHome.value = false
    }

}
