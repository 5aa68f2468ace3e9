/*
 * Covers the place side of the app: the landing list with its search, the map with its markers,
 * card and refresh button, the place details screen with posts, photos, map and sharing, the
 * report sheet, and the repository's place search. Each test seeds places through the shared
 * `place` helper and usually starts the app with a simulated location fix at 52.37, 4.90, so
 * distances are measured from that point. The helpers build on each other: `openRow` lays out the
 * list, clicks a row and waits in `details`, and the `image` files feed both `gallery` entries and
 * the picked-photo URIs. Tests that sign in, swap the key or replace shared holders set that state
 * before launching.
 */
package me.besti.bestiapp

import android.app.Activity
import android.content.*
import android.graphics.Bitmap
import android.location.*
import android.net.Uri
import android.provider.MediaStore
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.*
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.GeoPoint
import me.besti.bestiapp.model.*
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.ui.fragments.merchantDetail.MerchantDetailFragment
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 7 (landing), 8 (map), 9 (place details), 16 (report dialog) and the place search they rest on. */
class PlaceJobsTest : AppTest() {
    /** Launches the app; the device's location provider then reports its position. */
    private fun launchAt(): HostActivity = launch().also {
        // The fix sits exactly where the "near" places are seeded, so their distance order follows
        // latitude alone.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.90; time = System.currentTimeMillis() })
        // Lets the app take in the new fix before a test reads the list or the map.
        idle()
    }

