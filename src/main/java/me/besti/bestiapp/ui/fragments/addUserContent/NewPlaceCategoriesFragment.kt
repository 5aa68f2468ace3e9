/*
 * Collects tags for a new place as removable chips and moves on to the location step. Text typed
 * into the field becomes a chip through the end icon, which shows only while there is text.
 * addChip is the only path that records a tag in the activity-scoped view model, and it keeps the
 * next button's state in step with the tag list. The next button asks the view model to navigate.
 * The observer then performs the navigation and calls doneNavigating.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

import android.content.Context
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
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.AddPlaceCategoriesBinding

class NewPlaceCategoriesFragment: Fragment() {

    private var mCallbackManager: CallbackManager? = null
    private lateinit var binding: AddPlaceCategoriesBinding
    /**
     * Scoped to the activity, so the tags outlive this fragment's view and are shared with the
     * other fragments of that activity.
     */
    private val newMerchantViewModel: NewMerchantViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mCallbackManager = CallbackManager.Factory.create()

        binding = AddPlaceCategoriesBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        binding.newMerchantViewModel = newMerchantViewModel
        // Starts disabled until a tag exists; addChip enables it once one does.
        binding.categoriesToNextButton.isEnabled = false

        setupObservers()
        // Coming back to this step recreates the view: the tags chosen before get their chips
        // (and the button its state) again.
        for (tag in ArrayList(newMerchantViewModel.tags)) {
            // The tag is removed first because addChip skips labels already present, so it would
            // otherwise draw no chip.
            newMerchantViewModel.removeTag(tag)
            addChip(binding.catsChipGroup, requireContext(), tag)
        }

        // Hidden while the field is empty; afterTextChanged shows it once text exists.
        binding.newHashtagTextField.isEndIconVisible = false

        return binding.root
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so the observer goes away when the view is destroyed.
        newMerchantViewModel.navigateToLocation.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                val action = NewPlaceCategoriesFragmentDirections.actionNewPlaceToNewPlaceLocation()
                findNavController().navigate(action)
                newMerchantViewModel.doneNavigating()
            }
        }

        binding.newHashtagTextField.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                binding.newHashtagTextField.isEndIconVisible = s!!.isNotEmpty()
            }
        })

        binding.newHashtagTextField.setEndIconOnClickListener {
            // The icon is visible only for non-empty text, so an empty field normally cannot reach
            // this point.
            val tag = binding.newHashtagTextField.editText!!.text.toString()
            binding.newHashtagTextField.editText!!.setText("")
            addChip(binding.catsChipGroup, requireContext(), tag)
        }
    }

    private fun addChip(chipGroup: ChipGroup, context: Context, label: String) {
        // Duplicates are ignored: adding "pizza" twice leaves one chip and one tag, but the button
        // state is still refreshed below.
        if (!newMerchantViewModel.tags.contains(label)) {
            newMerchantViewModel.addTag(label)
            val chip = Chip(context).apply {
                id = View.generateViewId()
                text = label
                isChecked = true
                isCloseIconVisible = true
                isClickable = true
                isCheckedIconVisible = true
                checkedIcon = context.getDrawable(R.drawable.ic_baseline_numbers_24)
                isFocusable = true
                // Removing the last tag disables the next button again.
                setOnCloseIconClickListener {
                    newMerchantViewModel.removeTag(label)
                    binding.catsChipGroup.removeView(it)
                    binding.categoriesToNextButton.isEnabled = newMerchantViewModel.tags.isNotEmpty()
                }
            }
            chipGroup.addView(chip)
        }
        if (newMerchantViewModel.tags.isNotEmpty()) {
            binding.categoriesToNextButton.isEnabled = true
            // Each call sets the listener anew, replacing the previous one.
            binding.categoriesToNextButton.setOnClickListener {
                newMerchantViewModel.navigateToLocation()
            }
        }
        else
            binding.categoriesToNextButton.isEnabled = false
    }

}
