/*
 * Tests the add-place and edit-place flows by driving HostActivity through its screens under
 * Robolectric, then checking the stored merchant document and the files behind its gallery. A
 * shadow Geocoder gives every lookup the address list the test last set and records each name
 * asked, so tests pick the geocoder's answer before each lookup. The view helpers click or type
 * and then run the main looper, so each step's posted work is done before the next step. device()
 * and the base class reset shared state before and after each test, which keeps the geocoder
 * answer, the recorded names and the cuisine list from leaking between tests.
 */
package me.besti.bestiapp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.GeoPoint
import com.squareup.picasso.PicassoProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.repository.capitalizeWords
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 12 and 13 (add a place, edit a place) and the rules they rest on. */
@Config(shadows = [PlaceEditingJobsTest.DeviceGeocoder::class])
class PlaceEditingJobsTest : AppTest() {
    /** The device's geocoder: all lookups get [answer] (Robolectric's own answers per Geocoder); names asked are kept. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * The coordinates are ignored: any position resolves to the current answer, so tests
         * control the outcome only through answer.
         */
        @Implementation fun getFromLocation(lat: Double, lon: Double, max: Int) = answer
        /**
         * The suffix marks lookups made on the main thread, so the assertion in the first test,
         * expecting the bare query, also checks that the lookup ran off the main thread.
         */
        @Implementation fun getFromLocationName(name: String, max: Int, a: Double, b: Double, c: Double, d: Double) =
            answer.also { asked += name + if (Looper.myLooper() == Looper.getMainLooper()) " (on the main thread)" else "" }
        /**
         * The listener form delegates to the blocking form, so both are recorded and answered the
         * same way; the zero bounds are unused.
         */
        @Implementation fun getFromLocationName(name: String, max: Int, l: Geocoder.GeocodeListener) = l.onGeocode(getFromLocationName(name, max, 0.0, 0.0, 0.0, 0.0))
        /**
         * Companion state is shared by every Geocoder instance the app creates, which is why
         * device() resets it around each test.
         */
        companion object { var answer = listOf<Address>(); val asked = arrayListOf<String>() }
    }

    /** Also starts Picasso's provider, as the device does with the providers the manifest declares. */
    @Before @After
    fun device() {
        // The default answer is one address without a postal code, and the list of names asked
        // starts empty in every test.
        DeviceGeocoder.answer = listOf(address(null)); DeviceGeocoder.asked.clear()
        // Cuisines stay null unless a test sets its own map, as the edit test and the step-rules
        // test do.
        MyApplication.cuisinesArray = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun HostActivity.v(id: Int): View = findViewById(id)
    /**
     * Running the looper after the click lets click handlers, navigation and their posted work
     * finish before the caller's next step.
     */
    private fun HostActivity.tap(id: Int) { v(id).performClick(); idle() }
    /**
     * A TextInputLayout is typed into through its inner EditText; any other view that is not an
     * EditText throws ClassCastException.
     */
    private fun HostActivity.type(id: Int, text: String) = v(id).let { (it as? TextInputLayout)?.editText ?: it as EditText }.setText(text)
    private fun HostActivity.at() = nav().currentDestination!!.id
    private fun HostActivity.chips(id: Int) = findViewById<ChipGroup>(id).let { g -> List(g.childCount) { g.getChildAt(it) as Chip } }
    /**
     * Answers the next activity started for result with RESULT_OK and the given data, passing back
     * its intent so the result reaches the right caller.
     */
    private fun HostActivity.answer(data: Intent) { shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, data); idle() }
    private fun choose(button: Int) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); idle() }
    /**
     * Unlike choose, this does not idle; the following answer call runs the looper.
     */
    private fun sheet(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    /**
     * The RecyclerView is measured and laid out at 1080 by 2000 pixels so it creates child views
     * for its items; without a layout pass childCount stays zero. Each size is ORed with the
     * EXACTLY mode to form a MeasureSpec.
     */
    private fun HostActivity.grid(id: Int) = findViewById<RecyclerView>(id).apply { measure(1080 or EXACTLY, 2000 or EXACTLY); layout(0, 0, 1080, 2000) }
    /**
     * Each photo holds the single byte n, so stored files can later be matched to their source by
     * content.
     */
    private fun photo(n: Int): Uri = Uri.fromFile(File(app.cacheDir, "$n.png").apply { writeBytes(byteArrayOf(n.toByte())) })
    private fun file(uri: Any?) = File(Uri.parse(uri.toString()).path!!)
    /**
     * single() fails unless exactly one merchant document exists, so every test here works with
     * one place.
     */
    private fun stored() = db.localDocuments("merchants").single()
    /**
     * Each gallery entry is a map whose url key is read as a local file path by file().
     */
    private fun gallery() = stored().get("imageGallery") as List<Map<String, String>>
    /**
     * Passing null gives an address without a postal code, the case several steps treat specially.
     */
    private fun address(zip: String?) = Address(Locale.US).apply {
        thoroughfare = "Parkweg"; featureName = "5"; subThoroughfare = "5"; locality = "Utrecht"; postalCode = zip
        countryName = "Netherlands"; latitude = 52.09; longitude = 5.12; setAddressLine(0, "Parkweg 5, Utrecht")
    }
    private fun deviceAt(lat: Double, lon: Double) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })
    /**
     * Clicking the field's end icon adds the typed text as a hashtag.
     */
    private fun HostActivity.hashtag(t: String) = findViewById<TextInputLayout>(R.id.newHashtagTextField).run {
        editText!!.setText(t); findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    }

    /** Signed in, from landing's "new place" button through the name (a blank one refused), description and hashtag steps to the location step. */
    private fun toLocation(vararg tags: String): HostActivity {
        signedInUser()
        return launch().apply {
            // Waits for the signed-in user's document to reach the app's shared state before
            // touching the landing screen.
            until { MyApplication.currentUser.value != null }
            tap(R.id.newPlaceOpenBtn)
            // A name of only a space counts as empty: the field shows the error and Next stays
            // disabled.
            type(R.id.newPlaceNameTextField, " ")
            assertEquals(getString(R.string.cannot_be_empty), findViewById<TextInputLayout>(R.id.newPlaceNameTextField).error)
            assertFalse(v(R.id.nameToDescriptionNextButton).isEnabled)
            // Lower case and an accent on purpose: the first test expects it stored as "Café Du
            // Parc", with "Cafe Du Parc" as its ASCII form.
            type(R.id.newPlaceNameTextField, "café du parc")
            tap(R.id.nameToDescriptionNextButton)
            type(R.id.newPlaceDescriptionTextField, "Coffee by the park")
            tap(R.id.descriptionToCategoryNextButton)
            tags.forEach { hashtag(it) }
            tap(R.id.categoriesToNextButton)
        }
    }

    /** From landing (the device near the place) through its details and their options to the edit screen. */
    private fun openEdit() = launch().apply {
        until { MyApplication.currentUser.value != null }
        // The device is placed at the fixtures' coordinates, so landing lists exactly the one
        // place the test made.
        deviceAt(52.37, 4.9)
        until { grid(R.id.merchants_recycler_view).childCount == 1 }
        grid(R.id.merchants_recycler_view).getChildAt(0).performClick()
        // The options button gets its listener only once the details are loaded, so clicking
        // earlier would do nothing.
        until { v(R.id.more_post_options).hasOnClickListeners() }
        tap(R.id.more_post_options)
        choose(BUTTON_POSITIVE)
        assertEquals(R.id.editPlaceFragment, at())
        // The edit screen is ready once the name field holds the loaded place's name.
        until { findViewById<TextInputLayout>(R.id.editablePlaceName).editText!!.text.isNotEmpty() }
    }

    @Test
    fun newPlaceWalksEveryStepAndIsSavedWithItsPhotos() = with(toLocation("cafe", "terrace", "cafe")) {
        type(R.id.etStreetName, "parkweg 5")
        type(R.id.etCityName, "utrecht")
        // Street and city alone are not enough; the submit button needs the postal code too.
        assertFalse(v(R.id.submit_with_address_btn).isEnabled)
        type(R.id.etZIP, "3511")
        // The typed zip is 3511, but the stored zip is the geocoder's "3511 AB", so the found
        // address wins over the typed one.
        DeviceGeocoder.answer = listOf(address("3511 AB"))
        tap(R.id.submit_with_address_btn)
        until { at() == R.id.newPlaceImagesFragment }
        // The query joins street, city and zip as "parkweg 5,  utrecht, 3511", with two spaces
        // before the city, and carries no main-thread suffix.
        assertEquals(listOf("parkweg 5,  utrecht, 3511"), DeviceGeocoder.asked)

        assertFalse(v(R.id.placeSubmitImgBtn).isEnabled)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Where the device's media store keeps the photo taken.
        val shot = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val kept = ByteArrayOutputStream()
        // The camera's bitmap is written through the resolver at the media-store URI into kept,
        // and later reads of that URI get the same bytes back, so the uploaded camera photo can be
        // compared by content.
        shadowOf(app.contentResolver).apply { registerOutputStream(shot, kept); registerInputStreamSupplier(shot) { ByteArrayInputStream(kept.toByteArray()) } }
        val picked = listOf(photo(1), photo(2))
        for ((i, uri) in picked.withIndex()) {
            tap(R.id.selectPhotoMr); sheet(R.id.pick_from_gallery_btn)
            answer(Intent().setData(uri))
            // Each gallery pick adds one item, giving counts 1 and then 2.
            until { grid(R.id.addedImgRecycler).childCount == i + 1 }
        }
        tap(R.id.selectPhotoMr); sheet(R.id.take_photo_btn)
        answer(Intent().putExtra("data", Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888)))
        until { grid(R.id.addedImgRecycler).childCount == 3 }
        // Removes the second item, photo 2, leaving photo 1 and the camera shot in that order.
        grid(R.id.addedImgRecycler).getChildAt(1).findViewById<View>(R.id.removeImage).performClick()
        until { grid(R.id.addedImgRecycler).childCount == 2 }
        tap(R.id.placeSubmitImgBtn)
        // Landing alone is not enough; the gallery is written after the upload, so the test also
        // waits for both entries.
        until { at() == R.id.landingFragment && gallery().size == 2 }

        val place = stored()
        assertEquals(listOf("Café Du Parc", "Cafe Du Parc", listOf("cafe", "terrace"), GeoPoint(52.09, 5.12), "Parkweg 5", "3511 AB", auth.currentUser!!.uid),
            listOf("name", "nameASCII", "tags", "location", "street", "zip", "authorId").map { place.get(it) })
        // The stored files, in order, hold photo 1's bytes and the camera shot's bytes.
        assertEquals(listOf(file(picked[0]).readBytes().toList(), kept.toByteArray().toList()), gallery().map { file(it["url"]).readBytes().toList() })
    }

    @Test
    fun editPlaceFromDetailsSavesFieldsTagsAndPhotos() {
        MyApplication.cuisinesArray = mapOf("italian" to mapOf("en" to "Italian"), "sushi" to mapOf("en" to "Sushi"))
        val uid = signedInUser()
        // The fixture's tags include restaurant, so the edit screen shows the cuisine group.
        val id = place("Trattoria", 52.37, 4.90, listOf("restaurant", "bar", "italian"), uid)
        // Two photos as the add-place flow uploads them.
        NewMerchantViewModel(app).uploadFilesToFirebaseStorage(uid, id, listOf(photo(1), photo(2))) { g, _ ->
            db.collection("merchants").document(id).update(mapOf("imageGallery" to g))
        }
        until { gallery().size == 2 }
        // a and b are the two stored gallery entries, in upload order.
        val (a, b) = gallery()
        with(openEdit()) {
            type(R.id.editablePlaceName, "Trattoria Roma")
            type(R.id.editablePlaceWebsite, "https://roma.example")
            type(R.id.editablePlacePhone, "0301234567")
            // An empty description hides the save button until the field is filled again.
            type(R.id.newPlaceDescriptionTextField, "")
            assertEquals(View.GONE, v(R.id.saveDataBtn).visibility)
            type(R.id.newPlaceDescriptionTextField, "Pasta")
            // The place's tags are its categories; cuisines show for a restaurant.
            assertEquals(listOf("restaurant", "bar", "italian", "Italian", "Sushi"), (chips(R.id.catsChipGroup) + chips(R.id.cuisinesChipGroup)).map { it.text.toString() })
            assertEquals(View.VISIBLE, v(R.id.cuisinesChipGroup).visibility)
            // Unchecks the second category, bar, and checks the second cuisine, Sushi, giving the
            // saved tags restaurant, italian and sushi.
            chips(R.id.catsChipGroup)[1].performClick()
            chips(R.id.cuisinesChipGroup)[1].performClick()
            // Removing a stored photo deletes its file at once, before any save.
            grid(R.id.existingImgRecycler).getChildAt(0).findViewById<View>(R.id.removeImage).performClick()
            idle()
            assertFalse(file(a["url"]).exists())

            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            // The dialog's negative button picks from the gallery, and the neutral button below
            // uses the camera.
            tap(R.id.selectImgsBtn); choose(BUTTON_NEGATIVE)
            answer(Intent().setData(photo(3)))
            tap(R.id.selectImgsBtn); choose(BUTTON_NEUTRAL)
            MyApplication.newPlaceTempImgUri.value = photo(4) // what the camera sheet hands back
            tap(R.id.saveDataBtn)
            until { at() == R.id.detailsFragment }
        }
        assertEquals(listOf("Trattoria Roma", "https://roma.example", "0301234567", "Pasta", listOf("restaurant", "italian", "sushi")),
            listOf("name", "webAddress", "phoneNumber", "description", "tags").map { stored().get(it) })
        // With a removed, b becomes the first gallery entry; b plus photos 3 and 4 give three
        // existing files.
        assertEquals(b, gallery()[0])
        assertEquals(3, gallery().count { file(it["url"]).exists() })
    }

    @Test
    fun addPlaceStepRules() = with(toLocation()) {
        // On the hashtag step (no hashtag, no next step): removing the last hashtag disables it again.
        val vm = ViewModelProvider(this)[NewMerchantViewModel::class.java]
        // Only each word's first letter is upper case, double spaces survive, and a word starting
        // with a digit stays lower case.
        assertEquals("Hello  World 2go", "hELLO  world 2GO".capitalizeWords())
        hashtag("bar")
        // Closing the only chip empties the tags and disables Next.
        chips(R.id.catsChipGroup)[0].performCloseIconClick()
        assertEquals(listOf<String>(), vm.tags)
        assertFalse(v(R.id.categoriesToNextButton).isEnabled)
        hashtag("bar")
        tap(R.id.categoriesToNextButton)
        // A step that has navigated enables Next again; back on the hashtag step, its chip and button are back.
        assertEquals(true, vm.nextButtonEnabled.value)
        onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(listOf("bar"), chips(R.id.catsChipGroup).map { it.text.toString() })
        assertTrue(v(R.id.categoriesToNextButton).isEnabled)
        // The cuisine step keeps each checked cuisine as a tag.
        MyApplication.cuisinesArray = mapOf("sushi" to mapOf("en" to "Sushi"))
        // Goes straight to the cuisine step; the back press after it returns to the hashtag step.
        nav().navigate(R.id.newPlaceCuisines); idle()
        chips(R.id.cuisinesChipGroup)[0].performClick()
        assertEquals(listOf("bar", "sushi"), vm.tags)
        chips(R.id.cuisinesChipGroup)[0].performClick()
        assertEquals(listOf("bar"), vm.tags)
        onBackPressedDispatcher.onBackPressed(); idle()
        tap(R.id.categoriesToNextButton)

        // An address picked in the autocomplete field needs its postal code to go on.
        val pick = screen().childFragmentManager.findFragmentById(R.id.autocomplete_fragment)!!.view as EditText
        pick.setText("parkweg 5"); pick.onEditorAction(EditorInfo.IME_ACTION_SEARCH); idle()
        // The default answer has no postal code, so the picked address cannot be submitted.
        assertFalse(v(R.id.submit_with_address_btn).isEnabled)
        DeviceGeocoder.answer = listOf(address("3511 AB"))
        pick.onEditorAction(EditorInfo.IME_ACTION_SEARCH); idle()
        assertTrue(v(R.id.submit_with_address_btn).isEnabled)
        // From the autocomplete pick the street reads "5  Parkweg", with two spaces, while the
        // current-position path below gives "Parkweg 5".
        assertEquals(listOf("5  Parkweg", "Utrecht", "3511 AB", "Parkweg 5, Utrecht"), listOf(vm.placeStreet, vm.placeCity, vm.placeZip, vm.placeFullAddress))

        // The current position: the device's coordinates; no postal code gives an empty zip.
        deviceAt(52.1, 5.1); idle()
        // The current-location control is found by its text.
        val gps = ArrayList<View>().apply { window.decorView.findViewsWithText(this, getString(R.string.use_current_location), View.FIND_VIEWS_WITH_TEXT) }
        DeviceGeocoder.answer = listOf() // a position without an address stays on the step with an error
        gps.single().performClick(); idle()
        assertEquals(listOf(R.id.newPlaceLocationFragment, "Address not found"), listOf(at(), ShadowToast.getTextOfLatestToast()))
        ShadowToast.reset()
        DeviceGeocoder.answer = listOf(address(null))
        gps.single().performClick(); idle()
        assertEquals(R.id.newPlaceImagesFragment, at())
        // The location comes from the device, 52.1 and 5.1, not from the address's 52.09 and 5.12,
        // and a missing postal code gives an empty zip.
        assertEquals(listOf(GeoPoint(52.1, 5.1), "", "Parkweg 5"), listOf(vm.placeLocation, vm.placeZip, vm.placeStreet))

        // A typed address the geocoder can't match stays on the step with an error; one found without a postal code keeps the typed zip.
        onBackPressedDispatcher.onBackPressed(); idle()
        type(R.id.etStreetName, "parkweg 5"); type(R.id.etCityName, "utrecht"); type(R.id.etZIP, "3511")
        DeviceGeocoder.answer = listOf()
        tap(R.id.submit_with_address_btn)
        until { ShadowToast.getTextOfLatestToast() == "Address not found" }
        // After the failed lookup the spinner is hidden again and the step stays on screen.
        assertEquals(listOf(R.id.newPlaceLocationFragment, View.GONE), listOf(at(), vm.displaySpinner.value))
        DeviceGeocoder.answer = listOf(address(null))
        tap(R.id.submit_with_address_btn)
        until { at() == R.id.newPlaceImagesFragment }
        // The found address has no postal code, so the typed 3511 is kept.
        assertEquals("3511", vm.placeZip)
    }

    /** A photo whose file is gone: its upload fails. */
    private fun gone(): Uri = Uri.fromFile(File(app.cacheDir, "gone.png"))

    @Test
    fun failedUploadsStillReportTheLinksMadeAndTheError() {
        val vm = NewMerchantViewModel(app)
        val results = arrayListOf<Pair<Int, String?>>()
        // One of the two photos is missing: the callback gets one link and an error.
        vm.uploadFilesToFirebaseStorage("u1", "p1", listOf(photo(1), gone())) { g, e -> results += g.size to e }
        // Here the missing photo comes first and still one link is made, so a failure does not
        // stop the uploads after it.
        vm.imageUris.value = arrayListOf(gone(), photo(2))
        vm.uploadMerchantImages { g, e -> results += g.size to e }
        until { results.size == 2 }
        assertEquals(listOf(1, 1), results.map { it.first })
        assertTrue(results.all { it.second != null })
    }

    @Test
    fun editPlaceCanBeLeftWhileSavingAndShowsFailedSaves() {
        val uid = signedInUser()
        val id = place("Trattoria", 52.37, 4.90, listOf("bar"), uid)
        with(openEdit()) {
            val crashes = arrayListOf<Throwable>()
            // Catches exceptions thrown on this thread while the save finishes after the screen
            // was left, so the test can assert there were none.
            Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
            try {
                // Going back right after save leaves the edit screen before the save's result
                // arrives.
                v(R.id.saveDataBtn).performClick(); v(R.id.go_back).performClick()
                until { at() == R.id.detailsFragment && v(R.id.more_post_options).hasOnClickListeners() }
            } finally { Thread.currentThread().uncaughtExceptionHandler = null }
            assertEquals(listOf<Throwable>(), crashes)
            tap(R.id.more_post_options); choose(BUTTON_POSITIVE)
            until { findViewById<TextInputLayout>(R.id.editablePlaceName).editText!!.text.isNotEmpty() }

            // The place is gone from the server meanwhile: the update fails; the screen stays and shows the error.
            db.collection("merchants").document(id).delete(); idle()
            tap(R.id.saveDataBtn)
            until { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(listOf(R.id.editPlaceFragment, View.GONE), listOf(at(), v(R.id.progressBar).visibility))
            // A photo that fails to upload: nothing is saved, and the error shows.
            ShadowToast.reset()
            // A camera image whose file is missing makes its upload fail.
            MyApplication.newPlaceTempImgUri.value = gone()
            tap(R.id.saveDataBtn)
            until { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(listOf(R.id.editPlaceFragment, View.GONE), listOf(at(), v(R.id.progressBar).visibility))
        }
    }

    @Test
    fun placeUpdatesReportTheirSuccess() {
        // The place needs no author for the repository calls.
        val id = place("Trattoria", 52.37, 4.90)
        val repo = MerchantRepository()
        val main = shadowOf(Looper.getMainLooper())
        for (update in listOf(repo.editMerchant(id, "Roma", "", "", arrayListOf("bar"), arrayListOf(), "Pasta", arrayListOf()),
                repo.addMediaUrlsToMerchant(db.collection("merchants").document(id), listOf()))) {
            // Collecting runs off the main thread, while the update's task completes on the main
            // looper.
            val result = CoroutineScope(Dispatchers.IO).async { update.last() }
            // The update's task completes on the main thread, which then runs nothing else until the result is in.
            while (main.isIdle) Thread.sleep(5)
            // Runs just that task, then waits up to 10 seconds for the flow's last state to be
            // success(true).
            main.runOneTask()
            assertEquals(State.success(true), runBlocking { withTimeout(10_000) { result.await() } })
        }
    }
}