    /**
     * Idles after the click so navigation and other posted work have finished before the caller
     * checks the result.
     */
    private fun HostActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * Fails with a null-pointer error if the nav controller has no current destination.
     */
    private fun HostActivity.dest() = nav().currentDestination!!.id
    /**
     * Works only if `getMapAsync` calls back before it returns; otherwise reading the `lateinit`
     * map throws an uninitialized-property error.
     */
    private fun HostActivity.map(id: Int): GoogleMap {
        lateinit var map: GoogleMap
        (screen().childFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        return map
    }
    /**
     * Looks up a TextView under this view and returns its text as a plain String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The rows, after laying the list out in full. */
    private fun RecyclerView.rows(): List<View> {
        // OR-ing a size with `EXACTLY` builds an exact MeasureSpec, because the mode sits in the
        // top bits and the size in the low bits. The 5000px height lets every test row be laid out
        // at once.
        measure(1080 or View.MeasureSpec.EXACTLY, 5000 or View.MeasureSpec.EXACTLY)
        layout(0, 0, 1080, 5000)
        // `childCount` counts only the rows that were laid out, so rows beyond 5000px would be
        // missing.
        return List(childCount) { getChildAt(it) }
    }

    /**
     * Returns the text of view `id` in each laid-out row, top to bottom.
     */
    private fun RecyclerView.texts(id: Int) = rows().map { it.text(id) }

    /** Waits until the details screen shows the place and its posts. */
    private fun HostActivity.details(): View {
        // Returns the whole window's root view, so later id lookups search the entire screen and
        // not one fragment.
        until { findViewById<RecyclerView>(R.id.merchant_post_recycler)?.adapter != null }
        return window.decorView
    }

    private fun HostActivity.openRow(i: Int): View {
        val list = findViewById<RecyclerView>(R.id.merchants_recycler_view)
        // Waits until row `i` exists (the item count must be at least i + 1) before laying out and
        // clicking it.
        until { (list.adapter?.itemCount ?: 0) > i }
        list.rows()[i].performClick()
        return details()
    }

    /** An image file, as the gallery entries the app stores point at one. */
    private fun image(name: String): Map<String, String> {
        // Writes a real 8×8 PNG, so code that opens or uploads the URL finds an actual file.
        val f = java.io.File(app.filesDir, "$name.png")
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // `ref` is a storage-style path and `url` is the local file URI. Each name gives its own
        // file, so the same name yields the same URL.
        return mapOf("ref" to "images/$name.png", "url" to Uri.fromFile(f).toString(), "type" to "image/png")
    }

    /**
     * Writes the image file and returns its file URI.
     */
    private fun uri(name: String) = Uri.parse(image(name)["url"])
    /**
     * Replaces the place's whole `imageGallery` with one entry per name, in order, and returns the
     * write task.
     */
    private fun gallery(id: String, vararg names: String) =
        db.collection("merchants").document(id).update("imageGallery", names.map { image(it) })

    @Test
    fun landingListsNearbyPlacesSearchesAndOpensThem() {
        // Measured from the fix at 52.37: Near is 0°, Mid 0.08° (about 9 km) and Far 0.23° (about
        // 26 km) north, so nearest-first gives Near, Mid, Far.
        place("Far Cafe", 52.60, 4.90)
        place("Near Bakery", 52.37, 4.90, listOf("bakery"))
        place("Mid Cafe", 52.45, 4.90)
        val activity = launchAt()
        val list = activity.findViewById<RecyclerView>(R.id.merchants_recycler_view)
        until { list.adapter?.itemCount == 3 }
        assertEquals(listOf("Near Bakery", "Mid Cafe", "Far Cafe"), list.texts(R.id.restaurant_name))
        val search = activity.findViewById<EditText>(R.id.search)
        val empty = activity.findViewById<View>(R.id.empty_feed)
        // "caf" matches both cafes but not the bakery, and the filtered list keeps the
        // nearest-first order.
        search.setText("caf")
        until { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Mid Cafe", "Far Cafe"), list.texts(R.id.restaurant_name))
        search.setText("pizza")
        // A query with no match must both empty the list and show the empty-feed view.
        until { empty.visibility == View.VISIBLE && list.adapter!!.itemCount == 0 }
        search.setText("")
        // Clearing the query brings back all three places and hides the empty view again.
        until { list.adapter?.itemCount == 3 && empty.visibility == View.GONE }
        // Row 1 of the nearest-first list is Mid Cafe.
        assertEquals("Mid Cafe", activity.openRow(1).text(R.id.name_of_place_detail_screen))
        activity.tap(R.id.go_back)
        // This test never signs in, so the new-place button leads to `viewDialog` instead of the
        // add-place flow.
        activity.tap(R.id.newPlaceOpenBtn)
        assertEquals(R.id.viewDialog, activity.dest())
    }

    @Test
    fun newPlaceOpensTheAddPlaceFlowWhenSignedIn() {
        signedInUser()
        val activity = launch()
        activity.tap(R.id.newPlaceOpenBtn)
        // Signed in, the same button opens the first add-place screen.
        assertEquals(R.id.newPlaceNameFragment, activity.dest())
    }

    @Test
    fun mapShowsMarkersCardAndRefreshesTheVisibleArea() {
        // Ten cafes 0.00° to 0.09° north of the fix, plus Bar 0.001° south, make eleven places.
        // Cafe 9 is the farthest.
        repeat(10) { place("Cafe $it", 52.37 + it * 0.01, 4.90) }
        gallery(place("Bar", 52.369, 4.90, listOf("bar", "wine")), "bar")
        val activity = launchAt()
        activity.tap(R.id.mapFragment)
        val map = activity.map(R.id.map_fragment)
        until { map.markers.size == 10 }
        assertFalse(map.markers.any { it.title == "Cafe 9" }) // the farthest of 11; the server answers 10
        val refresh = activity.findViewById<View>(R.id.mapRefreshBtn)
        // The refresh button stays hidden until the camera has moved.
        assertEquals(View.GONE, refresh.visibility)
        val card = activity.findViewById<View>(R.id.mapItemDetails)
        // Taken before any marker is clicked, so a later change of drawable shows that the place's
        // photo has loaded.
        val noPhoto = card.findViewById<ImageView>(R.id.main_img).drawable
        map.click(map.markers.first { it.title == "Bar" })
        assertEquals(View.VISIBLE, card.visibility)
        // Name, address and the categories joined as "#bar, #wine" are what the card shows for
        // Bar.
        assertEquals(listOf("Bar", "1 Main St, Town", "#bar, #wine"), listOf(R.id.restaurant_name, R.id.addr, R.id.restaurant_type).map { card.text(it) })
        until { card.findViewById<ImageView>(R.id.main_img).drawable.let { it != null && it !== noPhoto } }
        val surface = activity.screen().childFragmentManager.findFragmentById(R.id.map_fragment)!!.requireView()
        // Actions 0, 2 and 1 are DOWN, MOVE and UP, giving a 300px leftward drag at y = 200.
        for ((action, x) in listOf(0 to 400f, 2 to 250f, 2 to 100f, 1 to 100f)) // a drag: down, move, move, up
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 200f, 0))
        assertEquals(View.VISIBLE, refresh.visibility)
        // Seeded at the moved camera's centre, so only a query for the new visible area can find
        // Harbour.
        place("Harbour", map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
        refresh.performClick()
        until { map.markers.any { it.title == "Harbour" } }
        // Every seeded title is distinct, so equal counts mean the refresh added no duplicate
        // markers.
        assertEquals(map.markers.size, map.markers.map { it.title }.distinct().size) // no marker twice
        // Clicking the Harbour marker loads its card, and clicking the card opens Harbour's
        // details.
        map.click(map.markers.last { it.title == "Harbour" })
        card.performClick()
        assertEquals("Harbour", activity.details().text(R.id.name_of_place_detail_screen))
    }

    /**
     * Adds a post under the place's `posts` subcollection, with a fixed author, a fixed ISO
     * timestamp and the place's id as its merchant.
     */
    private fun post(placeId: String, text: String) = db.collection("merchants/$placeId/posts").add(mapOf("postContent" to text,
        "postAuthorMetadata" to mapOf("id" to "u1", "name" to "Bo"), "postTimestamp" to "2024-03-01T12:00:00Z",
        "postMerchantMetadata" to mapOf("id" to placeId)))

    @Test
    fun detailsShowPlacePhotosPostsMapAndShare() {
        val id = place("Sun Cafe", 52.37, 4.90, listOf("cafe", "vegan"))
        // Two gallery images, so the details slider must hold two pages.
        gallery(id, "a", "b")
        post(id, "Great coffee"); post(id, "Nice staff")
        val activity = launchAt()
        val screen = activity.openRow(0)
        assertEquals("Sun Cafe", screen.text(R.id.name_of_place_detail_screen))
        // The description text comes from the `place` helper's seed for "Sun Cafe".
        assertEquals("About Sun Cafe", screen.text(R.id.description_detail_txt))
        val chips = activity.findViewById<ViewGroup>(R.id.detailsCatsChipGroup)
        // Chips show the categories in order, each with its first letter capitalized ("cafe"
        // becomes "Cafe").
        assertEquals(listOf("Cafe", "Vegan"), List(chips.childCount) { (chips.getChildAt(it) as TextView).text.toString() })
        assertEquals(2, activity.findViewById<ViewPager>(R.id.imageSlider).adapter!!.count)
        val posts = activity.findViewById<RecyclerView>(R.id.merchant_post_recycler)
        // Compared as sets, so the order of the posts does not matter.
        assertEquals(setOf("Great coffee", "Nice staff"), posts.texts(R.id.post_content_preview).toSet())
        // Only the date part is pinned; the time follows it after the space.
        assertTrue(posts.texts(R.id.post_date_txt).all { it.startsWith("Mar 1, 2024 ") })
        // The details map has one marker, and clicking it starts a `geo:` intent with the place's
        // coordinates.
        activity.map(R.id.map_fragment_description).let { it.click(it.markers.single()) }
        // The longitude 4.90 prints as "4.9" because it is formatted as a Double.
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith("geo:0,0?q=52.37,4.9("))
        activity.tap(R.id.merchantGeneralShareButton)
        // The share intent is wrapped in a chooser, and the inner intent travels in
        // `EXTRA_INTENT`.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/explore/$id"))
        // Signed out, the new-post text field is disabled.
        assertFalse(activity.findViewById<View>(R.id.filledTextFieldNewPost).isEnabled)
        activity.tap(R.id.postAddImgBtn) // signed out
        assertEquals(R.id.viewDialog, activity.dest())
        // Pressing No on the sign-in dialog closes it and leaves the details screen open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        idle()
        activity.tap(R.id.go_back)
        // Back from details returns to the landing screen.
        assertEquals(R.id.landingFragment, activity.dest())
    }

