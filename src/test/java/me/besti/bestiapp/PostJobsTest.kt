/*
 * Covers the post side of the app: the feed rows with likes, options and deletion, the post
 * details screen, the camera sheet that takes a profile photo, `FirestoreUtil`'s like and delete
 * calls, and the post adapter and slider on rebinding. Posts are seeded through `post`, which
 * lazily creates the "Cafe Uno" place on first use and can upload local files to Storage as the
 * post's photos. Screen tests sign in where needed, launch, wait for the current user in `ready`,
 * then open the feed in `openFeed` and find views by a row's text in `row`. `get` and `kept` read
 * Firestore documents and Storage objects after idling, so checks see the finished writes.
 */
package me.besti.bestiapp

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.firebase.storage.FirebaseStorage
import com.smarteist.autoimageslider.SliderView
import java.io.File
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.model.UserModel
import me.besti.bestiapp.repository.PostsRepository
import me.besti.bestiapp.ui.fragments.feed.PostAdapter
import me.besti.bestiapp.ui.helpers.CameraModalSheet
import me.besti.bestiapp.ui.helpers.imageSlider.ImgSliderAdapter
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** Feed, post details, camera sheet; a tall screen shows all test posts. */
@Config(qualifiers = "h1000dp")
class PostJobsTest : AppTest() {
    /** Runs the main looper until [done] (repositories and CameraX use other threads). */
    private val cafe by lazy { place("Cafe Uno", 52.0, 4.0) }

    /**
     * Waits until the signed-in user has loaded, so like and option checks see the user's state.
     */
    private fun HostActivity.ready() = apply { until { MyApplication.currentUser.value != null } }

    /**
     * Idles so the read completes. `Task.result` throws if the task has not finished or has
     * failed.
     */
    private fun get(collection: String, id: String) = db.collection(collection).document(id).get().also { idle() }.result

    /**
     * Reading metadata succeeds only while the object exists in Storage, which makes this an
     * existence check.
     */
    private fun kept(ref: String) = FirebaseStorage.getInstance().getReference(ref).metadata.also { idle() }.isSuccessful

