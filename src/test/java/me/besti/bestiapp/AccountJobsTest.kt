/*
 * Checks the sign-up, email verification, login, profile and account deletion flows end to end
 * under Robolectric. Most tests set up accounts and user documents, launch HostActivity, tap and
 * type into views by id, answer started activities with results, and then assert on the stored
 * user document, the signed-in user, toasts, MyApplication.currentUser and the navigation
 * destination. The last three tests drive the three view models directly to pin validation order,
 * button and progress state, and how failures are reported.
 */
package me.besti.bestiapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import me.besti.bestiapp.model.UserModel
import me.besti.bestiapp.ui.fragments.login.LoginViewModel
import me.besti.bestiapp.ui.fragments.profile.ProfileViewModel
import me.besti.bestiapp.ui.fragments.signUp.SignUpViewModel
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs 4, 5, 6, 14 and 15 (sign up, verify, log in, profile, delete account) and their rules. */
class AccountJobsTest : AppTest() {
    /**
     * tap calls idle() after each click; type doesn't, since setText fires the screens' text
     * watchers synchronously and the value reaches the view model at once.
     */
    private fun HostActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun HostActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun HostActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun HostActivity.error(id: Int) = findViewById<EditText>(id).error?.toString()
    /**
     * Fails the test through !! when the nav controller has no current destination.
     */
    private fun HostActivity.at() = nav().currentDestination!!.id
    /**
     * Calls idle() before reading the task's result; !! fails the test when the document doesn't
     * exist.
     */
    private fun user(uid: String) = db.collection("users").document(uid).get().also { idle() }.result.data!!

    /** Answers the screen's open request (gallery or Google) with [data]. */
    private fun HostActivity.answer(data: Intent) {
        // Answers the next activity the screen started for a result with RESULT_OK and the given
        // data; with none started, .intent fails.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        idle()
    }

    /** A picked photo (a resource: Robolectric cannot close the file descriptor a file or content Uri opens). */
    private fun photo() = Intent().setData(Uri.parse("android.resource://${app.packageName}/drawable/bestinophoto"))

    @Test
    fun signUpWithGalleryPhotoOpensVerification() {
        val activity = launch()
        activity.tap(R.id.authFragment)
        activity.tap(R.id.btnSignup)
        // Submitting the empty form first puts the name-required error on the name field, the
        // first of the sign-up checks.
        activity.tap(R.id.btnSignUp)
        assertEquals(app.getString(R.string.name_required_error), activity.error(R.id.etFullName))
        activity.type(R.id.etFullName, "Bo Li")
        activity.type(R.id.etPhone, "0612345678")
        activity.type(R.id.etEmail, "bo@example.com")
        activity.type(R.id.etPassword, "secret12")
        // selectPhoto reveals the gallery button, which launches the picker that answer completes
        // with the resource photo.
        activity.tap(R.id.selectPhoto)
        activity.tap(R.id.fabGallery)
        activity.answer(photo())
        activity.tap(R.id.btnSignUp)

        val uid = auth.currentUser!!.uid
        val doc = user(uid)
        assertEquals("Bo Li", doc["name"])
        assertEquals(listOf<String>(), doc["likedPosts"])
        val picture = doc["profilePictureURL"] as Map<*, *>
        // The photo is stored under images/users/{uid}.png, and its url leads to a file with
        // exactly the resource's bytes, so the picked photo is uploaded unchanged.
        assertEquals("images/users/$uid.png", picture["ref"])
        assertEquals(app.resources.openRawResource(R.drawable.bestinophoto).readBytes().toList(), File(Uri.parse(picture["url"] as String).path!!).readBytes().toList())
        assertEquals("Verification email sent.", ShadowToast.getTextOfLatestToast())
        // verifyEmail returns the link sent to the address, which carries the new account's uid.
        assertEquals("https://app.example/verify?id=$uid", auth.verifyEmail("bo@example.com"))
        assertEquals(R.id.emailVerifyFragment, activity.at())
    }

