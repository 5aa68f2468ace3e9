/*
 * Collects the new place's description and then moves on to the categories screen. The view model
 * is shared with the hosting activity, so the text stored in placeDescription stays available to
 * the other screens of the add-place flow. A text watcher keeps the Next button enabled only while
 * the field holds non-blank text. Navigation waits until the view model's navigateToCategories
 * flag turns true, and then the fragment navigates and calls doneNavigating.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.AddPlaceDescriptionBinding

class NewPlaceDescriptionFragment : Fragment() {

    private lateinit var binding: AddPlaceDescriptionBinding
    private var mCallbackManager: CallbackManager? = null

    // Get access to shared ViewModel
    private val newMerchantViewModel: NewMerchantViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCallbackManager = CallbackManager.Factory.create()
        binding = AddPlaceDescriptionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.newMerchantViewModel = newMerchantViewModel

        setupListeners()

        return binding.root
    }

    private fun setupListeners() {

        /*
        Navigate to categories screen
         */

        newMerchantViewModel.navigateToCategories.observe(viewLifecycleOwner, {
            // Comparing with true means a null or false value passes without navigating.
            if (it == true) {
                this.findNavController().navigate(
                    NewPlaceDescriptionFragmentDirections.actionNewPlaceDescriptionToNewPlaceCategories()
                )
                // doneNavigating follows the navigate call so the flag can be cleared. LiveData
                // hands its last value to each new observer, so a flag still holding true would
                // navigate again when this view is recreated.
                newMerchantViewModel.doneNavigating()
            }
        })

        /*
        Listener for Description field
         */
        binding.descriptionToCategoryNextButton.isEnabled = false

        // editText can be null, so the watcher is attached through a safe call. Only onTextChanged
        // does any work.
        binding.newPlaceDescriptionTextField.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // Whitespace counts as empty. Typing "   " shows the error and disables Next,
                    // and placeDescription keeps the last non-blank text it was given.
                    text.isNullOrBlank() -> {
                        binding.newPlaceDescriptionTextField.error =
                            getString(R.string.cannot_be_empty)
                        binding.descriptionToCategoryNextButton.isEnabled = false
                    }
                    else -> {
                        if (text.isNotEmpty()) {
                            // Pass new description to ViewModel
                            newMerchantViewModel.placeDescription = text.toString()
                            binding.newPlaceDescriptionTextField.error = null
                            binding.descriptionToCategoryNextButton.isEnabled = true
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }
}
