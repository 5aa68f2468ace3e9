// Stand-in for Firebase Authentication (firebase-auth), a sign-in service: a plain account book in this
// process, with only the members the app calls. It knows only accounts created through it
// (createUserWithEmailAndPassword) or registered by a test's or run's own call; it never verifies an
// email by itself. Tasks and auth state listeners complete on the main looper.
// Test hooks (none of them is Firebase API):
// - registerAccount(email, password, token): adds an account. A Google ID token
//   (GoogleAuthProvider.getCredential(token, null)) equal to `token`, or a Facebook access token
//   (FacebookAuthProvider.getCredential(accessToken)) that FacebookSdk granted for the Facebook
//   account whose id is `token`, signs in to that account; any other credential fails.
// - verifyEmail(email): marks the email verified, like following the link of the last verification
//   email, and gives that link's continue URL (ActionCodeSettings url) if it had one. As with Firebase,
//   a signed-in FirebaseUser shows the change after reload() or a new sign-in.
// - reset(): forgets all accounts and listeners, signed out.
package com.google.firebase.auth

import android.util.Patterns
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.firestore.later
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = ArrayList<FirebaseUser>()
    private val listeners = ArrayList<AuthStateListener>()
    var currentUser: FirebaseUser? = null
        private set

    fun interface AuthStateListener { fun onAuthStateChanged(auth: FirebaseAuth) }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        later<Unit> { if (listener in listeners) listener.onAuthStateChanged(this); null }
    }

    private fun changed(u: FirebaseUser?) {
        currentUser = u
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    private fun signIn(u: FirebaseUser): AuthResult {
        u.isEmailVerified = u.verified
        changed(u)
        return AuthResult(u)
    }

    private fun find(email: String) = accounts.find { it.email.equals(email.trim(), true) }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = later {
        when {
            // Failures are plain FirebaseException here, not the FirebaseAuth exception subclasses
            // the SDK throws, so checks on those types never match.
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> throw FirebaseException("The email address is badly formatted.")
            password.length < 6 -> throw FirebaseException("The given password is invalid. [ Password should be at least 6 characters ]")
            find(email) != null -> throw FirebaseException("The email address is already in use by another account.")
        }
        signIn(registerAccount(email, password))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = later {
        val u = find(email) ?: throw FirebaseException(NO_USER)
        if (u.password != password) throw FirebaseException("The password is invalid or the user does not have a password.")
        signIn(u)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = later {
        // As Firebase does, a Facebook access token is asked of Facebook for the account it stands for.
        val token = if (credential.provider != "facebook.com") credential.token
        else credential.token?.let { FacebookSdk.accountOf(it)?.getString("id") }
        signIn(accounts.find { token != null && it.token == token }
            ?: throw FirebaseException("The supplied auth credential is malformed or has expired."))
    }

    fun signOut() {
        currentUser = null
        later<Unit> { changed(currentUser); null }
    }

    internal fun exists(u: FirebaseUser) = if (u in accounts) u else throw FirebaseException(NO_USER)

    internal fun remove(u: FirebaseUser) {
        accounts -= exists(u)
        if (currentUser == u) changed(null)
    }

    /** Test hook: registers an account (see the top of this file). */
    @JvmOverloads
    fun registerAccount(email: String, password: String?, token: String? = null): FirebaseUser =
        FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email.trim(), password, token).also { accounts += it }

    /** Test hook: marks the email verified; gives the continue URL of the last verification email. */
    fun verifyEmail(email: String): String? = (find(email) ?: error("No account $email")).let { it.verified = true; it.link }

    /** Test hook: no accounts, no listeners, signed out. */
    fun reset() { accounts.clear(); listeners.clear(); currentUser = null }

    companion object {
        private const val NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted."
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(
    val uid: String, val email: String?, internal val password: String?, internal val token: String?,
) {
    internal var verified = false
    internal var link: String? = null
    /** As of the last sign-in or reload(). */
    var isEmailVerified = false
        internal set

    fun reload(): Task<Void> = later { isEmailVerified = FirebaseAuth.getInstance().exists(this).verified; null }
    fun delete(): Task<Void> = later { FirebaseAuth.getInstance().remove(this); null }
    fun sendEmailVerification(): Task<Void> = sendEmailVerification(null)
    fun sendEmailVerification(settings: ActionCodeSettings?): Task<Void> = later { FirebaseAuth.getInstance().exists(this).link = settings?.url; null }
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor(val provider: String, internal val token: String?)

object GoogleAuthProvider {
    /**
     * The access token is ignored; only the ID token is compared with an account's token.
     */
    @JvmStatic fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com", idToken)
}

object FacebookAuthProvider {
    @JvmStatic fun getCredential(accessToken: String) = AuthCredential("facebook.com", accessToken)
}

class ActionCodeSettings private constructor(val url: String?) {
    class Builder internal constructor() {
        private var url: String? = null
        fun setUrl(url: String) = apply { this.url = url }
        fun build() = ActionCodeSettings(url)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}
