package me.besti.bestiapp.ui.fragments.addUserContent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import me.besti.bestiapp.databinding.AddPlaceCuisinesBinding
import me.besti.bestiapp.utils.MyApplication

/**
 * Second step of the new-place flow: shows one checkable chip per cuisine and enables the next
 * button only while at least one chip is checked.
 */
class NewPlaceCuisinesFragment : Fragment() {

    private lateinit var binding: AddPlaceCuisinesBinding
    private var mCallbackManager: CallbackManager? = null

    /**
     * Scoped to the activity, so the cuisine step shares the same NewMerchantViewModel state as
     * the other new-place fragments.
     */
    private val newMerchantViewModel: NewMerchantViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCallbackManager = CallbackManager.Factory.create()

        binding = AddPlaceCuisinesBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        binding.newMerchantViewModel = newMerchantViewModel

        // Populate chips from MyApplication
        for ((key,value) in  MyApplication.cuisinesArray!!) {
            // Chips are labelled with the "en" entry only; a cuisine without an "en" key throws
            // here when the view is created.
            binding.cuisinesChipGroup.addChip(requireContext(), value["en"]!!, key, "cuisines")
        }

        setupObservers()

        return binding.root
    }

    private fun setupObservers() {

        newMerchantViewModel.navigateToLocation.observe(viewLifecycleOwner, {
            // The event stays true until doneNavigating() resets it, so a new view observing it
            // would navigate again if that reset were skipped.
            if (it == true) {
                this.findNavController().navigate(
                    NewPlaceCuisinesFragmentDirections.actionNewPlaceToNewPlaceLocation()
                )
                newMerchantViewModel.doneNavigating()
            }
        })

        // Listener for Cuisine selected
        binding.cuisinesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            // Enable btn if one chip has been selected, disable otherwise
            if (checkedIds.isNotEmpty()) {
                binding.cuisinesToNextButton.isEnabled = true
                // A fresh click listener is set each time the selection becomes non-empty; it
                // replaces the previous one rather than adding to it.
                binding.cuisinesToNextButton.setOnClickListener { newMerchantViewModel.navigateToLocation() }
            } else {
                binding.cuisinesToNextButton.isEnabled = false
            }
        }
    }

    // Helper function to add chip based on parameters
    private fun ChipGroup.addChip(context: Context, label: String, tag: String, type: String) {
        Chip(context)
            .apply {
                // Generated ids let the group report which chips are checked; checking a chip
                // adds its tag to the view model and unchecking removes it. The type argument is
                // not applied to the chip.
                id = View.generateViewId()
                text = label
                isClickable = true
                isCheckable = true
                isCheckedIconVisible = true
                isFocusable = true
                setOnClickListener { if (isChecked) newMerchantViewModel.addTag(tag) else newMerchantViewModel.removeTag(tag) }
                this@addChip.addView(this)
            }
    }

}
