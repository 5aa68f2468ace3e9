/*
 * Edits one existing place. It loads the merchant named by the navigation id, fills the form, the
 * category and cuisine chips and the image grid, and copies each later edit into fields of
 * EditPlaceViewModel. New images reach addedImageUris in two ways: the gallery picker returns
 * through onActivityResult and is compressed first, and the camera sheet returns through
 * MyApplication.newPlaceTempImgUri. Runtime permission answers come back through
 * onRequestPermissionsResult, which opens the picker or the camera. Saving checks the required
 * fields, uploads any added images, appends their links to the gallery and collects the update
 * flow, leaving the screen on success.
 */
package me.besti.bestiapp.ui.fragments.editPlace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.facebook.CallbackManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import me.besti.bestiapp.R
import me.besti.bestiapp.State
import me.besti.bestiapp.databinding.EditPlaceFragmentBinding
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.ui.fragments.merchantDetail.createFactory
import me.besti.bestiapp.ui.helpers.CameraModalSheet
import me.besti.bestiapp.ui.helpers.ExistingImagesEditorAdapter
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.UsefulUtils

/**
 * The view model is the single holder of the form's state: watchers, chips and the image paths
 * write to it, and the save path reads only from it.
 */
class EditPlaceFragment : Fragment() {
    private lateinit var binding: EditPlaceFragmentBinding
    lateinit var viewModel: EditPlaceViewModel
    private lateinit var mCallbackManager: CallbackManager
    val uiScope get() = lifecycleScope

    /**
     * The two permission codes must differ so onRequestPermissionsResult can tell the storage
     * request from the camera request; PICK_IMAGE_CODE is matched only in onActivityResult.
     */
    private val PERMISSION_CODE: Int = 1
    private val PICK_IMAGE_CODE: Int = 2
    private val CAMERA_PERMISSION_CODE: Int = 89

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCallbackManager = CallbackManager.Factory.create()
        val repository = MerchantRepository()
        // ViewModelProvider uses the factory only when this fragment has no stored
        // EditPlaceViewModel yet, so values held in the view model outlast a re-created view.
        val factory = EditPlaceViewModel(repository).createFactory()

        viewModel = ViewModelProvider(this, factory)[EditPlaceViewModel::class.java]
        binding = EditPlaceFragmentBinding.inflate(inflater, container, false)
        // The bar stays visible until loadMerchant receives Success or Failed.
        binding.progressBar.visibility = View.VISIBLE

