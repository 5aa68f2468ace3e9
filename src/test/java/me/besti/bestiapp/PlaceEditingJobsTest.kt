package me.besti.bestiapp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.GeoPoint
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.util.Locale
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.MyApplication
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

/** Jobs 12 and 13 (add a place, edit a place) and the rules they rest on. */
@Config(shadows = [PlaceEditingJobsTest.DeviceGeocoder::class], qualifiers = "h1000dp")
class PlaceEditingJobsTest : AppTest() {
    /** The device's geocoder: every lookup gets [answer]; names asked for are kept (Robolectric's own keeps answers per instance). */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> = answer
        @Implementation fun getFromLocationName(name: String, max: Int, a: Double, b: Double, c: Double, d: Double): List<Address> =
            answer.also { asked += name }
        @Implementation fun getFromLocationName(name: String, max: Int, l: Geocoder.GeocodeListener) =
            l.onGeocode(getFromLocationName(name, max, 0.0, 0.0, 0.0, 0.0))
        companion object { var answer = listOf<Address>(); val asked = arrayListOf<String>() }
    }

    /** Also starts Picasso's provider, as the device does for the providers the manifest declares. */
    @Before
    fun noAnswers() {
        DeviceGeocoder.answer = listOf(); DeviceGeocoder.asked.clear()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun until(done: () -> Boolean) { repeat(300) { idle(); if (done()) return; Thread.sleep(10) }; assertTrue("timed out", done()) }
    private fun HostActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun HostActivity.field(id: Int): EditText = findViewById<TextInputLayout>(id).editText!!
    private fun HostActivity.at() = nav().currentDestination!!.id

    /** Answers the screen's open request (gallery, camera) with [data]. */
    private fun HostActivity.answer(data: Intent) {
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        idle()
    }

    private fun png(name: String, color: Int): Uri = Uri.fromFile(File(app.cacheDir, "$name.png").apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    private fun address(street: String, no: String, city: String, zip: String?, lat: Double, lon: Double) = Address(Locale.US).apply {
        thoroughfare = street; featureName = no; subThoroughfare = no; locality = city; postalCode = zip
        countryName = "Netherlands"; countryCode = "NL"; latitude = lat; longitude = lon
        setAddressLine(0, "$street $no, ${zip ?: ""} $city")
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    private fun bytes(uri: String) = File(Uri.parse(uri).path!!).readBytes().toList()

    private fun stored() = db.localDocuments("merchants").single()

    @Test
    fun newPlaceWalksEveryStepAndIsSavedWithItsPhotos() {
        val uid = signedInUser()
        val activity = launch()
        until { MyApplication.currentUser.value != null }
        activity.tap(R.id.newPlaceOpenBtn)
        assertEquals(R.id.newPlaceNameFragment, activity.at())
        activity.field(R.id.newPlaceNameTextField).setText("  ")
        assertEquals(app.getString(R.string.cannot_be_empty), activity.findViewById<TextInputLayout>(R.id.newPlaceNameTextField).error)
        assertFalse(activity.findViewById<View>(R.id.nameToDescriptionNextButton).isEnabled)
        activity.field(R.id.newPlaceNameTextField).setText("café du parc")
        activity.tap(R.id.nameToDescriptionNextButton)
        activity.field(R.id.newPlaceDescriptionTextField).setText("Coffee by the park")
        activity.tap(R.id.descriptionToCategoryNextButton)

        val hashtag = activity.findViewById<TextInputLayout>(R.id.newHashtagTextField)
        for (tag in listOf("cafe", "terrace", "cafe")) {
            hashtag.editText!!.setText(tag)
            hashtag.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        }
        assertEquals(listOf("cafe", "terrace"), activity.findViewById<ChipGroup>(R.id.catsChipGroup).let { g -> List(g.childCount) { (g.getChildAt(it) as Chip).text.toString() } })
        activity.tap(R.id.categoriesToNextButton)

        DeviceGeocoder.answer = listOf(address("Parkweg", "5", "Utrecht", "3511 AB", 52.09, 5.12))
        activity.findViewById<EditText>(R.id.etStreetName).setText("parkweg 5")
        activity.findViewById<EditText>(R.id.etCityName).setText("utrecht")
        assertFalse(activity.findViewById<View>(R.id.submit_with_address_btn).isEnabled)
        activity.findViewById<EditText>(R.id.etZIP).setText("3511")
        activity.tap(R.id.submit_with_address_btn)
        assertEquals(listOf("parkweg 5,  utrecht, 3511"), DeviceGeocoder.asked)
        assertEquals(R.id.newPlaceImagesFragment, activity.at())

        assertFalse(activity.findViewById<View>(R.id.placeSubmitImgBtn).isEnabled)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val photos = listOf(png("a", -65536), png("b", -16711936))
        for (p in photos) {
            activity.tap(R.id.selectPhotoMr)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.pick_from_gallery_btn).performClick()
            activity.answer(Intent().setData(p))
        }
        val grid = activity.findViewById<RecyclerView>(R.id.addedImgRecycler)
        until { grid.adapter!!.itemCount == 2 }
        activity.tap(R.id.selectPhotoMr)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pick_from_gallery_btn).performClick()
        activity.answer(Intent().setData(png("c", -16776961)))
        until { grid.adapter!!.itemCount == 3 }
        grid.laidOut().getChildAt(2).findViewById<View>(R.id.removeImage).performClick()
        until { grid.adapter!!.itemCount == 2 }
        activity.tap(R.id.placeSubmitImgBtn)
        until { activity.at() == R.id.landingFragment }

        until { (stored().get("imageGallery") as List<*>).size == 2 }
        val place = stored()
        assertEquals("Café Du Parc", place.get("name"))
        assertEquals("Cafe Du Parc", place.get("nameASCII"))
        assertEquals("Coffee by the park", place.get("description"))
        assertEquals(listOf("cafe", "terrace"), place.get("tags"))
        assertEquals(GeoPoint(52.09, 5.12), place.get("location"))
        assertEquals(listOf("Parkweg 5, 3511 AB Utrecht", "Parkweg 5", "Utrecht", "3511 AB", "Netherlands", uid),
            listOf("readable_address", "street", "city", "zip", "country", "authorId").map { place.get(it) })
        val gallery = place.get("imageGallery") as List<Map<String, String>>
        assertEquals(photos.map { bytes(it.toString()) }, gallery.map { bytes(it["url"]!!) })
        assertTrue(gallery.all { it["ref"]!!.startsWith("images/merchants/${place.id}/") })
    }

    @Test
    fun editPlaceFromDetailsSavesFieldsTagsAndPhotos() {
        val uid = signedInUser()
        val id = place("Cafe Uno", 52.37, 4.90, listOf("cafe", "bar"), uid)
        NewMerchantViewModel(app).uploadFilesToFirebaseStorage(uid, id, listOf(png("a", -65536), png("b", -16711936))) { g, _ ->
            db.collection("merchants").document(id).update(mapOf("imageGallery" to g))
        }
        until { (stored().get("imageGallery") as List<*>).size == 2 }
        val (a, b) = (stored().get("imageGallery") as List<Map<String, String>>)
        val activity = launch()
        until { MyApplication.currentUser.value != null }
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.90; time = System.currentTimeMillis() })
        val list = activity.findViewById<RecyclerView>(R.id.merchants_recycler_view)
        until { list.adapter?.itemCount == 1 }
        list.laidOut().getChildAt(0).performClick()
        until { activity.findViewById<TextView>(R.id.name_of_place_detail_screen)?.text.toString() == "Cafe Uno" }
        activity.tap(R.id.more_post_options)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.editPlaceFragment, activity.at())
        until { activity.field(R.id.editablePlaceName).text.toString() == "Cafe Uno" }

        activity.field(R.id.editablePlaceName).setText("Cafe Uno Centraal")
        activity.field(R.id.editablePlaceWebsite).setText("https://uno.example")
        activity.field(R.id.editablePlacePhone).setText("0301234567")
        activity.field(R.id.newPlaceDescriptionTextField).setText("Coffee and cake")
        val cats = activity.findViewById<ChipGroup>(R.id.catsChipGroup)
        assertEquals(listOf("cafe", "bar"), List(cats.childCount) { (cats.getChildAt(it) as Chip).text.toString() })
        cats.getChildAt(1).performClick()
        activity.findViewById<RecyclerView>(R.id.existingImgRecycler).laidOut().getChildAt(0).findViewById<View>(R.id.removeImage).performClick()
        idle()
        assertFalse(File(Uri.parse(a["url"]).path!!).exists())

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        activity.tap(R.id.selectImgsBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        activity.answer(Intent().setData(png("c", -16776961)))
        activity.tap(R.id.selectImgsBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        MyApplication.newPlaceTempImgUri.value = png("d", -1) // what the camera sheet hands back
        activity.tap(R.id.saveDataBtn)
        until { activity.at() == R.id.detailsFragment }

        val place = stored()
        assertEquals(listOf("Cafe Uno Centraal", "https://uno.example", "0301234567", "Coffee and cake", listOf("cafe")),
            listOf("name", "webAddress", "phoneNumber", "description", "tags").map { place.get(it) })
        val gallery = place.get("imageGallery") as List<Map<String, String>>
        assertEquals(3, gallery.size)
        assertEquals(b, gallery[0])
        assertTrue(gallery.all { File(Uri.parse(it["url"]).path!!).exists() })
    }
}