    /** A post on the cafe as the new-post screen stores it, with [images] photos in Storage. */
    private fun post(text: String, authorId: String, images: Int = 0): String {
        // With `images` = 0 the range is empty and the gallery stays empty. Each photo is a
        // three-byte file uploaded to `posts/<text>/<i>.png`.
        val gallery = (1..images).map { i ->
            val file = Uri.fromFile(File(app.cacheDir, "$i.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
            FirebaseStorage.getInstance().getReference("posts/$text/$i.png").putFile(file)
            mapOf("ref" to "posts/$text/$i.png", "url" to file.toString())
        }
        // A document with a generated id under the cafe's posts. Referencing `cafe` here creates
        // the place on first use.
        val doc = db.collection("merchants").document(cafe).collection("posts").document()
        doc.set(mapOf("postContent" to text, "postAuthorMetadata" to mapOf("id" to authorId, "name" to "Bob", "imgUrl" to ""),
            "postTimestamp" to "2024-03-01T17:05:00Z", "imageGallery" to gallery, "postMerchantMetadata" to mapOf("id" to cafe),
            "postReactions" to 0L))
        idle()
        return doc.id
    }

    private fun openFeed(activity: HostActivity, rows: Int): RecyclerView {
        activity.findViewById<View>(R.id.feedFragment).performClick()
        // Waits for exactly `rows` laid-out rows; the tall screen qualifier lets every seeded post
        // fit.
        until { activity.findViewById<RecyclerView>(R.id.posts_recycler_view)?.childCount == rows }
        return activity.findViewById(R.id.posts_recycler_view)
    }

    /**
     * Finds the row showing `text`, then the view `id` inside it. Throws if no row shows that
     * text.
     */
    private fun RecyclerView.row(text: String, id: Int) =
        children.first { it.findViewById<TextView>(R.id.post_content_preview).text == text }.findViewById<View>(id)

    @Test
    fun feedLikesUnlikesAndDeletesOwnPost() {
        val uid = signedInUser()
        val own = post("Great coffee", uid, images = 2)
        val other = post("Nice view", "bob")
        val activity = launch().ready()
        val list = openFeed(activity, 2)
        // Each call toggles the like on "Nice view" and returns the shown count, the stored count
        // and the user's liked list.
        fun like() = list.row("Nice view", R.id.like_layout).performClick().let { idle()
            listOf((list.row("Nice view", R.id.post_reactions_number) as TextView).text.toString(),
                get("posts", other).get("postReactions"), get("users", uid).get("likedPosts"))
        }
        // The first like gives 1 everywhere and lists the post. The second like undoes it, back to
        // 0 and an empty list.
        assertEquals(listOf("1", 1L, listOf(other)), like())
        assertEquals(listOf("0", 0L, listOf<String>()), like())

        // Only the author gets the options: report, then delete.
        assertEquals(View.GONE, list.row("Nice view", R.id.post_options_btn).visibility)
        // Opens the options dialog on the user's own post and presses the given button.
        fun choose(button: Int) = list.row("Great coffee", R.id.post_options_btn).performClick()
            .let { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); idle() }
        choose(DialogInterface.BUTTON_NEUTRAL)
        val report = activity.screen().parentFragmentManager.findFragmentByTag("ReportModalBottomSheet")!!
        // The report sheet receives the post's id in its `itemID` argument.
        assertEquals(own, report.requireArguments().getString("itemID"))
        // The negative button deletes the post.
        choose(DialogInterface.BUTTON_NEGATIVE)
        until { list.childCount == 1 }
        assertEquals("Nice view", list.getChildAt(0).findViewById<TextView>(R.id.post_content_preview).text)
        // The post document and both of its photos must be gone.
        assertEquals(listOf(false, false, false), listOf(get("posts", own).exists()) + (1..2).map { kept("posts/Great coffee/$it.png") })
    }

    @Test
    fun signedOutLikeAsksToSignIn() {
        post("Nice view", "bob")
        val activity = launch()
        openFeed(activity, 1).row("Nice view", R.id.like_layout).performClick()
        idle()
        // Signed out, a like leads to the sign-in dialog instead of changing counts.
        assertEquals(R.id.viewDialog, activity.nav().currentDestination!!.id)
    }

    @Test
    fun emptyFeedShowsEmptyState() {
        val activity = launch()
        activity.findViewById<View>(R.id.feedFragment).performClick()
        // With no posts the feed shows its empty view.
        until { activity.findViewById<View>(R.id.empty_feed)?.visibility == View.VISIBLE }
    }

    @Test
    fun tappingPostOpensItsDetails() {
        val uid = signedInUser()
        post("Great coffee", uid, images = 2)
        post("Nice view", "bob")
        val activity = launch().ready()
        openFeed(activity, 2).row("Great coffee", R.id.post_card_view).performClick()
        idle()
        // Tapping the card navigates to post details.
        assertEquals(R.id.postDetailsFragment, activity.nav().currentDestination!!.id)
        until { activity.findViewById<TextView>(R.id.post_content_preview).text == "Great coffee" }
        // Both uploaded photos appear in the details slider.
        assertEquals(2, activity.findViewById<SliderView>(R.id.imageSliderPost).adapter!!.count)
        activity.findViewById<View>(R.id.more_post_options).performClick()
        // The details options menu offers "Update" first.
        assertEquals("Update", ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).title)
    }

