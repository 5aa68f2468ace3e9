package me.besti.bestiapp.ui.helpers

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import me.besti.bestiapp.databinding.FragmentCameraBinding
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.MyApplication

/**
 * Bottom sheet with an in-app camera preview. The captured photo is saved in the app's media
 * output directory and its Uri goes to the MyApplication holder picked by the "sender" argument,
 * then the sheet closes.
 */
class CameraModalSheet : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "CameraModalSheet"
    }

    private lateinit var binding: FragmentCameraBinding
    private lateinit var cameraController: LifecycleCameraController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        cameraController = LifecycleCameraController(requireContext())
        cameraController.bindToLifecycle(viewLifecycleOwner)
        binding.viewFinder.controller = cameraController

        binding.cameraSwitchButton.setOnClickListener {
            cameraController.cameraSelector =
                if (cameraController.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
                    CameraSelector.DEFAULT_FRONT_CAMERA
                else
                    CameraSelector.DEFAULT_BACK_CAMERA
        }
        binding.cameraCaptureButton.setOnClickListener { takePhoto() }
        return binding.root
    }

    private fun takePhoto() {
        // Kept where the FileProvider can share it (the Instagram share of a new post).
        val photoFile = File(HostActivity.getOutputDirectory(requireContext()), "${System.currentTimeMillis()}.jpg")
        cameraController.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // A file Uri, so callers can turn it back into the file.
                    val uri = Uri.fromFile(photoFile)
                    when (arguments?.getString("sender")) {
                        "merchantDetailNewPost" -> MyApplication.newPostImageUri.value = uri
                        "newPlace" -> MyApplication.newPlaceTempImgUri.value = uri
                        "profile" -> MyApplication.profileCameraImg.value = uri
                        "signUp" -> MyApplication.profileCameraImgSignUp.value = uri
                    }
                    dismiss()
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed", exception)
                }
            })
    }
}
