/*
 * Captures the new place's name, storing a capitalized form in the activity-shared
 * NewMerchantViewModel and enabling the Next button only while the field holds non-blank text.
 * Moving on to the description step is driven by the view model's navigateToDescription flag,
 * which is observed against the view's lifecycle.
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
import me.besti.bestiapp.databinding.AddPlaceNameBinding
import me.besti.bestiapp.repository.capitalizeWords

class NewPlaceNameFragment : Fragment() {

    private val newMerchantViewModel: NewMerchantViewModel by activityViewModels()
    private lateinit var binding: AddPlaceNameBinding
    private lateinit var mCallbackManager: CallbackManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mCallbackManager = CallbackManager.Factory.create() // Facebook CallbackManager
        binding = AddPlaceNameBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.newMerchantViewModel = newMerchantViewModel


        setupListeners()

        return binding.root
    }

    private fun setupListeners() {
        // When the flag turns true, the fragment navigates to the description step and then resets
        // the flag through doneNavigating.
        newMerchantViewModel.navigateToDescription.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                val action = NewPlaceNameFragmentDirections.actionNewPlaceNameToNewPlaceDescription()
                findNavController().navigate(action)
                newMerchantViewModel.doneNavigating()
            }
        }
        // The button starts disabled, so the user cannot advance until at least one non-blank edit
        // has happened.
        binding.nameToDescriptionNextButton.isEnabled = false
        binding.newPlaceNameTextField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or whitespace-only text shows the error and disables the button, but it
                // leaves placeName holding the last non-blank name that was entered.
                if (text.isNullOrBlank()) {
                    binding.newPlaceNameTextField.error = getString(R.string.cannot_be_empty)
                    binding.nameToDescriptionNextButton.isEnabled = false
                    return
                }
                if (text.isNotEmpty()) {
                    // The view model stores the capitalizeWords form of the text, not the raw text
                    // as typed.
                    newMerchantViewModel.placeName = text.toString().capitalizeWords()
                    // Clearing the error removes the message that the blank branch set.
                    binding.newPlaceNameTextField.error = null
                    binding.nameToDescriptionNextButton.isEnabled = true
                }
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }
}
