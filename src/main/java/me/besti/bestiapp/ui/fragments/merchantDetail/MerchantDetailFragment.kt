/*
 * Shows one place's detail screen and lets a signed-in user write a post about it. onCreateView
 * builds the view model and binding, wires the buttons and the new-post form through
 * setupObservers, then starts a coroutine on the view lifecycle that runs loadMerchant with the id
 * from the navigation arguments. loadMerchant fills the name, description, tag chips, image slider
 * and a map marker, then streams the place's posts into a PostAdapter. Images for a new post come
 * from the system photo picker (compressed first) or from a uri published on
 * MyApplication.newPostImageUri, and both paths merge them into viewModel.imageUris through the
 * scratch list tempImgList. On submit, the images are uploaded, the post is saved through addPost,
 * and the screen pops back once the save succeeds.
 */
package me.besti.bestiapp.ui.fragments.merchantDetail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.CallbackManager
import com.facebook.share.model.ShareLinkContent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import me.besti.bestiapp.R
import me.besti.bestiapp.State
import me.besti.bestiapp.databinding.FragmentMerchantDetailsBinding
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.repository.PostsRepository
import me.besti.bestiapp.ui.fragments.feed.PostAdapter
import me.besti.bestiapp.ui.fragments.landing.LandingFragmentDirections
import me.besti.bestiapp.ui.helpers.CameraModalSheet
import me.besti.bestiapp.ui.helpers.ReportDialog
import me.besti.bestiapp.ui.helpers.imageSlider.ImgSliderAdapter
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.UsefulUtils

/**
 * The map drawing is done by the lambda passed to getMapAsync in loadMerchant. onMarkerClick is
 * reached through the click listener that this lambda sets on the map.
 */
class MerchantDetailFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Assigned only in onMapReady. Because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    private var onMerchantClicked: ((Merchant) -> Unit)? = null
    /**
     * Passed to every PostAdapter built in loadMerchant. When neither FirebaseAuth nor
     * MyApplication holds a user, it opens the auth dialog; otherwise it deletes the post through
     * FirestoreUtil and logs the callback's result.
     */
    internal lateinit var onSomePostDeleteClicked: (Post) -> Unit
    /**
     * Uses the same sign-in rule as the delete callback: signed-out users get the auth dialog, and
     * signed-in users get a ReportDialog with no arguments.
     */
    private lateinit var onSomePostReportClicked: (String) -> Unit
    internal lateinit var binding: FragmentMerchantDetailsBinding
    internal lateinit var viewModel: MerchantDetailViewModel
    /**
     * One MarkerOptions instance is shared by the fragment. Each map callback overwrites its
     * position, title and icon before adding a marker.
     */
    internal val options = MarkerOptions()
    /**
     * Set by loadMerchant when the place loads, and written into the name field of
     * postMerchantMetadata for each new post. It stays "" until the merchant has loaded.
     */
    var placeName : String = ""
    var placeId : String = ""
    /**
     * Launches the system photo picker; its result handler compresses each picked image and adds
     * it to viewModel.imageUris.
     */
    private lateinit var pickMultipleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var onNewPostClicked: (String) -> Unit
    /**
     * Holds the most recently compressed image. Each picker coroutine overwrites it before reading
     * it back.
     */
    internal var imageUri: Uri? = null
    lateinit var currentPhotoPath: String
    private lateinit var mCallbackManager: CallbackManager

    /**
     * The LiveData given to PostAdapter. Its value is replaced each time the posts flow emits a
     * non-null list.
     */
    internal var postsForMerchant = MutableLiveData<List<Post>>()

    /**
     * Resolves to the fragment's lifecycleScope, not the view's, so coroutines launched on it
     * outlive a destroyed view and end only when the fragment itself is destroyed.
     */
    internal val uiScope get() = lifecycleScope

    private val PERMISSION_CODE = 1
    /**
     * The request code that onRequestPermissionsResult matches before it opens the camera sheet.
     */
    private val CAMERA_PERMISSION_CODE = 89
    private val PICK_IMAGE_CODE = 2
    private val CAMERA_REQUEST_CODE = 200

    /**
     * A scratch list for merging images. If viewModel.imageUris is non-empty, this field is
     * pointed at that same list; the new uri is appended, the list is assigned back, and the field
     * is reset to a fresh list. For example, with [a] stored, adding b gives [a, b], and the next
     * merge starts again from whatever the view model holds.
     */
    internal var tempImgList = ArrayList<Uri>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // ViewModelProvider keyed on this fragment returns the stored MerchantDetailViewModel if
        // one exists. It asks the factory for a new one only when none is stored yet.
        val viewModelFactory = MerchantDetailViewModel(MerchantRepository(), PostsRepository()).createFactory()
        viewModel =
            ViewModelProvider(this, viewModelFactory)[MerchantDetailViewModel::class.java]



        // Read once here. If it is null, the screen pops back further down and loads nothing.
        val args = arguments
        mCallbackManager = CallbackManager.Factory.create()


        binding = FragmentMerchantDetailsBinding.inflate(inflater, container, false)
        // Lets the data-binding expressions in the layout observe LiveData while this fragment is
        // alive.
        binding.lifecycleOwner = this

        // The place-options button is shown and enabled only when MyApplication has a current
        // user.
        binding.morePostOptions.visibility =
            if (MyApplication.currentUser.value != null) View.VISIBLE else View.GONE
        binding.morePostOptions.isEnabled = MyApplication.currentUser.value != null
        binding.progressBarNewPost.visibility = View.GONE

        pickMultipleMediaLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            // Any result other than RESULT_OK, including the user cancelling the picker, shows the
            // failure toast.
            when (it.resultCode) {
                Activity.RESULT_OK -> {

                    val resultData = it.data
                    // Only results that carry clipData are handled. A result with just a data uri
                    // adds no image.
                    if (resultData != null && resultData.clipData != null) {

                        // Each picked item gets its own coroutine in lifecycleScope. The item's
                        // uri is turned into a file, which must be non-null, and then compressed.
                        resultData.clipData?.let {
                            val count = it.itemCount
                            (0 until count).forEach { i ->
                                lifecycleScope.launch {
                                    imageUri = UsefulUtils.compressImg(
                                        requireContext(),
                                        UsefulUtils.getFileFromUri(
                                            requireContext(),
                                            it.getItemAt(i).uri
                                        )!!
                                    )
                                    viewModel.uncompressedImgUris.add(imageUri!!)
                                    // The merge follows the tempImgList rule. For example, with
                                    // [a] already stored and two items picked, the two coroutines
                                    // leave [a, p1, p2] in the view model.
                                    if (viewModel.imageUris.value?.isNotEmpty() == true){
                                        tempImgList = viewModel.imageUris.value!!
                                    }
                                    tempImgList.add(imageUri!!)

                                    // The list is reassigned even when it is the same object that
                                    // was just mutated, so that observers of imageUris are
                                    // notified.
                                    viewModel.imageUris.value = tempImgList
                                    // Resetting the field keeps a later merge from writing into a
                                    // list the view model no longer holds.
                                    tempImgList = ArrayList()
                                }
                            }
                        }
                    }
                }
                else -> Toast.makeText(requireContext(),"Failed picking media.",Toast.LENGTH_SHORT).show()
            }
        }

        // Sends the user to the auth dialog only when both FirebaseAuth and MyApplication have no
        // user. A signed-in user gets no action from this callback.
        onNewPostClicked = { mid: String ->
            if (FirebaseAuth.getInstance().currentUser == null && MyApplication.currentUser.value == null) {
                val action = LandingFragmentDirections.actionShowAuthDialog()
                Navigation.findNavController(requireView()).navigate(action)
            }

        }
        onSomePostDeleteClicked = { post: Post ->

            if (FirebaseAuth.getInstance().currentUser == null && MyApplication.currentUser.value == null) {
                val action = LandingFragmentDirections.actionShowAuthDialog()
                Navigation.findNavController(requireView()).navigate(action)
            } else {
                // The deletion result arrives asynchronously in the callback and is only logged;
                // the post list here is not changed directly.
                FirestoreUtil.deletePost(post) {
                    Log.d("test89",it.toString())
                }
            }

        }

        binding.fabGalleryNewPost.setOnClickListener { view ->
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "image/*"
            val pickMax = 12
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, pickMax)
            pickMultipleMediaLauncher.launch(intent)
        }
        // The camera button goes through the permission check, which either opens the camera sheet
        // at once or requests the permission first.
        binding.fabCameraNewPost.setOnClickListener { view ->
            checkCameraPermission()
        }


        // For signed-in users, this toggles the camera and gallery buttons together. They are
        // hidden only when both are visible; for example, if the camera button is visible and the
        // gallery button is gone, both become visible.
        binding.postAddImgBtn.setOnClickListener {
            if (FirebaseAuth.getInstance().currentUser == null && MyApplication.currentUser.value == null) {
                val action = LandingFragmentDirections.actionShowAuthDialog()
                Navigation.findNavController(requireView()).navigate(action)

            } else {
                if (binding.fabCameraNewPost.visibility == View.VISIBLE && binding.fabGalleryNewPost.visibility == View.VISIBLE) {
                    binding.fabCameraNewPost.visibility = View.GONE
                    binding.fabGalleryNewPost.visibility = View.GONE
                } else {
                    binding.fabCameraNewPost.visibility = View.VISIBLE
                    binding.fabGalleryNewPost.visibility = View.VISIBLE
                }
            }

        }

        onSomePostReportClicked = { postId: String ->
            if (FirebaseAuth.getInstance().currentUser == null && MyApplication.currentUser.value == null) {
                val action = LandingFragmentDirections.actionShowAuthDialog()
                Navigation.findNavController(requireView()).navigate(action)

            } else {
                ReportDialog().show(parentFragmentManager, ReportDialog.TAG)
            }
        }
        binding.goBack.setOnClickListener {
            findNavController().popBackStack()
        }


        // Shows the images chosen for the new post in a vertical grid with 4 columns.
        binding.addedImgRecyclerPost.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)


        // Must run after viewModel and binding are assigned, because it reads both right away.
        setupObservers()



        // Without arguments there is no place id, so the screen pops back instead of loading.
        if (args == null) {
            findNavController().popBackStack()
        } else {
            // safeArgs.id is the place id used to load the place, build the share links, report
            // the place and open the edit screen.
            val safeArgs = MerchantDetailFragmentArgs.fromBundle(args)

            // The load is tied to this view: it is cancelled when the view is destroyed, and a
            // recreated view starts it again.
            viewLifecycleOwner.lifecycleScope.launch {
                // The code after this call runs only once loadMerchant returns, and that happens
                // only when the merchant flow completes, together with the posts flow collected
                // inside it. Until then, the share buttons keep their previous setup.
                loadMerchant(safeArgs.id, inflater.context)

                // facebook share
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://placeapp.example/explore/${safeArgs.id}"))
                    .build()
                // The Facebook share button shares a link built from the place id.
                binding.facebookShareButton.shareContent = content

                // other share options
                binding.merchantGeneralShareButton.setOnClickListener {
                    // A plain-text ACTION_SEND message containing the place link, shown through
                    // the system chooser.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, "Check out a place I discovered on placeapp: https://placeapp.example/explore/${safeArgs.id}")
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                }


            }.invokeOnCompletion {
                // invokeOnCompletion runs once the job ends by any path, including cancellation
                // when the view is destroyed. So the new-post and place-options listeners are set
                // only after loading has ended.
                binding.merchantDetailsNewPost.setOnClickListener {
                    onNewPostClicked(safeArgs.id)
                }

                binding.morePostOptions.setOnClickListener { textView ->
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Place Options")
                        .setNeutralButton("Report Place") { dialog, which ->
                            val bottomSheet = ReportDialog()
                            // ReportDialog receives the place id as itemID and the string place as
                            // itemType.
                            val bundle = Bundle()
                            bundle.putString("itemID", safeArgs.id)
                            bundle.putString("itemType", "place")
                            bottomSheet.arguments = bundle
                            bottomSheet.show(
                                parentFragmentManager,
                                ReportDialog.TAG
                            )
                            dialog.dismiss()
                        }
                        .setPositiveButton("Edit Place") { dialog, which ->
                            findNavController().navigate(R.id.detailsToEditPlace, Bundle().apply { putString("id", safeArgs.id) })
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        return binding.root
    }

    private fun setupObservers() {
        binding.filledTextFieldNewPost.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The submit button is enabled only while the post text contains a non-whitespace
                // character.
                binding.newPostSbmtBtn.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The text field needs both a FirebaseAuth user and a MyApplication user, while the other
        // checks here prompt sign-in only when both are missing. For example, a Firebase user
        // without a MyApplication user gets a disabled field but no auth prompt.
        binding.filledTextFieldNewPost.isEnabled =
            FirebaseAuth.getInstance().currentUser != null && MyApplication.currentUser.value != null
        viewModel.imageUris.observe(viewLifecycleOwner, Observer { uri ->
        })
        // Merges the image uri published on MyApplication.newPostImageUri into imageUris. It then
        // sets the value back to null, so the same uri is not added again when LiveData redelivers
        // its last value to a new observer.
        MyApplication.newPostImageUri.observe(viewLifecycleOwner) { uri ->
            if (uri != null && uri != Uri.EMPTY) {

                if (viewModel.imageUris.value?.isNotEmpty() == true) {
                    tempImgList = viewModel.imageUris.value!!
                }
                tempImgList.add(uri)


                viewModel.imageUris.value = tempImgList
                tempImgList = ArrayList()
                MyApplication.newPostImageUri.value = null

            }
        }

        binding.newPostSbmtBtn.setOnClickListener {
            // The place id is read again from the fragment arguments each time the button is
            // clicked.
            val safeArgs = MerchantDetailFragmentArgs.fromBundle(this.requireArguments())


            // The progress bar is hidden again by addPost on Success or Failed, or by an upload
            // error below.
            binding.progressBarNewPost.visibility = View.VISIBLE
            if (viewModel.imageUris.value?.isNotEmpty() == true) {

                // The callback gets the uploaded image maps as `images`, and these become the
                // post's imageGallery. A failed upload saves no post and shows its error.
                viewModel.uploadPostImages(safeArgs.id) { images, error ->
                    if (error != null) {
                        binding.progressBarNewPost.visibility = View.GONE
                        Toast.makeText(binding.root.context, error, Toast.LENGTH_LONG).show()
                        return@uploadPostImages
                    }
                    uiScope.launch {
                        FirebaseFirestore.getInstance().collection("users")

                        // The post is built with an empty id, the typed text, author details from
                        // MyApplication.currentUser (each asserted non-null), an ISO_INSTANT
                        // timestamp in UTC ending in Z, the uploaded images, the place metadata
                        // with an empty imgUrl, 0, and the current location.
                        val newPost = Post(
                            "", binding.filledTextFieldNewPost.editText!!.text.toString(),
                            mapOf(
                                "id" to MyApplication.currentUser.value!!.userID!!,
                                "imgUrl" to "${MyApplication.currentUser.value!!.profilePictureURL!!["url"]}",
                                "name" to MyApplication.currentUser.value!!.name!!
                            ),
                            DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
                            imageGallery = images,
                            postMerchantMetadata = mapOf(
                                "id" to safeArgs.id,
                                "imgUrl" to "",
                                "name" to placeName
                            ),
                            0,
                            postLocation = GeoPoint(
                                MyApplication.currentLocation.lat,
                                MyApplication.currentLocation.lon,
                            )
                        )


                        // addPost suspends until its flow completes; on Success it also pops this
                        // screen off the back stack.
                        addPost(newPost)

                        MyApplication.newPostImageUri.value = null

                        // When the Instagram box is checked, the first uri in imageUris is offered
                        // for sharing after the post has been saved.
                        if (binding.instaPostShareCheckbox.isChecked) {
                            shareFileToInstagram(
                                viewModel.imageUris.value!![0],
                                false
                            )
                        }
                    }
                }

            } else {

                // Without images, the post is saved right away with an empty imageGallery, and no
                // upload takes place.
                uiScope.launch {
                    val newPost = Post(
                        "", binding.filledTextFieldNewPost.editText!!.text.toString(),
                        mapOf(
                            "id" to MyApplication.currentUser.value!!.userID!!,
                            "imgUrl" to "${MyApplication.currentUser.value!!.profilePictureURL!!["url"]}",
                            "name" to MyApplication.currentUser.value!!.name!!,
                        ),
                        DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
                        imageGallery = ArrayList<Map<String, String>>(),
                        postMerchantMetadata = mapOf(
                            "id" to safeArgs.id,
                            "imgUrl" to "",
                            "name" to placeName
                        ),
                        0,
                        postLocation = GeoPoint(
                            MyApplication.currentLocation.lat,
                            MyApplication.currentLocation.lon,
                        )
                    )
                    addPost(newPost)
                }
            }

        }
    }

    /**
     * Each emission is handled in turn, and the posts flow is collected inside the Success branch.
     * The next merchant emission is therefore processed only after that posts flow completes.
     */
    private suspend fun loadMerchant(merchantId: String, context: Context) {

        viewModel.getOneMerchant(merchantId).collect {
            when (it) {
                is State.Loading -> {
                }
                is State.Success -> {

                    // Success is expected to carry a merchant; a null value throws here.
                    val theMerchant: Merchant = it.data!!

                    binding.nameOfPlaceDetailScreen.text = theMerchant.name
                    placeName = theMerchant.name
                    placeId = theMerchant.id
                    binding.descriptionDetailTxt.text = theMerchant.description
                    // Adds one chip per tag, with the first letter title-cased in the default
                    // locale. For example, "coffee" becomes "Coffee".
                    for (tag in theMerchant.tags) {
                        addChip(
                            binding.detailsCatsChipGroup, context,
                            tag.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                            "test"
                        )
                    }
                    // images
                    if (theMerchant.imageGallery.isNotEmpty()) {
                        // The adapter is set again on each pass with the list built so far. With
                        // three images it is set three times, and the last adapter holds all
                        // three.
                        val sliderDataArrayList = ArrayList<Map<String, String>>()
                        for (data in theMerchant.imageGallery) {
                            sliderDataArrayList.add(data)

                            binding.imageSlider.setSliderAdapter(
                                ImgSliderAdapter(
                                    context,
                                    sliderDataArrayList
                                )
                            )
                        }
                    }

                    // google maps
                    checkIfFragmentAttached {
                        val mapFragment = childFragmentManager
                            .findFragmentById(R.id.map_fragment_description) as SupportMapFragment

                        // The map is delivered asynchronously; inside, the camera is animated to
                        // the place at zoom level 10.
                        mapFragment.getMapAsync { googleMap ->

                            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                            val update = CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    theMerchant.location.latitude,
                                    theMerchant.location.longitude
                                ), 10f
                            )
                            googleMap.animateCamera(update)

                            // The marker icon is the app drawable, converted to a bitmap and
                            // resized through UsefulUtils.resizeBitmap.
                            val bestiIcon = this.resources.getDrawable(R.drawable.bestimapmrk)
                            // Convert the drawable to a bitmap
                            val bitmap = UsefulUtils.resizeBitmap(bestiIcon.toBitmap(), 100)

                            // Marker clicks on this map go to onMarkerClick.
                            googleMap.setOnMarkerClickListener { marker ->
                                onMarkerClick(marker)
                            }

                            options.position(
                                LatLng(
                                    theMerchant.location.latitude,
                                    theMerchant.location.longitude
                                )
                            )
                            options.title(theMerchant.name)
                            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))

                            val currentMarker = googleMap.addMarker(options)
                            // The merchant is stored on the marker so that onMarkerClick can cast
                            // it back.
                            currentMarker!!.tag = theMerchant
                        }
                    }


                    // A new PostAdapter is built for each Success that carries a non-null list.
                    viewModel.getPostsForMerchant(theMerchant.id).collect {
                        when(it){
                            is State.Loading -> {
                            }
                            is State.Success ->{
                                val posts = it.data
                                if (it.data != null) {
                                    postsForMerchant.value = posts
                                    binding.merchantPostRecycler.adapter=
                                        PostAdapter(postsForMerchant,onSomePostDeleteClicked,parentFragmentManager)
                                }
                            }
                            is State.Failed -> {
                                Log.d("121212",it.message)
                            }
                        }
                    }


                }
                is State.Failed -> {
                    Log.d("121212", it.message)
                }
            }
        }
    }

    /**
     * Collects the save flow. Success pops the screen and hides the progress bar, Failed only
     * hides the progress bar, and Loading does nothing.
     */
    internal suspend fun addPost(newPost: Post) {


        viewModel.addPost(newPost).collect {
            when (it) {
                is State.Loading -> {
                }
                is State.Success -> {
                    findNavController().popBackStack()
                    binding.progressBarNewPost.visibility = View.GONE

                }
                is State.Failed -> {
                    binding.progressBarNewPost.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the camera sheet straight away when the camera permission is already granted.
     */
    private fun checkCameraPermission() {
        // If the permission is missing, it is requested, and onRequestPermissionsResult opens the
        // camera sheet once it is granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // If not, request the permission
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
        } else {
            capturePhoto()

        }
    }

    /**
     * Only the first grant result is checked. A denial, or any other request code, leaves the
     * screen unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) capturePhoto()
    }

    /**
     * Shows CameraModalSheet as a bottom sheet, with sender set to merchantDetailNewPost in its
     * arguments.
     */
    private fun capturePhoto(){
        val fragment = CameraModalSheet()
        val bundle= Bundle()
        bundle.putString("sender", "merchantDetailNewPost")
        fragment.arguments = bundle

        fragment.show(parentFragmentManager, CameraModalSheet.TAG)

    }

    /**
     * uri.toFile accepts only file-scheme uris. The file is then exposed as a content uri through
     * FileProvider, and the authority given here must match the provider declared for the app.
     */
    internal fun shareFileToInstagram(uri: Uri, isVideo: Boolean) {
        // create intent to enable sharing media to instagram
        val intent = Intent(Intent.ACTION_SEND)

        //make a content uri
        val imageFile = uri.toFile()
        val contentUri: Uri = FileProvider.getUriForFile(requireContext(), "me.besti.bestiapp", imageFile)

        // set the type
        intent.type = if (isVideo) "video/*" else "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)

        // set the package
        intent.setPackage("com.instagram.android")

        // instagram intent to share stories
        val intentToStory = Intent("com.instagram.share.ADD_TO_STORY")
        // Builds the story intent with the same content uri and read permission, and offers it
        // next to the feed share as an initial intent in the chooser.
        intentToStory.setDataAndType(contentUri, if (isVideo) "mp4" else "jpg")
        intentToStory.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intentToStory.setPackage("com.instagram.android")
        // grant Uri permissions
        requireActivity().grantUriPermission(
            "com.instagram.android",
            contentUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        val chooserIntent = Intent.createChooser(intent, "Share on Instagram")
        // add instagram story intent to chooser
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentToStory))
        startActivity(chooserIntent)

    }

    // other functions
    private fun addChip(chipGroup: ChipGroup, context: Context, title: String, icon: String) {


        // The icon parameter is not read; every chip gets the same numbers drawable.
        val d: Drawable = context.resources.getDrawable(R.drawable.ic_baseline_numbers_24)
        val chip = Chip(context).apply {
            // generateViewId gives each chip a distinct id inside the ChipGroup.
            id = View.generateViewId()
            text = title
            chipIcon = d
            chipStrokeWidth = 0f
        }
        chipGroup.addView(chip)
    }


    // google map
    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map delivered through OnMapReadyCallback.
        mMap = googleMap
    }

    /**
     * Reads the merchant back from the marker tag. Navigation to the place's address and
     * coordinates opens only when its id is longer than 2 characters. Returning true consumes the
     * click, so the map's default marker behaviour does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val merchant = marker.tag as Merchant
        if (merchant.id.length > 2) {

            UsefulUtils.openGoogleMapsNavigationToB(
                requireContext(),
                merchant.readable_address,
                merchant.location.latitude,
                merchant.location.longitude
            )
        }

        return true
    }

    /**
     * Runs the operation with the fragment's context as receiver only while the fragment is added
     * and its context is non-null; otherwise it does nothing.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

}