    @Test
    fun verifiedEmailRestartsOnLanding() {
        // A registered, signed-in account with a profile document but an email not yet verified.
        val uid = auth.registerAccount("cy@example.com", "secret12").uid
        db.collection("users").document(uid).set(mapOf("email" to "cy@example.com", "name" to "Cy"))
        auth.signInWithEmailAndPassword("cy@example.com", "secret12")
        idle()
        val activity = launch()
        // Launching while signed in but unverified lands on the verification screen.
        assertEquals(R.id.emailVerifyFragment, activity.at())
        activity.tap(R.id.button2)
        assertEquals("Verification email sent.", ShadowToast.getTextOfLatestToast())
        assertEquals("https://app.example/verify?id=$uid", auth.verifyEmail("cy@example.com"))
        // After three seconds of main-looper time the screen has finished the activity and started
        // a new one, which opens on landing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.isFinishing)
        assertEquals(R.id.landingFragment, launch(shadowOf(app).nextStartedActivity).at())
    }

    @Test
    fun logInWithPasswordLoadsProfileAndOpensLanding() {
        signedInUser()
        auth.signOut()
        val activity = launch()
        activity.tap(R.id.authFragment)
        // The auth screen's button and the login form's submit button share the id btnLogin; this
        // first tap opens the form.
        activity.tap(R.id.btnLogin)
        activity.type(R.id.etEmail, "ana@example.com")
        activity.type(R.id.etPassword, "wrong1")
        activity.tap(R.id.btnLogin)
        // A wrong password shows the sign-in error's text in loginError.
        assertEquals("The password is invalid or the user does not have a password.", activity.text(R.id.loginError))
        activity.type(R.id.etPassword, "secret12")
        activity.tap(R.id.btnLogin)
        // A successful login loads the profile into MyApplication.currentUser, finishes this
        // activity and starts a new one on landing whose menu has the profile entry.
        assertEquals("Ana", MyApplication.currentUser.value!!.name)
        assertTrue(activity.isFinishing)
        val home = launch(shadowOf(app).nextStartedActivity)
        assertEquals(R.id.landingFragment, home.at())
        assertNotNull(home.findViewById(R.id.profileFragment))
    }

    @Test
    fun googleSignInCreatesUserDocument() {
        // The account has no password, only the Google id token that the answer below carries.
        val uid = auth.registerAccount("gi@example.com", null, "google-id-token").uid
        auth.verifyEmail("gi@example.com")
        val activity = launch()
        activity.tap(R.id.authFragment)
        activity.tap(R.id.btnLogin)
        // The Google button takes taps on its inner button.
        activity.findViewById<ViewGroup>(R.id.signInButton).getChildAt(0).performClick()
        val account = GoogleSignInAccount.zaa("g1", "google-id-token", "gi@example.com", "Gi Ro", null, null,
            Uri.parse("https://pics.example/gi.png"), 0L, "g1", setOf())
        // The Google launcher's result carries the account under the googleSignInAccount extra.
        activity.answer(Intent().putExtra("googleSignInAccount", account))
        // No user document existed, so the sign-in created one from the account's name and photo,
        // with an empty liked list.
        val doc = user(uid)
        assertEquals("Gi Ro", doc["name"])
        assertEquals(listOf<String>(), doc["likedPosts"])
        assertEquals("https://pics.example/gi.png", (doc["profilePictureURL"] as Map<*, *>)["url"])
        assertEquals(R.id.landingFragment, launch(shadowOf(app).nextStartedActivity).at())
    }

    @Test
    fun facebookSignInUpdatesUserDocument() {
        val uid = auth.registerAccount("fay@example.com", null, "fb-7").uid
        auth.verifyEmail("fay@example.com")
        // A profile with a stale email and name plus other fields that the sign-in must keep.
        db.collection("users").document(uid).set(mapOf("email" to "old@example.com", "name" to "Old",
            "userID" to uid, "likedPosts" to listOf("p1"), "numberPosts" to 3L))
        FacebookSdk.registerAccount("fb-7", "Fay Ho", "fay@example.com", "https://pics.example/fay.png")
        val activity = launch()
        activity.tap(R.id.authFragment)
        activity.tap(R.id.btnLogin)
        // The tap logs in with the Facebook account registered above.
        activity.tap(R.id.btLoginFacebook)
        idle()
        val doc = user(uid)
        assertEquals("Fay Ho", doc["name"])
        assertEquals("fay@example.com", doc["email"])
        // The rest of the profile stays, in the document and in the app.
        assertEquals(listOf(uid, listOf("p1"), 3L), listOf(doc["userID"], doc["likedPosts"], doc["numberPosts"]))
        assertEquals(listOf("p1"), MyApplication.currentUser.value!!.likedPosts)
        assertEquals(R.id.landingFragment, launch(shadowOf(app).nextStartedActivity).at())
    }