    /** CameraX's provider is process-wide: start it anew. */
    private fun restartCameraX() =
        ProcessCameraProvider.getInstance(app).let { until { it.isDone }; it.get().shutdownAsync() }.let { until { it.isDone } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the photo the profile screen shows
    fun cameraSheetTakesProfilePhoto() {
        // A back and a front camera, as Robolectric's camera shadows offer them to CameraX.
        listOf(CC.LENS_FACING_BACK, CC.LENS_FACING_FRONT).forEachIndexed { id, facing ->
            val c = ShadowCameraCharacteristics.newCameraCharacteristics()
            // Each camera gets a facing, the LIMITED hardware level, a 90° sensor orientation and
            // three output formats at 640×480. The ids are "0" and "1".
            Shadow.extract<ShadowCameraCharacteristics>(c).apply {
                set(CC.LENS_FACING, facing)
                set(CC.INFO_SUPPORTED_HARDWARE_LEVEL, CC.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
                set(CC.SENSOR_ORIENTATION, 90)
                set(CC.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .apply { listOf(33, 34, 35).forEach { addOutputSize(it, Size(640, 480)) } }.build())
            }
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$id", c)
        }
        // Restarts the provider after the cameras are added, so it finds both of them.
        restartCameraX()
        signedInUser()
        val activity = launch().ready()
        activity.findViewById<View>(R.id.profileFragment).performClick()
        idle()
        // The camera permission is granted before the sheet opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.selectPhoto).performClick()
        activity.findViewById<View>(R.id.fabCamera).performClick()
        idle()
        fun sheet() = activity.screen().parentFragmentManager.findFragmentByTag(CameraModalSheet.TAG)
        val sheet = sheet()!!.requireView()
        val camera = sheet.findViewById<PreviewView>(R.id.view_finder).controller!!
        // The sheet starts on the back lens, and the switch button moves it to the front lens.
        until { camera.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_BACK }
        sheet.findViewById<View>(R.id.camera_switch_button).performClick()
        until { camera.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_FRONT }
        sheet.findViewById<View>(R.id.camera_capture_button).performClick()
        idle()
        // Robolectric's camera delivers no frames: finish the shot CameraX issued as its pipeline does.
        val capture = CameraController::class.java.getDeclaredField("mImageCapture").apply { isAccessible = true }.get(camera)
        val shot = (ImageCapture::class.java.getDeclaredField("mTakePictureManager").apply { isAccessible = true }
            .get(capture) as TakePictureManager).capturingRequest!!
        val photo = shot.takePictureRequest.outputFileOptions!!.file!!
        // Writes a 6×4 JPEG into the file the request asked for, then reports the shot as captured
        // and finished with that file's URI.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        shot.onImageCaptured()
        shot.onFinalResult(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        idle()
        // Once the photo is delivered, the sheet closes.
        assertNull(sheet())
        val shown = (activity.findViewById<ImageView>(R.id.profileImage).drawable as BitmapDrawable).bitmap
        // The profile image must be the 6×4 picture just written.
        assertEquals(listOf(6, 4), listOf(shown.width, shown.height))
        // The profile photo must not appear in the sign-up, new-post or new-place photo holders.
        with(MyApplication) { assertEquals(listOf(null, null, null), listOf(profileCameraImgSignUp.value, newPostImageUri.value, newPlaceTempImgUri.value)) }
        // Restarts the provider again, so later tests do not reuse this test's cameras.
        restartCameraX()
    }

    @Test
    fun reactToPostTogglesEachPostApart() {
        val uid = signedInUser()
        val a = Post(post("A", "bob"), postMerchantMetadata = mapOf("id" to cafe), postReactions = 4)
        val b = Post(post("B", "bob"), postMerchantMetadata = mapOf("id" to cafe))
        val user = UserModel(userID = uid, likedPosts = arrayListOf())
        // Toggling a, b, a takes a from 4 to 5 and back to 4, takes b from 0 to 1, and leaves only
        // b in the liked list.
        listOf(a, b, a).forEach { FirestoreUtil.reactToPost(it, user) }
        // The stored count for a ends at 4 although its document began at 0, so the store follows
        // the model's count.
        assertEquals(listOf(4, 1, listOf(b.id), 4L, 1L, listOf(b.id)), listOf(a.postReactions, b.postReactions, user.likedPosts,
            get("posts", a.id).get("postReactions"), get("posts", b.id).get("postReactions"), get("users", uid).get("likedPosts")))
    }

    @Test
    fun deletePostRemovesOnlyItsOwnPhotos() {
        val id = post("A", "bob", images = 2)
        post("B", "bob", images = 1)
        var deleted: Boolean? = null
        // The id is not a stored field, so it is set on the object after `toObject`.
        FirestoreUtil.deletePost(get("posts", id).toObject(Post::class.java)!!.apply { this.id = id }) { deleted = it }
        idle()
        assertEquals(listOf(true, false), listOf(deleted, get("posts", id).exists()))
        // Only post A's two photos are removed; B's photo stays.
        assertEquals(listOf(false, false, true), listOf("A/1", "A/2", "B/1").map { kept("posts/$it.png") })
    }

    @Test
    fun feedRowsShowLikesPhotosAndOptions() {
        val uid = signedInUser()
        val liked = post("Liked", "bob", images = 1)
        post("Mine", uid)
        // Marks "Liked" as liked by the user before launch, so the row shows the liked icon.
        db.collection("users").document(uid).update("likedPosts", listOf(liked))
        val list = openFeed(launch().ready(), 2)
        // Liked (bob's, one photo): liked icon, slider shown, options disabled. Mine (no photo):
        // unliked icon, slider hidden, options enabled.
        assertEquals(listOf(R.drawable.blogo, View.VISIBLE, false, R.drawable.besti_like_unliked, View.GONE, true),
            listOf("Liked", "Mine").flatMap { listOf(shadowOf((list.row(it, R.id.bestiLikeIcon) as ImageView).drawable).createdFromResId,
                list.row(it, R.id.imageSliderPost).visibility, list.row(it, R.id.post_options_btn).isEnabled) })
    }

    @Test
    fun postsRepositoryTellsPostsApartAndFailsADeleteWithoutItsPlace() {
        post("A", "bob"); post("B", "bob")
        val posts = (PostsRepository().getAllPosts().result() as State.Success).data
        // Two different posts must not compare equal.
        assertNotEquals(posts[0], posts[1])
        // A post with no place metadata cannot be deleted, and the repository reports `Failed`.
        assertTrue(PostsRepository().deleteOnePost(Post("x")).result() is State.Failed)
    }

    @Test
    fun reboundRowsAndSlidesShowOnlyTheirOwnContent() {
        val activity = launch()
        val posts = listOf(Post("a", "A", mapOf("name" to "Bob", "imgUrl" to "file:///bob.png"),
            imageGallery = arrayListOf(mapOf("url" to "file:///1.mp4", "type" to "video/mp4"))), Post("b", "B", mapOf("name" to "Eve")))
        val adapter = PostAdapter(MutableLiveData(posts), {}, activity.supportFragmentManager)
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Binds the same holder to a post with a video and an avatar, then to a post with neither.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // After the rebind, the first post's slider and avatar must not remain: the slider is
        // hidden and the blank avatar is shown.
        assertEquals(listOf(View.GONE, R.drawable.bestiavatarblank), listOf(row.binding.imageSliderPost.visibility,
            row.binding.userPostImg.drawable?.let { shadowOf(it).createdFromResId }))
        // A slide the slider binds again lets go of its earlier player.
        val slides = ImgSliderAdapter(activity, posts[0].imageGallery!!)
        val slide = slides.onCreateViewHolder(FrameLayout(activity))
        slides.onBindViewHolder(slide, 0)
        var released = false
        (slide.videoView.player as com.google.android.exoplayer2.ExoPlayer).addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released = true }
        })
        // Binding the same slide again must release the player from the first bind.
        slides.onBindViewHolder(slide, 0)
        until { released }
    }

    @Test
    fun leavingFeedOrPostBeforeItLoadsLeavesItsViewAlone() {
        val activity = launch()
        // The child fragment manager of the main nav host runs the screen transactions, so they
        // can be forced to complete at once.
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)!!.childFragmentManager
        fun leftAtOnce(destination: Int, args: Bundle? = null): View {
            // Navigates, takes the new screen's view, pops it right away, then idles about half a
            // second so any late load finishes.
            activity.nav().navigate(destination, args)
            host.executePendingTransactions()
            val view = activity.screen().requireView()
            activity.nav().popBackStack()
            host.executePendingTransactions()
            repeat(50) { idle(); Thread.sleep(10) }
            return view
        }
        // A feed load that finishes after leaving must not show the empty view on the left screen.
        assertEquals(View.GONE, leftAtOnce(R.id.feedFragment).findViewById<View>(R.id.empty_feed).visibility)
        val id = post("Great coffee", "bob")
        // A post load that finishes after leaving must not fill in the left screen's text.
        assertEquals("", leftAtOnce(R.id.postDetailsFragment, Bundle().apply { putString("id", id) })
            .findViewById<TextView>(R.id.post_content_preview).text.toString())
    }
}
