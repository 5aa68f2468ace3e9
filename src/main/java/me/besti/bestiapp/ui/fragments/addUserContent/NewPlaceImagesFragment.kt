/*
 * Lets the user attach photos and videos to a new place, taken from the document picker, a camera
 * still or a video recording. onOptionSelected, the BottomSheetListener callback, starts one of
 * three activity-result launchers. Each launcher result becomes a PickedMedia with a thumbnail and
 * is appended to the mediaAttachments list of the activity-scoped view model. The fragment
 * observes that list to refresh the thumbnail grid and to enable the submit button. Removing an
 * item from the grid goes back through the view model. The navigateToLanding flag drives
 * navigation to the landing screen, and doneNavigating resets the flag afterwards.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.CallbackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.besti.bestiapp.databinding.AddPlaceImagesBinding
import me.besti.bestiapp.model.PickedMedia
import me.besti.bestiapp.ui.helpers.ImageSourceModalSheet
import me.besti.bestiapp.ui.helpers.imagesAddedGrid.ImageAddedRecyclerViewAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Request code used when the add-media button asks for the camera permission.
 */
private const val REQ_CAPTURE = 100

class NewPlaceImagesFragment() : Fragment(), BottomSheetListener {
    private var mCallbackManager: CallbackManager? = null
    private val newMerchantViewModel: NewMerchantViewModel by activityViewModels()
    private lateinit var binding: AddPlaceImagesBinding
    /**
     * Every permission in this array must be granted before the media source sheet opens.
     */
    private val permissions = arrayOf(android.Manifest.permission.CAMERA)
    /**
     * recordVideo sets this before launching the capture, and the capture callback reads it,
     * because CaptureVideo reports only success and not the URI.
     */
    private lateinit var videoUri: Uri
    private lateinit var imageAddedRecyclerViewAdapter: ImageAddedRecyclerViewAdapter
    /**
     * The uri is null when the picker is cancelled. The thumbnail is built on Dispatchers.IO
     * because it reads the content through the resolver. This works because
     * addPickedMediaToViewModel posts its list instead of setting it directly.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                Log.d("test123", "Picked media URI: $uri")
                // The MIME type check runs on the main thread before the coroutine starts.
                val isVideo = checkIsVideo(uri,requireContext())
                lifecycleScope.launch(Dispatchers.IO) {
                    val thumbnail = generateThumbnail(uri, isVideo)
                    val newPickedMedia = PickedMedia(
                        isVideo = isVideo, thumbnail = thumbnail, originalUri = uri
                    )
                    addPickedMediaToViewModel(newPickedMedia)
                }
            }
        }

    /**
     * The preview bitmap is saved to shared storage to get a URI. The same bitmap, unscaled,
     * serves as the thumbnail.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
            if (bitmap != null) {
                Log.d("test123", "Received photo bitmap")
                val uri = saveBitmapAndGetUri(bitmap)
                addPickedMediaToViewModel(
                    PickedMedia(
                        isVideo = false,
                        thumbnail = bitmap,
                        originalUri = uri
                    )
                )
            }

        }
    /**
     * success is false on cancel or failure. The thumbnail here is built on the main thread,
     * unlike the picker path.
     */
    private val recordVideoLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { success ->
            if (success) {
                Log.d("VideoCapture", "Video saved to $videoUri")
                val thumbnail = generateVideoThumbnail(videoUri, requireContext())
                val newPickedMedia = PickedMedia(
                    isVideo = true, thumbnail = thumbnail, originalUri = videoUri
                )
                addPickedMediaToViewModel(
                    newPickedMedia
                )
            } else {
                Log.d("VideoCapture", "Video capture failed or cancelled")
            }
        }

    /**
     * Option strings other than these three are ignored.
     */
    override fun onOptionSelected(option: String) {
        when (option) {
            "pickMedia" -> {
                pickMedia()
            }

            "takePhoto" -> {
                takePhoto()
            }

            "recordVideo" -> {
                recordVideo()
            }

        }
    }

    private fun pickMedia() {
        pickMediaLauncher.launch(arrayOf("image/*", "video/*"))
    }

    private fun takePhoto() {
        takePhotoLauncher.launch(null)
    }