    @Test
    fun facebookSignInOfANewUserCreatesItOnceAndOpensHomeOnce() {
        val uid = auth.registerAccount("fin@example.com", null, "fb-8").uid
        auth.verifyEmail("fin@example.com")
        FacebookSdk.registerAccount("fb-8", "Fin Eo", "fin@example.com", "https://pics.example/fin.png")
        val activity = launch()
        activity.tap(R.id.authFragment)
        activity.tap(R.id.btnLogin)
        activity.tap(R.id.btLoginFacebook)
        idle()
        val doc = user(uid)
        assertEquals(listOf(uid, "Fin Eo"), listOf(doc["userID"], doc["name"]))
        assertEquals("https://pics.example/fin.png", (doc["profilePictureURL"] as Map<*, *>)["url"])
        assertEquals(R.id.landingFragment, launch(shadowOf(app).nextStartedActivity).at())
        // No second activity was started, so home opened only once.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun signingInAgainFollowsOnlyTheNewUsersProfile() {
        val ana = signedInUser()
        launch()
        auth.signOut(); idle()
        signedInUser("bo@example.com", name = "Bo")
        // The first user's profile changes elsewhere.
        db.collection("users").document(ana).update("name", "Ana Bell"); idle()
        // currentUser still holds the second user, so the first user's profile no longer reaches
        // it after sign-out.
        assertEquals("Bo", MyApplication.currentUser.value!!.name)
    }

    @Test
    fun profileEditsSavesAndSignsOut() {
        val uid = signedInUser()
        val activity = launch()
        activity.tap(R.id.profileFragment)
        assertEquals("Ana", activity.text(R.id.fullname_field))
        activity.type(R.id.etPhoneNumber, "abc")
        activity.tap(R.id.etUpdPrfBtn)
        // An invalid phone is rejected on the field before anything is saved.
        assertEquals(app.getString(R.string.malformed_phone_error), activity.error(R.id.etPhoneNumber))
        activity.type(R.id.etFullName, "Ana Bell")
        activity.type(R.id.etPhoneNumber, "0622222222")
        activity.tap(R.id.selectPhoto)
        activity.tap(R.id.fabGallery)
        activity.answer(photo())
        activity.tap(R.id.etUpdPrfBtn)
        val doc = user(uid)
        assertEquals("Ana Bell", doc["name"])
        assertEquals("0622222222", doc["phoneNumber"])
        // Saving stores name, phone and the new photo under images/users/{uid}.png in the user
        // document.
        assertEquals("images/users/$uid.png", (doc["profilePictureURL"] as Map<*, *>)["ref"])
        assertEquals("Ana Bell", activity.text(R.id.fullname_field))
        activity.tap(R.id.etSignOut)
        assertNull(auth.currentUser)
        assertEquals(R.id.landingFragment, activity.at())
    }

    @Test
    fun deleteAccountRemovesAuthUserAndGoesToLanding() {
        signedInUser()
        val activity = launch()
        activity.tap(R.id.profileFragment)
        activity.tap(R.id.etDeleteAccountBtn)
        assertEquals(R.id.deleteAccountFragment, activity.at())
        activity.tap(R.id.deleteAccountBtn)
        assertNull(auth.currentUser)
        assertNull(MyApplication.currentUser.value)
        assertEquals(R.id.landingFragment, activity.at())
        // The old password no longer signs in, so the account itself was deleted, not only signed
        // out.
        assertNotNull(auth.signInWithEmailAndPassword("ana@example.com", "secret12").also { idle() }.exception)
    }