        // Existing and newly added images are both shown in four-column vertical grids.
        binding.existingImgRecycler.layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.addedImgRecycler.layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)

        val args = arguments
        if (args == null) {
            // Without arguments there is no id to load, so the screen pops back; the rest of this
            // method still runs and returns a view.
            findNavController().popBackStack()
        } else {

            val id = EditPlaceFragmentArgs.fromBundle(args).id;
            // uiScope runs on the main thread and is cancelled when the fragment is destroyed, so
            // collection stops once the screen is left.
            uiScope.launch {
                loadMerchant(id)
            }
        }

        binding.goBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // The listeners write to viewModel and read binding, so both must be assigned before this
        // call.
        setupListeners()

        return binding.root
    }

    /**
     * Each text watcher copies the field's full text into the view model on every change. The
     * setText calls in loadMerchant fire these watchers as well, so loaded values reach the view
     * model the same way typed ones do.
     */
    private fun setupListeners() {
        binding.editablePlaceName.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The description watcher also sets this button, so the field edited last decides
                // whether it shows; the click handler checks every required field again anyway.
                binding.saveDataBtn.visibility = if (text!!.isEmpty()) View.GONE else View.VISIBLE
                viewModel.placeName = text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editablePlaceWebsite.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.placeWeb = text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editablePlacePhone.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.placePhone = text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.newPlaceDescriptionTextField.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.saveDataBtn.visibility = if (text!!.isEmpty()) View.GONE else View.VISIBLE
                viewModel.placeDescription = text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        viewModel.categories.observe(viewLifecycleOwner) { tags ->
            Log.d("test234", tags.toString())
            // The cuisine section is tied to these two category tags; when neither is present, the
            // cuisine tags are emptied so none are saved with the place.
            val isIncluded = tags.contains("restaurant") || tags.contains("fastfood")
            if (isIncluded) {
                binding.cuisinesChipGroup.visibility = View.VISIBLE
                binding.textViewLblEditCuisines.visibility = View.VISIBLE
            } else {
                binding.cuisinesChipGroup.visibility = View.GONE
                binding.textViewLblEditCuisines.visibility = View.GONE
                viewModel.tags = arrayListOf()
            }
        }
        // The camera sheet (sender "newPlace") hands its photo back through newPlaceTempImgUri.
        MyApplication.newPlaceTempImgUri.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                // The list is rebuilt as a new ArrayList so the LiveData receives a new value.
                // Clearing the shared URI afterwards stops the same photo from being appended
                // again if the observer fires once more.
                viewModel.addedImageUris.value = ArrayList(viewModel.addedImageUris.value.orEmpty() + uri)
                MyApplication.newPlaceTempImgUri.value = null
            }
        }
        binding.saveDataBtn.setOnClickListener {
            // All four values must be non-empty, and categories must hold a value because of the
            // !!. If any check fails, the click does nothing and shows no message.
            if (viewModel.placeId.isNotEmpty() && viewModel.placeName.isNotEmpty() && viewModel.categories.value!!.isNotEmpty() && viewModel.placeDescription.isNotEmpty()) {
                binding.progressBar.visibility = View.VISIBLE
                // Only newly added images are uploaded. Existing ones are already in imageGallery,
                // which loadMerchant filled.
                if (viewModel.addedImageUris.value != null && viewModel.addedImageUris.value!!.isNotEmpty()) {
                    viewModel.uploadMerchantImages { links, error ->
                        // A failed upload saves nothing and shows its error; the screen stays.
                        if (error != null) {
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(binding.root.context, error, Toast.LENGTH_LONG).show()
                            return@uploadMerchantImages
                        }
                        // The links are added to the list already held by imageGallery rather than
                        // set as a new value, so updateMerchant, which reads that same list, saves
                        // existing and new images together.
                        viewModel.imageGallery.value!!.addAll(links)
                        uiScope.launch {
                            updateMerchant()
                        }
                    }
                } else {
                    uiScope.launch {
                        updateMerchant()
                    }
                }

            }
        }
    }

    /**
     * Passes the view model's current form values and collects the returned flow on the caller's
     * coroutine until it ends. Loading changes nothing, so the progress bar stays as the save
     * click left it.
     */
    suspend fun updateMerchant() {
        viewModel.updateMerchant(
            viewModel.placeId, viewModel.placeName,
            viewModel.placePhone, viewModel.placeWeb, viewModel.categories.value!!, viewModel.tags,
            viewModel.placeDescription, viewModel.imageGallery.value!!
        )
            .collect {
                when (it) {
                    is State.Loading -> {

                    }

                    is State.Success -> {
                        // A saved update leaves the screen; a failed one shows its error and
                        // stays, so the edits can be saved again.
                        findNavController().popBackStack()
                    }

                    is State.Failed -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
    }

    private suspend fun loadMerchant(id: String) {

        // Loading leaves the progress bar visible; Success and Failed hide it.
        viewModel.getOneMerchant(id).collect { state ->
            when (state) {
                is State.Loading -> {

                }

                is State.Success -> {
                    binding.progressBar.visibility = View.GONE

                    val merchant = state.data
                    // A Success state must carry a merchant, or the !! throws.
                    viewModel.placeId = merchant!!.id
                    viewModel.placeName = merchant.name
                    viewModel.placeZip = merchant.zip
                    viewModel.placeStreet = merchant.street
                    viewModel.placeCity = merchant.readable_address
                    // The starting cuisine tags are the merchant's tags that are keys of
                    // cuisinesArray. For example, tags [restaurant, pizza] with cuisine keys
                    // {pizza, sushi} give [pizza].
                    viewModel.tags = ArrayList(merchant.tags.filter { MyApplication.cuisinesArray.orEmpty().containsKey(it) })
                    // The place's tags show as checked category chips and start as its categories;
                    // the cuisine chips come from MyApplication and start as its cuisine tags. A tap
                    // toggles the chip's tag; the saved tags are the categories and the cuisines.
                    for (tag in merchant.tags) {
                        viewModel.toggleCat(tag)
                        // Each chip's label and tag are the same raw tag string.
                        binding.catsChipGroup.addChip(tag, tag, true, viewModel::toggleCat)
                    }
                    for ((key, value) in MyApplication.cuisinesArray.orEmpty())
                        // The chip shows the cuisine's "en" name but toggles its key, and every
                        // entry must have an "en" value or the !! throws.
                        binding.cuisinesChipGroup.addChip(value["en"]!!, key, viewModel.tags.contains(key), viewModel::toggleTag)

                    // setText fires the name watcher, which shows the save button and writes
                    // placeName again.
                    binding.editablePlaceName.editText!!.setText(merchant.name)

                    // The gallery LiveData always takes the merchant's list, which a later save
                    // reads with !!. When the merchant has no images, no adapter is set.
                    viewModel.imageGallery.value = merchant.imageGallery
                    // The adapter is given the LiveData itself, not a copy of the list.
                    if (merchant.imageGallery.isNotEmpty()) {
                        binding.existingImgRecycler.adapter = ExistingImagesEditorAdapter(
                            merchant.id,
                            viewModel.imageGallery
                        )
                    }

                    // This setText is what fills placeDescription from the loaded merchant,
                    // through the description watcher.
                    binding.newPlaceDescriptionTextField.editText!!.setText(merchant.description)

                    // The image button is wired only here, after a successful load.
                    binding.selectImgsBtn.setOnClickListener {
                        MaterialAlertDialogBuilder(this.requireContext())
                            .setTitle("Pick an Image")
                            .setNegativeButton("Pick from Gallery") { dialog, which ->
                                checkPermissions()
                                dialog.dismiss()
                            }.setNeutralButton("Use Camera") { dialog, which ->
                                checkCameraPermission()
                                dialog.dismiss()
                            }.show()
                    }

                }

                is State.Failed -> {
                    // On failure the form stays empty and the screen stays open.
                    Log.d("bestiFail", state.message)
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The gallery and camera request codes are handled here.
        when (requestCode) {
            PERMISSION_CODE -> {
                // The gallery is opened only if the first requested permission is storage read and
                // it was granted.
                if (permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery()
                }
            }
            CAMERA_PERMISSION_CODE -> {
                // firstOrNull treats an empty result, which Android returns when the request is
                // interrupted, as a denial.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    capturePhoto()
                }
            }
        }
    }

    /**
     * Asks for storage read access only when it is not already held. A grant then continues in
     * onRequestPermissionsResult, which opens the picker.
     */
    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            //permission denied
            val permissions: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            //show popup to request runtime permission
            requestPermissions(permissions, PERMISSION_CODE)
        } else {
            //permission already granted
            pickFromGallery()
        }
    }

    private fun pickFromGallery() {
        //crate an intent thet will open the local image storage
        val documentIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType(
                "image/*"
            )
        // The chooser offers the ACTION_GET_CONTENT picker first and adds the MediaStore pick
        // intent as an extra choice. Either result returns under PICK_IMAGE_CODE.
        val chooserIntent = Intent.createChooser(
            documentIntent,
            getString(R.string.select_image)
        ).putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(galleryIntent)
        )
        startActivityForResult(chooserIntent, PICK_IMAGE_CODE)
    }

    private fun capturePhoto() {
        val bundle = Bundle()
        // The "newPlace" sender is the key the observer in setupListeners depends on. The photo
        // comes back through MyApplication.newPlaceTempImgUri, not as a return value from this
        // call.
        bundle.putString("sender", "newPlace")
        val cameraSheet = CameraModalSheet()
        cameraSheet.arguments = bundle
        // The sheet is shown on the parent's fragment manager, so it is not a child of this
        // fragment.
        cameraSheet.show(parentFragmentManager, CameraModalSheet.TAG)
    }

    /**
     * Works like checkPermissions for the camera: a grant continues in onRequestPermissionsResult,
     * and otherwise the camera sheet opens at once.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //permission denied
            val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
            //show popup to request runtime permission
            requestPermissions(permissions, CAMERA_PERMISSION_CODE)
        } else {
            //permission already granted
            capturePhoto()
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName: String = timeStamp + ".jpg"
        val finalName = imageFileName.replace(':', '.')

        // Only a File path in the public DCIM directory is built; nothing is written to disk here.
        return File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ), finalName
        )
    }

    /**
     * The chip calls toggle with its tag, not its label, on every click whatever its new checked
     * state. So the view model and the chip stay in step only if they start in step, as the
     * checked argument arranges.
     */
    private fun ChipGroup.addChip(label: String, tag: String, checked: Boolean, toggle: (String) -> Unit) {
        addView(Chip(context).apply {
            // A generated id lets the ChipGroup track each chip's checked state separately.
            id = View.generateViewId()
            text = label
            isCheckable = true
            isChecked = checked
            setOnClickListener { toggle(tag) }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PICK_IMAGE_CODE -> {
                // A cancelled pick or a result without data is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    lifecycleScope.launch {
                        // The picked content is copied to a file and then compressed, and both
                        // steps must succeed or the !! throws. The URI returned by compressImg is
                        // the one added.
                        val uri =
                            UsefulUtils.compressImg(
                                requireContext(),
                                UsefulUtils.getFileFromUri(requireContext(), data.data!!)!!
                            )

                        // Both branches build a new ArrayList with the URI at the end. A null or
                        // empty list becomes a one-item list, and two earlier images become three.
                        if (viewModel.addedImageUris.value != null && viewModel.addedImageUris.value!!.isNotEmpty())
                            viewModel.addedImageUris.value =
                                ArrayList(viewModel.addedImageUris.value!! + uri)
                        else
                            viewModel.addedImageUris.value = ArrayList(arrayListOf<Uri>() + uri)
                    }
                }
            }
        }
    }
}
