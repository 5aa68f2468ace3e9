/*
 * Runs the profile screen from ProfileViewModel. The view model's user fills the name and phone
 * fields, and edits are written back into that same user object; the view model's LiveData set
 * field errors, the update button's state, error toasts, the spinner and the logout navigation. A
 * new photo comes from the gallery launcher or from CameraModalSheet, opened once the camera
 * permission is granted, which returns its photo through MyApplication.profileCameraImg; both
 * paths end in setProfileImage. The delete button opens account deletion.
 */
package me.besti.bestiapp.ui.fragments.profile

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import me.besti.bestiapp.databinding.FragmentProfileBinding
import me.besti.bestiapp.ui.helpers.CameraModalSheet
import me.besti.bestiapp.ui.host.AppViewModel
import me.besti.bestiapp.utils.MyApplication

class ProfileFragment : Fragment() {
    private lateinit var viewModel: ProfileViewModel
    private lateinit var appViewModel: AppViewModel
    private lateinit var binding: FragmentProfileBinding

    private val CAMERA_PERMISSION_CODE = 89

    /**
     * GetContent gives null when the user leaves the picker without choosing, and then the current
     * photo stays.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) setProfileImage(uri)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.pvm = viewModel
        binding.appModel = appViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The fields show the user and write edits into it; the update button saves that user.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (binding.etFullName.text.toString() != user?.name) binding.etFullName.setText(user?.name)
            // Each setText is skipped when the field already shows that value, so an emission of
            // the same data neither rewrites the field nor re-runs its text watcher. A null user
            // makes both comparisons true and clears both fields.
            if (binding.etPhoneNumber.text.toString() != user?.phoneNumber) binding.etPhoneNumber.setText(user?.phoneNumber)
        }
        // Edits change the current user object in place without posting a new value, so the
        // observer above is not re-triggered; with no user loaded the edit is dropped.
        binding.etFullName.doAfterTextChanged { viewModel.user.value?.name = it.toString() }
        binding.etPhoneNumber.doAfterTextChanged { viewModel.user.value?.phoneNumber = it.toString() }

        viewModel.fullNameError.observe(viewLifecycleOwner) { binding.etFullName.error = it }
        viewModel.phoneNumberError.observe(viewLifecycleOwner) { binding.etPhoneNumber.error = it }
        viewModel.buttonEnabled.observe(viewLifecycleOwner) { binding.etUpdPrfBtn.isEnabled = it }
        viewModel.errorString.observe(viewLifecycleOwner) { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.navigateToLogin.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(ProfileFragmentDirections.actionLogout())
                // Resetting the flag keeps a still-true value from navigating again when a new
                // view observes it.
                viewModel.doneNavigating()
            }
        }
        binding.etDeleteAccountBtn.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.profileToProfileDelete())
        }

        // The camera and gallery buttons are shown and hidden together.
        binding.selectPhoto.setOnClickListener {
            val show = binding.fabCamera.visibility != View.VISIBLE
            binding.fabCamera.visibility = if (show) View.VISIBLE else View.GONE
            binding.fabGallery.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.fabGallery.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.fabCamera.setOnClickListener { checkCameraPermission() }

        // The camera sheet hands its photo back through profileCameraImg, which rests at Uri.EMPTY.
        MyApplication.profileCameraImg.observe(viewLifecycleOwner) { uri ->
            if (uri != null && uri != Uri.EMPTY) {
                setProfileImage(uri)
                // Resetting after use keeps the same photo from being applied again when a later
                // view observes this app-wide value.
                MyApplication.profileCameraImg.value = Uri.EMPTY
            }
        }

        return binding.root
    }

    private fun setProfileImage(uri: Uri) {
        viewModel.img = uri
        binding.profileImage.setImageURI(uri)
    }

    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission only the system request is made; the sheet is not opened on
            // this tap.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE)
        } else {
            val bundle = Bundle()
            bundle.putString("sender", "profile")
            val cameraSheet = CameraModalSheet()
            cameraSheet.arguments = bundle
            cameraSheet.show(parentFragmentManager, CameraModalSheet.TAG)
        }
    }
}