    private fun recordVideo() {
        // The order matters: videoUri must be assigned before launch, or the callback would read
        // an uninitialised lateinit.
        videoUri = prepareVideoUri()
        recordVideoLauncher.launch(videoUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts empty, and the mediaAttachments observer fills it. setupObservers
        // runs earlier, in onCreateView, but LiveData delivers values only once the view lifecycle
        // is started, so by then this adapter already exists.
        imageAddedRecyclerViewAdapter = ImageAddedRecyclerViewAdapter(ArrayList()) {
            newMerchantViewModel.removeMediaAttachment(it)
        }
        binding.addedImgRecycler.apply {
            // Thumbnails sit in a vertical grid of four columns.
            layoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
            adapter = imageAddedRecyclerViewAdapter

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCallbackManager = CallbackManager.Factory.create()
        // Inflate the layout for this fragment

        binding = AddPlaceImagesBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setNewMerchantViewModel(newMerchantViewModel)
        binding.progressBar.visibility = View.GONE
        setupListeners()
        setupObservers()
        return binding.root
    }

    private fun setupListeners() {
        binding.selectPhotoMr.setOnClickListener {
            val modalSheet = ImageSourceModalSheet()
            // The sheet only opens when CAMERA is already granted. Otherwise permissions are
            // requested with REQ_CAPTURE and the user must tap again once they are granted.
            if (isPermissionsAllowed(permissions, true, REQ_CAPTURE)) modalSheet.show(
                childFragmentManager,
                modalSheet.tag
            )

        }
    }

    private fun setupObservers() {
        // Submit is enabled only while at least one attachment exists. Removing the last item
        // therefore disables it again.
        newMerchantViewModel.mediaAttachments.observe(viewLifecycleOwner) {
            binding.placeSubmitImgBtn.isEnabled = !it.isNullOrEmpty()
        }
        newMerchantViewModel.navigateToLanding.observe(viewLifecycleOwner) { response ->
            if (response) {
                val action =
                    NewPlaceImagesFragmentDirections.actionNewPlaceToLanding()
                findNavController().navigate(action)
                newMerchantViewModel.doneNavigating()
            }
        }
        // This is a second observer on the same LiveData. Both run on each change.
        newMerchantViewModel.mediaAttachments.observe(viewLifecycleOwner) { mediaList ->
            mediaList?.let {
                imageAddedRecyclerViewAdapter.updateData(it)
            }
        }


    }


    /**
     * Returns true only when every listed permission is granted. When a request is allowed and the
     * request code is -1, it throws. The request goes out after the check, so the result reflects
     * the state before asking. For example, with CAMERA denied this returns false, the request is
     * issued and the sheet stays closed.
     */
    private fun isPermissionsAllowed(
        permissions: Array<String>,
        shouldRequestIfNotAllowed: Boolean = false,
        requestCode: Int = -1
    ) = permissions.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }.also { arePermissionsAllowed ->
        if (!arePermissionsAllowed && shouldRequestIfNotAllowed)
            if (requestCode == -1)
                throw RuntimeException("Send request code in third parameter")
            else
                requestRequiredPermissions(
                    permissions, requestCode
                )
    }

    private fun requestRequiredPermissions(permissions: Array<String>, requestCode: Int) {
        // Only permissions that are still denied are requested.
        requestPermissions(permissions.filter {
            ContextCompat.checkSelfPermission(
                requireContext(), it
            ) == PackageManager.PERMISSION_DENIED
        }.toTypedArray(), requestCode
        )
    }

    private fun isAllPermissionsGranted(grantResults: IntArray) =
        grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * On API 29 and higher, a MediaStore row is inserted under Pictures through RELATIVE_PATH and
     * written through the resolver. Older versions write a file straight into the public Pictures
     * directory. The image is compressed as JPEG at quality 80. If the insert returns null,
     * nothing is written and the final !! throws.
     */
    private fun saveBitmapAndGetUri(bitmap: Bitmap): Uri {
        // The millisecond timestamp in the name keeps repeated captures from sharing a file name.
        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        val uri: Uri?
        val outputStream: OutputStream?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }

            uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            outputStream = uri?.let { resolver.openOutputStream(it) }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString()
            val file = File(imagesDir, filename)
            outputStream = FileOutputStream(file)
            uri = Uri.fromFile(file)
        }

        // use closes the stream after compressing. A null stream skips the write.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }

        return uri!!
    }

    /**
     * The current list is changed in place and then posted, and an empty ArrayList stands in when
     * no value exists yet. postValue makes the call valid from the IO coroutine. With two
     * attachments, adding one posts a list of three, and both observers react to it.
     */
    internal fun addPickedMediaToViewModel(newPickedMedia: PickedMedia) {
        val currentList = newMerchantViewModel.mediaAttachments.value ?: ArrayList()
        currentList.add(newPickedMedia)
        newMerchantViewModel.mediaAttachments.postValue(currentList)
    }

    /**
     * A null MIME type counts as not a video.
     */
    private fun checkIsVideo(uri: Uri, context: Context): Boolean {
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("video/") == true
    }

    internal fun generateThumbnail(uri: Uri, isVideo: Boolean): Bitmap {
        return if (isVideo) {
            generateVideoThumbnail(uri, requireContext())
        } else {
            generateImageThumbnail(uri, requireContext())
        }
    }

    /**
     * The full image is decoded and then scaled to 128 by 128 without keeping the aspect ratio, so
     * a 4000 by 3000 photo is squashed to a square. The full-size bitmap is recycled once the copy
     * exists.
     */
    private fun generateImageThumbnail(uri: Uri, context: Context): Bitmap {
        val inputStream = context.contentResolver.openInputStream(uri)
        val original = BitmapFactory.decodeStream(inputStream)
        val thumbnail = Bitmap.createScaledBitmap(original, 128, 128, true)
        original.recycle()
        return thumbnail
    }

    /**
     * The DATA column supplies a file path, which is used only on the pre-Q path. On API 29 and
     * higher, the resolver's loadThumbnail produces a 128 by 128 thumbnail, while older versions
     * use ThumbnailUtils with MINI_KIND.
     */
    private fun generateVideoThumbnail(uri: Uri, context: Context): Bitmap {
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.moveToFirst()
        val columnIndex = cursor?.getColumnIndex(projection[0])
        val filePath = cursor?.getString(columnIndex!!)
        cursor?.close()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val options = BitmapFactory.Options().apply {
                outWidth = 128
                outHeight = 128
            }

            context.contentResolver.loadThumbnail(uri, Size(128, 128), null)
        } else {
            ThumbnailUtils.createVideoThumbnail(
                filePath!!, MediaStore.Images.Thumbnails.MINI_KIND
            )
        }
    }

    /**
     * On API 29 and higher, a MediaStore video row is inserted under Movies, and its content URI
     * becomes the recording target. Older versions build a file URI in the public Movies
     * directory. The name carries a millisecond timestamp and an .mp4 extension.
     */
    private fun prepareVideoUri(): Uri {
        val fileName = "video_${System.currentTimeMillis()}.mp4"
        var uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val videoDetails = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES
                )
            }
            uri = resolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoDetails
            )!!
        } else {

            val moviesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            )

            val file = File(moviesDir, fileName)
            uri = Uri.fromFile(file)
        }

        return uri
    }


}
