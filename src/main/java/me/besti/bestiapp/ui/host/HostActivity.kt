/*
 * The activity hosts the app's navigation. On creation it inflates the layout, refreshes the
 * signed-in Firebase user, asks for location permission and starts location updates, then picks
 * the navigation graph's start destination from the walkthrough flag, the sign-in state and email
 * verification. A link of the form /explore/{id} becomes a bundle that, once the graph is set,
 * opens the details screen on top of that start destination. The bottom bar's menu depends on
 * whether a user is signed in, and it is rebuilt after the user document is loaded into
 * MyApplication.currentUser. Permission results pass through EasyPermissions to the callbacks
 * here, which set the shared locationAuth flag that onCreate reads.
 */
package me.besti.bestiapp.ui.host

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source

import io.nlopez.smartlocation.SmartLocation

import java.io.File

import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.ActivityHostBinding
import me.besti.bestiapp.model.UserModel
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.Prefs
import me.besti.bestiapp.utils.TrackingUtility

import org.apache.commons.lang3.math.NumberUtils

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

private const val IMMERSIVE_FLAG_TIMEOUT: Long = 500L
const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"

class HostActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    //getting the FirebaseFirestore instance
    private val db = FirebaseFirestore.getInstance()

    /**
     * Built with this activity as owner, so fragments that request it with the activity as owner
     * get the same instance.
     */
    private lateinit var newMerchantViewModel: NewMerchantViewModel

    //getting the hostActivity binding
    private lateinit var hostBinding: ActivityHostBinding

    //setting the google SignIn and signUp Client
    lateinit var googleSignInClient: GoogleSignInClient

    //instantiate navController, and navGraph for navigation
    private lateinit var navController: NavController
    /**
     * Inflated in onCreate, and its start destination is chosen before it is assigned to
     * navController.
     */
    private lateinit var graph: NavGraph


    /**
     * A link that arrives while the activity is already running only reaches handleIntent, which
     * may reload the user but never navigates.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Reloads the current user when a VIEW link's "id" query parameter equals the user's uid, e.g.
     * ?id=abc with uid abc.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if (Intent.ACTION_VIEW == action && data != null) {
            val emailCode = data.getQueryParameter("id")
            // When uid is missing the elvis gives 0, which never equals the string parameter, so
            // no reload happens.
            if (FirebaseAuth.getInstance().currentUser != null && FirebaseAuth.getInstance().currentUser?.uid ?: 0 == emailCode) {
                FirebaseAuth.getInstance().currentUser?.reload()
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before any view is inflated, so the layout is
        // created with it.
        setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)
        //binding the view instance
        hostBinding = ActivityHostBinding.inflate(layoutInflater)
        setContentView(hostBinding.root)

        //init the VM
        newMerchantViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application))[NewMerchantViewModel::class.java]

        //deep linking, getting uri data
        val action: String? = intent?.action
        // The launch intent's URI is kept so its path segments can be read after the graph is
        // inflated.
        val data: Uri? = intent?.data

        //init Firebase
        FirebaseApp.initializeApp(this)


        //checking if current user is not null as in they are already signed in
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            // reload runs asynchronously, so the checks below still see the cached user state,
            // e.g. the old isEmailVerified value.
            currentUser.reload()
        }

//asking for location permissions for the app
        requestPermissions()

        //Checking if Location permission was provided then try to access GPS
        if (MyApplication.currentLocation.locationAuth) {
            // This runs only if locationAuth is already true, which requestPermissions sets at
            // once when permission is already held. A grant that arrives later through
            // onPermissionsGranted does not start updates in this onCreate.
            SmartLocation.with(applicationContext)
                .location()
                .start { location: Location ->
                    MyApplication.currentLocation.lat = location.latitude
                    // Each fix overwrites the shared coordinates; the updates are stopped in
                    // onDestroy.
                    MyApplication.currentLocation.lon = location.longitude
                }
        }


        //start listening to the fire auth changes
        FireAuthUtil.listenToAuthChanges()
        // The user listener is attached only if someone is signed in when the activity is created.
        if (FireAuthUtil.fireAuthInstance.currentUser != null) {
            FireAuthUtil.listenToUserChanges()
        }
        //Signing in with Google
        //Configure Google Sign In
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            //note: insert here your SERVER OAUTH 2.0 ID
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()

        // Because the field is not private, code holding the activity can reach the client after
        // onCreate.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // navController must be set before setupSmoothBottomMenu, which passes it to the bottom
        // bar.
        navController = getNavController()
        setupSmoothBottomMenu()
        //set the main graph
        graph = navController.navInflater.inflate(R.navigation.main_graph)
        // deep link path segments, e.g. /explore/{id}
        val firstUrlSegment = data?.pathSegments?.getOrNull(0)
        // For a path like /explore/42 the segments are "explore" and "42"; getOrNull yields null
        // instead of throwing when the path is shorter.
        val secondUrlSegment = data?.pathSegments?.getOrNull(1)
        // The navigation is deferred because the graph has to be assigned before navigate can run.
        var deepLink: Bundle? = null
        // hide the bottom bar on the onboarding, auth and details screens
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.onBoarding
                && destination.id != R.id.authFragment
                && destination.id != R.id.loginFragment
                && destination.id != R.id.signUpFragment
                && destination.id != R.id.detailsFragment
                && destination.id != R.id.emailVerifyFragment
            ) {
                // The bar is visible on every destination except the six listed above.
                hostBinding.bottomBar.visibility = View.VISIBLE
            } else {
                hostBinding.bottomBar.visibility = View.GONE
            }

        }



        //check if user visited before
        if (Prefs.getInstance(this)!!.hasCompletedWalkthrough != null && Prefs.getInstance(this)!!.hasCompletedWalkthrough!!) {
            if (FirebaseAuth.getInstance().currentUser == null) {
                // Clearing the shared user makes its observers see a signed-out state.
                MyApplication.currentUser.value = null
                //user has completed before and has a null user
                graph.setStartDestination(R.id.landingFragment)

                // A missing second segment means no deep link is taken.
                if (secondUrlSegment == null) {
                } else {

                    // Appending "" turns a null first segment into the string "null", so the
                    // comparison is simply false.
                    if (firstUrlSegment + ""
                        == "explore" && secondUrlSegment.length > 0
                    ) {
                        Log.d("testNav2", secondUrlSegment)
                        val bundle = Bundle()
                        bundle.putString("id", secondUrlSegment)
                        //navigate to details fragment
                        deepLink = bundle

                    }
                }
            } else {
                // An unverified user starts on the verification screen; no user data is loaded and
                // any link is dropped.
                if (FirebaseAuth.getInstance().currentUser?.isEmailVerified == false) {
                    graph.setStartDestination(R.id.emailVerifyFragment)
                } else if (FireAuthUtil.fireAuthInstance.currentUser?.isEmailVerified == true) {
                    // The fetch is asynchronous, so the landing screen opens before the user model
                    // arrives.
                    getUserData()
                    //user has completed before and has a real user
                    graph.setStartDestination(R.id.landingFragment)

                    // check if intent data exists

                    // test if uri has values
                    if (secondUrlSegment == null) {
                    } else {

                        if (firstUrlSegment + ""
                            == "explore" && secondUrlSegment.length > 0
                        ) {
                            val bundle = Bundle()
                            bundle.putString("id", secondUrlSegment)
                            //navigate to details fragment
                            deepLink = bundle

                        }
                    }
                }
            }

        } else {
            // This path is taken when the walkthrough flag is null or false, and links are ignored
            // here.
            graph.setStartDestination(R.id.onBoarding)
        }
        // Assigning the graph places its start destination on the back stack, which the deep-link
        // navigate below needs.
        navController.graph = graph
        // The link's details screen opens on top of that start destination.
        deepLink?.let { navController.navigate(R.id.action_from_uri_toDetails, it) }

    }


    /**
     * The user document is read from the server only, bypassing the local cache. If userDocRef is
     * null, nothing happens.
     */
    private fun getUserData() {
        FireAuthUtil.userDocRef?.let { userDoc ->
            userDoc.get(Source.SERVER)
                .addOnSuccessListener { result ->
                    val firebaseUser = UserModel()
                    // as? gives null when the field is missing or holds another type.
                    firebaseUser.name = result.get("name") as? String
                    firebaseUser.phoneNumber = result.get("phoneNumber") as? String
                    firebaseUser.profilePictureURL = result.get("profilePictureURL") as? Map<String, String>

                    // user id
                    firebaseUser.userID = result.id
                    //  user email
                    firebaseUser.email = result.get("email") as String
                    // assign the liked posts
                    firebaseUser.likedPosts = result.get("likedPosts") as? ArrayList<String>
                    // Firestore returns whole numbers as Long, and a missing field becomes 0L. The
                    // value then goes through a string to Int, e.g. 12L to "12" to 12.
                    // NumberUtils.toInt returns 0 for text it cannot parse as an Int.
                    firebaseUser.numberPosts = NumberUtils.toInt(
                        (if (result.get("numberPosts") != null) result.get("numberPosts") as Long else 0L).toString()
                    )


                    //assigning the userUI to be shown in app
                    MyApplication.currentUser.value = firebaseUser
                    if (MyApplication.currentUser.value != null) {
                        Log.d("test78", MyApplication.currentUser.value!!.toString())
                        //Setting up navigation after retrieving the user
                        setupSmoothBottomMenu()
                    }
                }
                .addOnFailureListener {
                    //if the user couldn't be gotten, kick user
                    finish()
                }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the updates started in onCreate so their callback no longer runs after the
        // activity is gone.
        SmartLocation.with(applicationContext).location().stop()
    }

    private fun setupSmoothBottomMenu() {
        // The PopupMenu is used only to inflate a menu resource into a Menu object; it is never
        // shown.
        val popupMenu = PopupMenu(this, null)
        if (FirebaseAuth.getInstance().currentUser != null) {
            popupMenu.inflate(R.menu.menu_bottom)
        } else {
            popupMenu.inflate(R.menu.menu_bottom_unauth)
        }
        val menu = popupMenu.menu

        hostBinding.bottomBar.setupWithNavController(menu, navController)

    }


    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, and then the default handling is
        // used.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun getNavController(): NavController {
        val host = supportFragmentManager.findFragmentById(R.id.main_fragment)

        if (host is NavHostFragment) {
            return host.navController
        }
        // The layout's main_fragment must be a NavHostFragment, or creation fails here.
        throw IllegalStateException("Activity $this does not have a NavHostFragment")
    }

    ////////// LOCATION Service PROVIDER-------------------------

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // The flag only takes effect in a later onCreate, because location updates are started
        // there.
        MyApplication.currentLocation.locationAuth = true
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        MyApplication.currentLocation.locationAuth = false
        // Permanently denied permissions can only be granted from system settings. Otherwise the
        // user is asked again, repeating until they grant or permanently deny.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            requestPermissions()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions dispatch it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    private fun requestPermissions() {
        // Permission already held sets the flag synchronously, so the location block in onCreate
        // runs in the same call.
        if (TrackingUtility.hasLocationPermissions(this)) {
            MyApplication.currentLocation.locationAuth = true
            return
        }
        // Both branches request coarse and fine location under request code 788, which the
        // callbacks receive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            EasyPermissions.requestPermissions(
                this,
                "You need to accept location permissions to use this app",
                788,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            EasyPermissions.requestPermissions(
                this,
                "You need to accept location permissions to use this app",
                788,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,

                )
        }

    }


    companion object {

        /**
         * Returns an app-named folder inside the first external media directory, creating it if
         * needed. If there is no such directory, or it still does not exist after mkdirs, it falls
         * back to internal filesDir.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }
    }


}
