/*
 * Collects a merchant's street, city and zip, either typed into three text fields or picked from a
 * Places autocomplete widget, and writes them into the activity-shared NewMerchantViewModel. Both
 * input paths end with the same check, which enables the submit button only when street, city and
 * zip are all non-empty. onCreateView binds the layout to the view model, then registers the text
 * watchers and the navigation observer before it configures the autocomplete child fragment. When
 * navigateToImages becomes true, the fragment moves to the images step and then calls
 * doneNavigating.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.AddPlaceLocationBinding

class NewPlaceLocationFragment : Fragment() {

    /**
     * Scoped to the host activity, so the values written here are the same instance that other
     * fragments of that activity, such as NewPlaceNameFragment, read and write.
     */
    private val newMerchantViewModel: NewMerchantViewModel by activityViewModels()
    private lateinit var binding: AddPlaceLocationBinding
    private lateinit var mCallbackManager: CallbackManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mCallbackManager = CallbackManager.Factory.create() // Facebook CallbackManager
        binding = AddPlaceLocationBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets binding expressions in the layout observe LiveData held
        // by the view model.
        binding.lifecycleOwner = this
        binding.newMerchantViewModel = newMerchantViewModel

        // Initialize the SDK
        Places.initialize(requireContext(), "YOUR_PLACES_API_KEY")

        // Create a new PlacesClient instance
        Places.createClient(requireContext())

        setupObservers()
        // This runs after inflation because it looks up the autocomplete fragment declared inside
        // the inflated layout through childFragmentManager.
        initAutoComplete()

        return binding.root
    }

    private fun initAutoComplete() {
        val autoCompleteSupportFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        autoCompleteSupportFragment.apply {
            // The returned Place carries only these fields; ADDRESS_COMPONENTS feeds the indexed
            // lookups below and ADDRESS feeds placeFullAddress.
            setPlaceFields(
                listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS,
                    Place.Field.ADDRESS_COMPONENTS
                )
            )
            // The "address" type filter limits the suggestions to precise addresses rather than
            // businesses or regions.
            setTypesFilter(
                listOf("address")
            )
            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    Log.d("addr1", "${place.addressComponents?.asList()}")
                    // Address parts are taken from fixed positions in the component list; a
                    // shorter list leaves the missing parts null.
                    val geoNumber = place.addressComponents?.asList()?.getOrNull(0)?.name
                    val streetName1 = place.addressComponents?.asList()?.getOrNull(1)?.name
                    val geoStreet = "${geoNumber}  $streetName1"
                    val geoCity = place.addressComponents?.asList()?.getOrNull(3)?.name
                    val geoState = place.addressComponents?.asList()?.getOrNull(5)?.shortName
                    val geoCountryName = place.addressComponents?.asList()?.getOrNull(6)?.shortName
                    val geoZip = place.addressComponents?.asList()?.getOrNull(7)?.shortName
                    // City and zip are overwritten only when a component was found, so a value
                    // typed earlier survives a missing component.
                    geoCity?.let { newMerchantViewModel.placeCity = it }
                    geoZip?.let { newMerchantViewModel.placeZip = it }
                    newMerchantViewModel.placeStreet = geoStreet
                    newMerchantViewModel.placeFullAddress = place.address as String
                    // This is the same all-three-non-empty rule that the text watchers apply, so
                    // the button state does not depend on which input path was used last.
                    binding.submitWithAddressBtn.isEnabled = newMerchantViewModel.placeStreet.isNotEmpty() && newMerchantViewModel.placeCity.isNotEmpty() && newMerchantViewModel.placeZip.isNotEmpty()
                }

                // A failed lookup is only logged; the view model and the button keep their
                // previous state.
                override fun onError(status: Status) {
                    Log.i("besti1", "An error occurred: $status")
                }
            })
        }

    }

    private fun setupObservers() {
        // A typed street, city and zip fill the fields that the address lookup reads.
        for (field in listOf(binding.etStreetName, binding.etCityName, binding.etZIP))
            // Any change in any one field rereads all three, so the view model mirrors the current
            // text of every field and overwrites values set by an earlier autocomplete pick.
            field.doAfterTextChanged {
                newMerchantViewModel.placeStreet = binding.etStreetName.text.toString()
                newMerchantViewModel.placeCity = binding.etCityName.text.toString()
                newMerchantViewModel.placeZip = binding.etZIP.text.toString()
                binding.submitWithAddressBtn.isEnabled = newMerchantViewModel.placeStreet.isNotEmpty() && newMerchantViewModel.placeCity.isNotEmpty() && newMerchantViewModel.placeZip.isNotEmpty()
            }
        newMerchantViewModel.navigateToImages.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                val action = NewPlaceLocationFragmentDirections.actionNewPlaceLocationToImgs()
                findNavController().navigate(action)
                // The flag is reset through the view model after navigating.
                newMerchantViewModel.doneNavigating()
            }
        }
    }

}
