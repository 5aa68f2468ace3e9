/*
 * Holds the form state of a multi-step flow that creates a new place (a Merchant), and saves it
 * with its media. Screens write the public fields (name, description, address parts, tags, picked
 * media), and the two geocoder functions fill in the coordinates and normalized address. Each step
 * change sets one LiveData flag to true and disables Next. The observer must then call
 * doneNavigating, which clears every flag. navigateToLanding builds the Merchant from the current
 * fields, saves it through MerchantRepository, and then uploads the picked media to Firebase
 * Storage, writing the results into the saved document's imageGallery.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import me.besti.bestiapp.State
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.model.PickedMedia
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.UsefulUtils

class NewMerchantViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {
    /**
     * The application context is used for every Toast and Geocoder here, so nothing keeps a
     * reference to a fragment or activity.
     */
    private val context: Context = getApplication<Application>().applicationContext

    /*********************************************************************************************
     * Place content
     ********************************************************************************************/
    var placeName = ""
    var placePhone = ""
    var placeDescription = ""
    var placeWeb = ""
    /**
     * Read only by uploadMerchantImages, which dereferences the value with !!, so a list must be
     * posted before that call. It is emptied once every image has uploaded.
     */
    var imageUris: MutableLiveData<ArrayList<Uri>> = MutableLiveData()
    var uncompressedImgUris: ArrayList<Uri> = arrayListOf()

    /**
     * These address fields start empty and are overwritten by getCoordinatesFromAddress or
     * getAddressFromGpsCoordinates. navigateToLanding copies them into the Merchant as they stand.
     */
    var placeStreet: String = ""
    var placeCountry: String = ""
    var placeCity: String = ""
    var placeZip: String = ""
    var placeFullAddress: String = ""
    /**
     * Stays at (0, 0) until a geocoder function succeeds. navigateToLanding saves whatever value
     * is held at that moment.
     */
    var placeLocation: GeoPoint = GeoPoint(0.0, 0.0)
    /**
     * Kept free of duplicates by addTag, and handed to the Merchant as its tags.
     */
    var tags = arrayListOf<String>()
    /**
     * Has no initial value, so it reads null until something posts a list. navigateToLanding then
     * uploads nothing.
     */
    var mediaAttachments = MutableLiveData<ArrayList<PickedMedia>>()

    /**
     * Holds a View visibility constant: VISIBLE while a save or geocoder lookup runs, GONE once it
     * ends or fails.
     */
    var displaySpinner = MutableLiveData(View.INVISIBLE)

    // Navigation
    private val _nextButtonEnabled = MutableLiveData(true)
    /**
     * Goes false whenever a navigateTo function fires and back to true only in doneNavigating.
     */
    val nextButtonEnabled: LiveData<Boolean>
        get() = _nextButtonEnabled

    private val _useStreetButtonEnabled = MutableLiveData(false)
    val useStreetButtonEnabled: LiveData<Boolean>
        get() = _useStreetButtonEnabled

    // Error handling
    private val _signUpError = MutableLiveData<String>()
    val signUpError: LiveData<String>
        get() = _signUpError

    private val _navigateToCuisines = MutableLiveData(false)
    val navigateToCuisines: LiveData<Boolean>
        get() = _navigateToCuisines

    private val _navigateToCategories = MutableLiveData(false)
    val navigateToCategories: LiveData<Boolean>
        get() = _navigateToCategories

    private val _navigateToDescription = MutableLiveData(false)
    val navigateToDescription: LiveData<Boolean>
        get() = _navigateToDescription

    private val _navigateToImages = MutableLiveData(false)
    val navigateToImages: LiveData<Boolean>
        get() = _navigateToImages

    private val _navigateToLocation = MutableLiveData(false)
    val navigateToLocation: LiveData<Boolean>
        get() = _navigateToLocation

    val _navigateToLanding = MutableLiveData(false)
    val navigateToLanding: LiveData<Boolean>
        get() = _navigateToLanding

    /*********************************************************************************************
     * Save a new place to the database
     ********************************************************************************************/
    fun addMerchant(merchant: Merchant): Flow<State<DocumentReference>> {
        // Each call makes its own MerchantRepository. navigateToLanding collects the returned flow
        // and reacts to its Failed and Success states.
        val merchantRepository = MerchantRepository()
        return merchantRepository.addMerchant(merchant)
    }

    fun addMediaUrlsToMerchant(
        docRef: DocumentReference,
        mediaUrls: List<Map<String, String>>
    ): Flow<State<Boolean>> {
        // The maps passed here have the same shape as those built by the upload functions: "ref"
        // and "url" keys, plus "type" from uploadFilesToFirebaseStorage.
        val merchantRepository = MerchantRepository()
        return merchantRepository.addMediaUrlsToMerchant(docRef, mediaUrls)
    }


    /*********************************************************************************************
     * Navigation functions
     ********************************************************************************************/
    fun navigateToCategories() {
        // Like the three functions below, this raises a one-shot flag that stays true until
        // doneNavigating resets it.
        _nextButtonEnabled.value = false
        _navigateToCategories.value = true
    }

    fun navigateToDescription() {
        _nextButtonEnabled.value = false
        _navigateToDescription.value = true
    }

    fun navigateToLocation() {
        _nextButtonEnabled.value = false
        _navigateToLocation.value = true
    }

    fun navigateToImages() {
        _nextButtonEnabled.value = false
        _navigateToImages.value = true
    }

    fun navigateToLanding() {
        displaySpinner.value = View.VISIBLE
        // The save is collected in a new Main scope rather than viewModelScope, so its lifetime is
        // not tied to this view model being cleared.
        val uiScope = CoroutineScope(Dispatchers.Main)
        val newPlace = Merchant()
        // Requires a signed-in user. A null currentUser value makes the !! throw before anything
        // is saved.
        val currentUserId = MyApplication.currentUser.value!!.userID.toString()
        newPlace.authorId = currentUserId
        newPlace.city = placeCity
        newPlace.country = placeCountry
        newPlace.zip = placeZip
        newPlace.street = placeStreet
        newPlace.location = placeLocation
        newPlace.description = placeDescription
        // The gallery starts empty and is filled only later, by the update issued after the
        // uploads finish.
        newPlace.imageGallery = arrayListOf()
        newPlace.name = placeName
        newPlace.nameASCII = UsefulUtils.convertToASCII(placeName)
        newPlace.postsNumber = 0
        newPlace.reactionsNumber = 0
        newPlace.tags = tags
        newPlace.readable_address = placeFullAddress

        uiScope.launch {
            addMerchant(newPlace).collect {
                // Any State other than Failed or Success matches no branch and is ignored, so the
                // spinner stays visible until one of those two arrives.
                when (it) {
                    is State.Failed -> {
                        // A failed save shows its error and stays on the screen, so the user can
                        // submit again.
                        Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                        displaySpinner.value = View.GONE
                    }
                    is State.Success -> {
                        // Add the media urls to the place doc
                        val placeRef = it.data
                        // The list is null when no attachments were ever set and empty when all
                        // were removed. In both cases the upload is skipped.
                        val uriList = mediaAttachments.value?.map { picked ->
                            picked.getLocalRef()
                        }
                        if (uriList != null) {
                            if (uriList.isNotEmpty()) {
                                // The upload runs in the background. Navigation to the landing
                                // screen below happens right away, without waiting for it, and
                                // imageGallery is written once the uploads settle. The error
                                // argument is dropped, so the gallery gets only the URLs that did
                                // upload.
                                uploadFilesToFirebaseStorage(
                                    currentUserId,
                                    placeRef.id,
                                    uriList
                                ) { uploadedData, _ ->
                                    // Add the media urls to the place doc
                                    placeRef.update(
                                        mapOf(
                                            "imageGallery" to uploadedData
                                        )
                                    )
                                }
                            }
                        }

                        _navigateToLanding.value = true
                        displaySpinner.value = View.GONE
                    }
                }
            }
        }
    }

    /*********************************************************************************************
     * Tag functions
     ********************************************************************************************/
    fun addTag(tag: String) {
        // Adding a tag that is already present changes nothing, so adding "a" twice leaves a
        // single "a".
        if (!tags.contains(tag)) {
            tags.add(tag)
        }
    }

    fun removeTag(tag: String) {
        // Because addTag never stores duplicates, this removes the tag's only entry.
        if (tags.contains(tag)) {
            tags.remove(tag)
        }
    }

    /*********************************************************************************************
     * Geocoder functions
     ********************************************************************************************/
    fun getCoordinatesFromAddress() {
        displaySpinner.value = View.VISIBLE

        // The lookup string is built from the typed fields. For example, street "Main 1", city
        // "Lyon" and zip "69001" give "Main 1,  Lyon, 69001".
        placeFullAddress = "$placeStreet,  $placeCity, $placeZip"
        val geocoder = Geocoder(context, Locale.getDefault())
        // Geocoder does a blocking lookup on the calling thread, so it runs on Dispatchers.IO; it
        // is limited to 1 result.
        viewModelScope.launch {
            val addresses: List<Address> = withContext(Dispatchers.IO) {
                geocoder.getFromLocationName(
                    placeFullAddress,
                    1
                )!!
            }
            // An address the geocoder cannot match gives no result: the error shows and the user
            // stays on this step.
            if (addresses.isEmpty()) {
                Toast.makeText(context, "Address not found", Toast.LENGTH_LONG).show()
                displaySpinner.value = View.GONE
                return@launch
            }

            // Only the first (and at most only) match is used, for both the coordinates and the
            // address fields below.
            placeLocation = GeoPoint(addresses[0].latitude, addresses[0].longitude)
            // The user-typed fields are overwritten with the geocoder's normalized values; a
            // missing postal code keeps the typed zip.
            placeFullAddress = addresses[0].getAddressLine(0)
            placeCountry = addresses[0].countryName
            placeCity = addresses[0].locality
            placeZip = addresses[0].postalCode ?: placeZip
            // Thoroughfare and feature name are joined with a space, so "Rue X" and "12" give "Rue
            // X 12". A null part is written as the text "null".
            placeStreet = "${addresses[0].thoroughfare} ${addresses[0].featureName}"
            // The flow moves on to the images step only after every field above has been set.
            navigateToImages()
            displaySpinner.value = View.GONE
        }
    }

    /**
     * Reverse-geocodes the device position held in MyApplication.currentLocation. Unlike
     * getCoordinatesFromAddress, this lookup runs directly on the calling thread.
     */
    fun getAddressFromGpsCoordinates() {
        displaySpinner.value = View.VISIBLE
        val geocoder = Geocoder(context, Locale.getDefault())
        val addresses: List<Address> = geocoder.getFromLocation(
            MyApplication.currentLocation.lat,
            MyApplication.currentLocation.lon,
            1
        )!!
        // A position the geocoder has no address for gives no result: the error shows and the
        // user stays on this step.
        if (addresses.isEmpty()) {
            Toast.makeText(context, "Address not found", Toast.LENGTH_LONG).show()
            displaySpinner.value = View.GONE
            return
        }

        // The saved location is the device's own coordinates, not the geocoder's. A missing postal
        // code clears the zip to "" instead of keeping the typed one.
        placeFullAddress = addresses[0].getAddressLine(0)
        placeLocation = GeoPoint(
            MyApplication.currentLocation.lat,
            MyApplication.currentLocation.lon
        )
        placeCountry = addresses[0].countryName
        placeCity = addresses[0].locality
        placeZip = if (addresses[0].postalCode != null) {
            addresses[0].postalCode
        } else {
            ""
        }
        placeStreet = "${addresses[0].thoroughfare} ${addresses[0].featureName}"
        navigateToImages()
        displaySpinner.value = View.GONE
    }

    /*********************************************************************************************
     * Media functions
     ********************************************************************************************/
    fun removeMediaAttachment(item: PickedMedia) {
        // A null list is treated as empty. remove drops the first element equal to item, and
        // postValue lets this run from any thread, with delivery on the main thread.
        val attachments = mediaAttachments.value ?: arrayListOf()
        attachments.remove(item)
        mediaAttachments.postValue(attachments)
    }

    /**
     * Uploads each URI under images/merchants/<placeId>/ and tags every file with userId and
     * placeId metadata. onComplete receives one map per upload that succeeded (ref, url, type),
     * plus the last failure message or null. With an empty uriList no upload starts and onComplete
     * never runs, which is why navigateToLanding checks isNotEmpty first.
     */
    fun uploadFilesToFirebaseStorage(
        uid: String,
        placeId: String,
        uriList: List<Uri>,
        onComplete: (List<Map<String, String>>, String?) -> Unit
    ) {
        val firebaseStorage = FirebaseStorage.getInstance()
        // Create a Cloud Storage reference
        val storageRef = firebaseStorage.reference
        val customTag = StorageMetadata.Builder()
            .setCustomMetadata("userId", uid)
            .setCustomMetadata("placeId", placeId)
            .build()

        val uploadProgress = mutableMapOf<Uri, Int>()
        val downloadUrls = mutableListOf<Map<String, String>>()
        var errorMessage: String? = null
        var failedUploads = 0

        for (uri in uriList) {
            val timestamp = System.currentTimeMillis()
            // Files are named by millisecond timestamp and list position under the place's folder,
            // so uploads started in the same millisecond get different paths.
            val fileName = "file_${timestamp}_${uriList.indexOf(uri)}"
            val fileRef = storageRef.child("images/merchants/${placeId}/$fileName.media")

            val uploadTask = fileRef.putFile(uri, customTag)

            uploadTask.addOnProgressListener { taskSnapshot ->
                val progress = (taskSnapshot.bytesTransferred * 100.0) / taskSnapshot.totalByteCount
                uploadProgress[uri] = progress.toInt()
            }.addOnSuccessListener { taskSnapshot ->
                taskSnapshot.metadata?.reference?.downloadUrl?.addOnSuccessListener { downloadUrl ->
                    downloadUrls.add(
                        mapOf(
                            "ref" to taskSnapshot.metadata!!.path,
                            "url" to downloadUrl.toString(),
                            "type" to taskSnapshot.metadata!!.contentType!!
                        )
                    )
                    // The callback fires once, when the last upload has settled and every URI in
                    // uriList has an entry or a failure. Firebase delivers these listeners on the
                    // main thread, so the list is never appended to concurrently.
                    if (downloadUrls.size + failedUploads == uriList.size) {
                        onComplete(downloadUrls, errorMessage)
                    }
                }
            }.addOnFailureListener { exception ->
                errorMessage = exception.message
                failedUploads++
                // Report completion when this failed upload was the last one outstanding
                if (downloadUrls.size + failedUploads == uriList.size) {
                    onComplete(downloadUrls, errorMessage)
                }
            }
        }
    }

    /**
     * Uploads every URI in imageUris under a random UUID name ending in .png. The callback gets
     * the ref/url maps made and an error message, or null when every upload succeeded.
     */
    fun uploadMerchantImages(callback: (ArrayList<Map<String, String>>, String?) -> Unit) {
        val firebaseStorage = FirebaseStorage.getInstance()

        val storageRef = firebaseStorage.reference
        val imgLinks: ArrayList<Map<String, String>> = arrayListOf()
        var errorMessage: String? = null
        var failedUploads = 0

        for (u in imageUris.value!!) {
            val ref = UUID.randomUUID().toString()
            val fileRef = storageRef.child("images/merchants/$ref.png")

            (fileRef.putFile(u)).addOnProgressListener {
            }.continueWithTask { task ->
                if (!task.isSuccessful) {
                    // Rethrowing turns a failed upload into a failed chained task, so the failure
                    // listener below receives the upload's own exception.
                    throw task.exception!!
                }
                // After a successful upload, the file's metadata is fetched next. Its path and
                // reference feed the success listener.
                fileRef.metadata
            }.addOnSuccessListener { metadata ->
                viewModelScope.launch {
                    imgLinks.add(
                        mutableMapOf(
                            "ref" to metadata.path,
                            "url" to metadata.reference!!.downloadUrl.await().toString()
                        )
                    )
                    // With 3 images: 3 links clear imageUris and report null; 2 links plus 1
                    // failure report the 2 links with the last error. The sizes are re-read from
                    // imageUris on each check.
                    if (imageUris.value!!.size == imgLinks.size) {
                        imageUris.value = arrayListOf()
                        callback(imgLinks, null)
                    } else if (imageUris.value!!.size == imgLinks.size + failedUploads) {
                        callback(imgLinks, errorMessage)
                    }
                }
            }.addOnFailureListener { exception ->
                // A failed upload is counted, and once every image has settled the callback gets
                // the links made and the error; the picked images stay for another try.
                errorMessage = exception.message
                failedUploads++
                if (imageUris.value!!.size == imgLinks.size + failedUploads) {
                    callback(imgLinks, errorMessage)
                }
            }
        }
    }

    /**
     * Resets every one-shot navigation flag so an observer re-attaching after a configuration
     * change does not navigate again, and enables the Next button again.
     */
    fun doneNavigating() {
        _navigateToCategories.value = false
        _navigateToLocation.value = false
        _navigateToDescription.value = false
        _navigateToCuisines.value = false
        _navigateToImages.value = false
        _navigateToLanding.value = false
        _nextButtonEnabled.value = true
    }
}