    @Test
    fun signUpChecksFieldsInOrderAndReportsAFailedSignUp() {
        val vm = SignUpViewModel(app)
        // expect calls createUser and checks that the given error holds the given string.
        fun expect(error: androidx.lifecycle.LiveData<String>, res: Int) { vm.createUser(); assertEquals(app.getString(res), error.value) }
        // All four required-field errors come first, in name, phone, email, password order; format
        // checks follow in phone, email, password order. "abc" is a malformed phone, an address
        // ending at @ a malformed email, five characters a short password; "+31 6 1234 5678" and
        // six characters pass.
        expect(vm.fullNameError, R.string.name_required_error); vm.fullname = "Bo"
        expect(vm.phoneNumberError, R.string.phone_required_error); vm.phoneNumber = "abc"
        expect(vm.emailError, R.string.email_required_error); vm.email = "bo@"
        expect(vm.passwordError, R.string.password_required_error); vm.password = "12345"
        expect(vm.phoneNumberError, R.string.malformed_phone_error); vm.phoneNumber = "+31 6 1234 5678"
        expect(vm.emailError, R.string.malformed_email_error); vm.email = "bo@example.com"
        expect(vm.passwordError, R.string.short_password_error); vm.password = "123456"
        // The email is taken by another account, so this attempt fails at account creation.
        auth.registerAccount("bo@example.com", "other1")
        vm.createUser()
        // The button is off while the request is pending and back on once the failure is reported.
        assertEquals(false, vm.buttonEnabled.value)
        idle()
        assertEquals("The email address is already in use by another account.", vm.signUpError.value)
        assertEquals(true, vm.buttonEnabled.value)
        // A photo upload that fails (the photo can't be read) is reported, and sign-up can be redone.
        vm.email = "cy@example.com"
        // A file Uri to a photo that doesn't exist makes the upload fail.
        vm.imageUri = Uri.fromFile(File(app.filesDir, "gone.png"))
        vm.createUser(); idle()
        assertNotNull(vm.signUpError.value)
        assertTrue(vm.signUpError.value != "The email address is already in use by another account.")
        assertEquals(true, vm.buttonEnabled.value)
        vm.imageUri = null
        // With no photo the sign-up completes and asks to open verification.
        vm.createUser(); idle()
        assertEquals(true, vm.navigateToVerify.value)
    }

    @Test
    fun profileRejectsBadFieldsAndReportsAFailedUpload() {
        val vm = ProfileViewModel(app)
        vm.updateUser(UserModel(userID = "u1", name = "", phoneNumber = "0611111111"))
        assertEquals(app.getString(R.string.name_required_error), vm.fullNameError.value)
        // A failed check never starts loading, and the button stays enabled throughout.
        assertEquals(false, vm.isLoading.value)
        vm.updateUser(UserModel(userID = "u1", name = "Ana", phoneNumber = ""))
        assertEquals(app.getString(R.string.phone_required_error), vm.phoneNumberError.value)
        assertEquals(false, vm.isLoading.value)
        vm.updateUser(UserModel(userID = "u1", name = "Ana", phoneNumber = "06-abc"))
        assertEquals(app.getString(R.string.malformed_phone_error), vm.phoneNumberError.value)
        assertEquals(false, vm.isLoading.value)
        assertEquals(true, vm.buttonEnabled.value)
        // A photo upload that fails (the photo can't be read) is reported and the form is usable again.
        MyApplication.currentUser.value = UserModel(userID = "u1", name = "Ana", phoneNumber = "0611111111")
        vm.img = Uri.fromFile(File(app.filesDir, "gone.png"))
        // The save with an unreadable img reports an error, turns loading off and turns the button
        // on again.
        vm.updateUser(MyApplication.currentUser.value!!); idle()
        assertNotNull(vm.errorString.value)
        assertEquals(listOf(false, true), listOf(vm.isLoading.value, vm.buttonEnabled.value))
    }

    @Test
    fun loginNeedsBothFieldsAndReportsFailedSignIns() {
        val vm = LoginViewModel()
        vm.username = "ana@example.com"
        // One field alone keeps the button off; with the email set, any password, even one
        // character, enables it.
        assertEquals(false, vm.buttonEnabled.value)
        vm.password = "x"
        assertEquals(true, vm.buttonEnabled.value)
        vm.handleGoogleSignInResult(Intent())
        assertNotNull(vm.errorString.value)
        // An unknown Facebook token shows progress while pending, then a fixed failure message,
        // with progress off and the button on.
        vm.handleFacebookToken(LoginResult(AccessToken("unknown", "fb-0")))
        assertEquals(true, vm.progress.value)
        idle()
        assertEquals("Authentication failed.", vm.errorString.value)
        assertEquals(false, vm.progress.value)
        assertEquals(true, vm.buttonEnabled.value)
    }
}
