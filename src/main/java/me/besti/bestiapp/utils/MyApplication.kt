/*
 * Keeps app-wide state in a companion object and sets up process-level hooks when the application
 * starts. During startup, attachBaseContext installs MultiDex. onCreate then builds a lifecycle
 * handler with this application as its delegate, initializes the Facebook SDK and logs app
 * activation, and registers the handler. The handler then calls back into onAppBackgrounded and
 * onAppForegrounded, which only log.
 */
package me.besti.bestiapp.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.auth.FirebaseUser
import me.besti.bestiapp.AppLifecycleHandler
import me.besti.bestiapp.LifeCycleDelegate
import me.besti.bestiapp.model.LocationModel
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.model.UserModel

/**
 * Class meant to hold application-wide objects that represent such
 * an app's state, making them available to all components within it
 * through the MyApplication companion object.
**/

class MyApplication : MultiDexApplication(), LifeCycleDelegate {
    override fun onCreate() {
        super.onCreate()

        // The handler receives this application as its LifeCycleDelegate, but it gets no events
        // until it is registered below.
        val appLifecycleHandler = AppLifecycleHandler(this)
        // this is the listener in AppLifecycleHandler.

        val ctx = applicationContext
        // The SDK is initialized with the application context before activateApp reports the app
        // activation event.
        FacebookSdk.sdkInitialize(ctx)
        AppEventsLogger.activateApp(this)

        registerLifecycleHandler(appLifecycleHandler)

    }
    
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // MultiDex must be installed here, before onCreate runs and before classes from secondary
        // dex files are loaded.
        MultiDex.install(this)
    }

    override fun onAppBackgrounded() {
        Log.d("", "App in background")
    }

    override fun onAppForegrounded() {
        Log.d("", "App in foreground")
    }

    private fun registerLifecycleHandler(lifeCycleHandler: AppLifecycleHandler) {
        // The handler serves as both an activity lifecycle callback and a component callback, so
        // it is registered for both.
        registerActivityLifecycleCallbacks(lifeCycleHandler)
        registerComponentCallbacks(lifeCycleHandler)
    }

    /**
     * These fields live for the whole process and are reassignable vars. An observer attached to
     * one LiveData instance will not see a replacement instance.
     */
    companion object {
        var allPlaces: List<Merchant>? = null
        var cuisinesArray: Map<String, Map<String, String>>? = null
        var currentUser: MutableLiveData<UserModel?> = MutableLiveData(null)
        var currentUserAuth: MutableLiveData<FirebaseUser?> = MutableLiveData(null)
        var currentLocation: LocationModel = LocationModel(0.0, 0.0, false)
        var allPosts: MutableLiveData<List<Post>>? = MutableLiveData()

        /**
         * Unlike the nullable URI holders below, this one starts as Uri.EMPTY, so its type is
         * inferred as MutableLiveData<Uri>.
         */
        var profileCameraImg = MutableLiveData(Uri.EMPTY)
        var newPostImageUri = MutableLiveData<Uri?>(null)
        var profileCameraImgSignUp = MutableLiveData<Uri?>(null)
        var newPlaceTempImgUri = MutableLiveData<Uri?>(null)
    }

}
