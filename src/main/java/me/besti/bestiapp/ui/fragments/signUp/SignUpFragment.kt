/*
 * Runs the sign-up form: every field writes its text into SignUpViewModel as the user types, and
 * the view model's LiveData put validation errors on the matching fields, show toasts and move to
 * email verification. A photo comes from the gallery launcher or from CameraModalSheet, opened
 * only with the camera permission granted, which returns its photo through
 * MyApplication.profileCameraImgSignUp. Both paths end in setProfileImage, which keeps the Uri as
 * the view model's imageUri and shows it in the avatar.
 */
package me.besti.bestiapp.ui.fragments.signUp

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
import me.besti.bestiapp.databinding.FragmentSignUpBinding
import me.besti.bestiapp.ui.helpers.CameraModalSheet
import me.besti.bestiapp.utils.MyApplication

class SignUpFragment : Fragment() {
    private lateinit var viewModel: SignUpViewModel
    private lateinit var binding: FragmentSignUpBinding

    private val CAMERA_PERMISSION_CODE = 89

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) setProfileImage(uri)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        binding.signUpViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // setText fires these watchers at once, so the view model holds the latest text before any
        // button is tapped.
        binding.etFullName.doAfterTextChanged { viewModel.fullname = it.toString() }
        binding.etPhone.doAfterTextChanged { viewModel.phoneNumber = it.toString() }
        binding.etEmail.doAfterTextChanged { viewModel.email = it.toString() }
        binding.etPassword.doAfterTextChanged { viewModel.password = it.toString() }

        viewModel.fullNameError.observe(viewLifecycleOwner) { binding.etFullName.error = it }
        viewModel.phoneNumberError.observe(viewLifecycleOwner) { binding.etPhone.error = it }
        viewModel.emailError.observe(viewLifecycleOwner) { binding.etEmail.error = it }
        viewModel.passwordError.observe(viewLifecycleOwner) { binding.etPassword.error = it }
        // A null message shows no toast.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        viewModel.navigateToVerify.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(SignUpFragmentDirections.actionSignUpToEmailVerify())
                // Resetting the flag stops a still-true value from navigating again when a later
                // view observes it.
                viewModel.doneNavigating()
            }
        }

        // The camera and gallery buttons are shown and hidden together.
        binding.selectPhoto.setOnClickListener {
            val show = binding.fabCamera.visibility != View.VISIBLE
            binding.fabCamera.visibility = if (show) View.VISIBLE else View.GONE
            binding.fabGallery.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.fabGallery.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.fabCamera.setOnClickListener { checkCameraPermission() }

        // The camera sheet hands its photo back through profileCameraImgSignUp.
        MyApplication.profileCameraImgSignUp.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                setProfileImage(uri)
                // This channel rests at null rather than the profile's Uri.EMPTY; clearing it
                // after use re-runs this observer once with null, which does nothing, and keeps
                // the photo from being applied twice.
                MyApplication.profileCameraImgSignUp.value = null
            }
        }

        return binding.root
    }

    private fun setProfileImage(uri: Uri) {
        // The tests show an imageUri that can't be read makes createUser report an error, while
        // null signs up without a photo.
        viewModel.imageUri = uri
        binding.ciAvatar.setImageURI(uri)
    }

    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE)
        } else {
            val bundle = Bundle()
            // Marks the request as sign-up's, matching the profileCameraImgSignUp channel observed
            // above.
            bundle.putString("sender", "signUp")
            val cameraSheet = CameraModalSheet()
            cameraSheet.arguments = bundle
            cameraSheet.show(parentFragmentManager, CameraModalSheet.TAG)
        }
    }
}