    @Test
    fun detailsNewPostWithPhotosAndInstagramShare() {
        // As in a fresh process: a screen an earlier test left open observes the old holder and would take the photo.
        MyApplication.newPostImageUri = MutableLiveData(null)
        // Signs in before launching, so the new-post controls on the details screen are enabled.
        signedInUser()
        val id = place("Sun Cafe", 52.37, 4.90)
        val activity = launchAt()
        activity.openRow(0)
        val text = activity.findViewById<TextInputLayout>(R.id.filledTextFieldNewPost).editText!!
        val submit = activity.findViewById<View>(R.id.newPostSbmtBtn)
        text.setText("  ")
        // Text made only of spaces keeps the submit button disabled.
        assertFalse(submit.isEnabled)
        activity.tap(R.id.postAddImgBtn)
        activity.tap(R.id.fabGalleryNewPost)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The gallery button launches the system photo picker for a result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        // Two picked images come back as ClipData items, the way a multi-select result returns
        // them.
        val picked = ClipData.newRawUri("", uri("p1")).apply { addItem(ClipData.Item(uri("p2"))) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = picked })
        val screen = activity.screen() as MerchantDetailFragment
        // The screen's view model must now hold both picked URIs.
        until { screen.viewModel.imageUris.value?.size == 2 }
        MyApplication.newPostImageUri.value = uri("cam") // as the camera sheet hands its photo back
        text.setText("Lovely terrace")
        activity.findViewById<CheckBox>(R.id.instaPostShareCheckbox).isChecked = true
        submit.performClick()
        val posts = "merchants/$id/posts"
        // Waits for both the stored post and the return to landing, since the save and the
        // navigation run separately.
        until { db.localDocuments(posts).isNotEmpty() && activity.dest() == R.id.landingFragment }
        val saved = db.localDocuments(posts).single()
        // Nested fields are read with dotted paths. The author name is the signed-in user's.
        assertEquals(listOf("Lovely terrace", "Ana", id), listOf("postContent", "postAuthorMetadata.name", "postMerchantMetadata.id").map { saved.get(it) })
        val photos = saved.get("imageGallery") as List<Map<String, String>>
        // Three photos: the two picked from the gallery plus the camera photo.
        assertEquals(3, photos.size)
        // Each stored URL must point at a file that exists.
        assertTrue(photos.all { java.io.File(Uri.parse(it["url"]).path!!).exists() })
        val insta = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // With the Instagram box checked, the app starts a chooser whose inner intent targets the
        // Instagram package.
        assertEquals("com.instagram.android", insta.`package`)
    }

    @Test
    fun detailsNewPostWithAFailedUploadShowsTheErrorAndSavesNothing() {
        signedInUser()
        val id = place("Sun Cafe", 52.37, 4.90)
        val activity = launchAt()
        activity.openRow(0)
        val gone = Uri.fromFile(java.io.File(app.cacheDir, "gone.png")) // a photo whose file is gone: its upload fails
        // Setting the shared holder hands the screen this missing file as its camera photo.
        MyApplication.newPostImageUri.value = gone
        activity.findViewById<TextInputLayout>(R.id.filledTextFieldNewPost).editText!!.setText("Lovely terrace")
        activity.tap(R.id.newPostSbmtBtn)
        // The failure is reported by a toast, so the test waits for one.
        until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // After the failure the screen stays on details and the progress bar is hidden again.
        assertEquals(listOf(R.id.detailsFragment, View.GONE), listOf(activity.dest(), activity.findViewById<View>(R.id.progressBarNewPost).visibility))
        assertTrue(db.localDocuments("merchants/$id/posts").isEmpty())
        // The same rule where a post's images are uploaded apart; with no image the answer comes at once.
        val results = arrayListOf<Pair<Int, String?>>()
        // Each call builds a fresh view model, so the two uploads share no state.
        val newPost = { me.besti.bestiapp.ui.fragments.addUserContent.NewPostViewModel(me.besti.bestiapp.repository.PostsRepository()) }
        // With no images the callback gets an empty list and a null error.
        newPost().uploadPostImages { l, e -> results += l.size to e }
        // One missing file and one real file: the real one uploads, and the error is still
        // reported.
        newPost().apply { imageUris = arrayListOf(gone, uri("p1")) }.uploadPostImages { l, e -> results += l.size to e }
        until { results.size == 2 }
        // Expected results: nothing uploaded with no error, then one upload with a non-empty
        // error.
        assertEquals(listOf(0 to null, 1 to true), results.map { it.first to it.second?.isNotEmpty() })
    }

    @Test
    fun leavingDetailsWhileTheyLoadEndsTheLoad() {
        place("Sun Cafe", 52.37, 4.90)
        val activity = launchAt()
        val list = activity.findViewById<RecyclerView>(R.id.merchants_recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val crashes = arrayListOf<Throwable>()
        // Anything thrown on this thread after the screen is left is collected here, so the test
        // can assert that nothing was thrown.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            list.rows()[0].performClick()
            // Back as soon as the screen shows, before its place and posts are in.
            repeat(100) { if (activity.findViewById<View>(R.id.go_back) == null) shadowOf(android.os.Looper.getMainLooper()).runOneTask() }
            activity.tap(R.id.go_back)
            // About one second of idling lets the loads finish and deliver their results after the
            // screen is gone.
            repeat(50) { Thread.sleep(20); idle() }
        } finally { Thread.currentThread().uncaughtExceptionHandler = null }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(R.id.landingFragment, activity.dest())
    }

    @Test
    fun reportPlaceSavesReasonAndTextThenCloses() {
        signedInUser()
        val id = place("Sun Cafe", 52.37, 4.90)
        val activity = launchAt()
        activity.openRow(0)
        activity.tap(R.id.more_post_options)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        // The sheet is shown through the parent fragment manager under this tag.
        val sheet = activity.screen().parentFragmentManager.findFragmentByTag("ReportModalBottomSheet")!!
        // Choosing "incorrect" stores the category "INC"; the item type for a place is "place".
        sheet.requireView().findViewById<View>(R.id.btnIncorrect).performClick()
        sheet.requireView().findViewById<EditText>(R.id.reportReasonText).setText("Closed for good")
        sheet.requireView().findViewById<View>(R.id.reportSubmitBtn).performClick()
        // Submitting closes the sheet, so waiting for it to leave also waits for the save.
        until { !sheet.isAdded }
        val report = db.localDocuments("reports").single()
        assertEquals(listOf(id, "place", "INC", "Closed for good"), listOf("itemID", "itemType", "category", "text").map { report.get(it) })
    }

    @Test
    fun searchMapsHitsIntoPlacesNearestFirstAndFailsWhenRefused() {
        val deli = place("Deli", 52.50, 4.90, listOf("vegan"), authorId = "u9")
        gallery(deli, "d")
        place("Cafe", 52.45, 4.90)
        // Sets the location directly, with no launch, so the repository measures distances from
        // 52.37, 4.90.
        MyApplication.currentLocation = LocationModel(52.37, 4.90, true)
        val repo = MerchantRepository()
        // "vegan" matches Deli's category. The expected gallery entry keeps only `ref` and `url`,
        // so the `type` key from `gallery` is not part of the mapped place.
        assertEquals(State.success(listOf(Merchant(arrayListOf(mapOf("ref" to "images/d.png", "url" to image("d")["url"]!!)), deli,
            "Deli", "Deli", "About Deli", GeoPoint(52.50, 4.90), "1 Main St, Town", arrayListOf("vegan"), "Town", "NL", 0, 0,
            "1000", "Main St", "u9"))), repo.getMerchantsByName("vegan").result())
        // "about" matches both descriptions. Cafe (0.08° away) comes before Deli (0.13°).
        assertEquals(listOf("Cafe", "Deli"), (repo.getMerchantsByName("about").result() as State.Success).data.map { it.name })
        // A search with no hits succeeds with an empty list, not a failure.
        assertEquals(State.success(listOf<Merchant>()), repo.getMerchantsByName("pizza").result())
        // A wrong key makes the search service refuse the query, which must surface as `Failed`.
        TypeSenseAPI.key = "wrong"
        try {
            assertTrue(repo.getAllMerchants(52.37, 4.90).result() is State.Failed)
        } finally { TypeSenseAPI.key = typesense.TypesenseServer.key }
        // An id with no place behind it yields `Failed`.
        assertTrue(repo.getOneMerchant("gone").result() is State.Failed)
    }
}
