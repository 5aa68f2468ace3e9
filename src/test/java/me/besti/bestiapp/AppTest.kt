package me.besti.bestiapp

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import me.besti.bestiapp.model.LocationModel
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.Prefs
import me.besti.bestiapp.utils.TypeSenseAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import typesense.TypesenseServer

/**
 * What the job tests share: each starts from a clean app (no accounts, data or files in the
 * stand-ins, the app's process-wide state at its defaults), with the search-server stand-in
 * listening on this machine, and leaves nothing behind.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    private val launched = mutableListOf<ActivityController<HostActivity>>()

    /**
     * Runs both before and after each test, so a test that fails midway leaves nothing for the
     * next one.
     */
    @Before
    @After
    fun cleanState() {
        // Screens left open would go on observing the app's shared state in the next test.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        auth.reset()
        FacebookSdk.reset()
        db.clearPersistence()
        FirebaseStorage.getInstance().clear()
        FireAuthUtil.userDocRef = null
        MyApplication.currentUser.value = null
        MyApplication.currentUserAuth.value = null
        MyApplication.currentLocation = LocationModel(0.0, 0.0, false)
        MyApplication.allPlaces = null
        MyApplication.profileCameraImg.value = android.net.Uri.EMPTY
        MyApplication.newPostImageUri.value = null
        MyApplication.profileCameraImgSignUp.value = null
        MyApplication.newPlaceTempImgUri.value = null
        // The server is started once per run: a negative port means it has not started yet, and
        // later tests keep the same server and url.
        if (TypesenseServer.port < 0) TypeSenseAPI.url = "http://127.0.0.1:" + TypesenseServer.start(0)
    }

    /** Runs what the app posted to the main thread (stand-in tasks complete there). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs what the app posts to the main thread until [done], for 10 s at most. */
    fun until(done: () -> Boolean) {
        // 1000 rounds with 10 ms sleeps is about 10 s, plus idle time. The check below tests once
        // more, so a condition met during the last sleep still passes.
        repeat(1000) { idle(); if (done()) return; Thread.sleep(10) }
        check(done()) { "timed out" }
    }

    /** The last state [this] emits, collected as a screen does. */
    fun <T> Flow<State<T>>.result(): State<T> {
        var last: State<T>? = null
        // Collected on an IO thread so that until() can keep draining the main looper, where the
        // flow's tasks complete; collecting on the main thread would block them.
        val job = CoroutineScope(Dispatchers.IO).launch { collect { last = it } }
        until { job.isCompleted }
        // Throws if the flow completed without emitting anything.
        return last!!
    }

    /** Starts the app as a user does, after the walkthrough unless [firstRun], with location granted. */
    fun launch(intent: Intent? = null, firstRun: Boolean = false): HostActivity {
        // Set before the activity is built, so the flag is in place when it starts.
        Prefs.getInstance(app)!!.hasCompletedWalkthrough = !firstRun
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = if (intent == null) Robolectric.buildActivity(HostActivity::class.java)
        else Robolectric.buildActivity(HostActivity::class.java, intent)
        // Recorded before setup(), so an activity whose setup throws is still torn down by
        // cleanState.
        launched += controller
        val activity = controller.setup().get()
        idle()
        return activity
    }

    fun HostActivity.nav(): NavController = findNavController(R.id.main_fragment)

    /** The fragment on screen in the nav host. */
    fun HostActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** A user with a verified email, registered with the Auth stand-in, with a user document; signed in. */
    fun signedInUser(email: String = "ana@example.com", password: String = "secret12", name: String = "Ana"): String {
        val user = auth.registerAccount(email, password)
        auth.verifyEmail(email)
        db.collection("users").document(user.uid!!).set(
            mapOf("userID" to user.uid, "email" to email, "name" to name, "phoneNumber" to "0611111111",
                "profilePictureURL" to mapOf<String, String>(), "likedPosts" to arrayListOf<String>(), "numberPosts" to 0L))
        // The user document is written first, so it exists before the sign-in.
        auth.signInWithEmailAndPassword(email, password)
        idle()
        return user.uid!!
    }

    /** A place in Firestore, as the add-place flow stores it; the search server answers from it. */
    fun place(name: String, lat: Double, lon: Double, tags: List<String> = listOf("cafe"), authorId: String = ""): String {
        // document() with no path makes a new document with a generated id.
        val ref = db.collection("merchants").document()
        // Counts are Longs, matching how Firestore stores integers, so values read back compare
        // equal.
        ref.set(mapOf("name" to name, "nameASCII" to name, "description" to "About $name",
            "location" to GeoPoint(lat, lon), "readable_address" to "1 Main St, Town", "tags" to tags,
            "city" to "Town", "country" to "NL", "zip" to "1000", "street" to "Main St", "authorId" to authorId,
            "imageGallery" to arrayListOf<Map<String, String>>(), "postsNumber" to 0L, "reactionsNumber" to 0L))
        idle()
        return ref.id
    }
}
