// Stands in for the Places SDK's autocomplete widget (a Google server): a text field; the address
// typed and submitted is looked up with android.location.Geocoder (field geocoder), and the
// listener gets a Place whose components are street number, route, neighbourhood, locality,
// county, state, country and postal code, in that order.
package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var listener: PlaceSelectionListener? = null
    /** The Geocoder that looks addresses up (under Robolectric, tests give it results through its shadow). */
    lateinit var geocoder: Geocoder

    /**
     * Both filters are ignored here; the SDK uses them to choose the returned fields and to filter
     * predictions.
     */
    fun setPlaceFields(placeFields: List<Place.Field>) = this
    fun setTypesFilter(typesFilter: List<String>) = this
    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        EditText(inflater.context).apply {
            geocoder = Geocoder(inflater.context)
            hint = "Search"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { v, _, _ -> select(v.text.toString()); true }
        }

    private fun select(query: String) = geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) {
            activity?.runOnUiThread { addresses.firstOrNull()?.let { selected(it) } ?: onError("No address found") }
        }

        override fun onError(errorMessage: String?) {
            activity?.runOnUiThread { listener?.onError(Status(CommonStatusCodes.ERROR, errorMessage)) }
        }
    })

    private fun selected(a: Address) {
        val names = listOf(a.subThoroughfare, a.thoroughfare, a.subLocality, a.locality, a.subAdminArea, a.adminArea, a.countryName, a.postalCode)
        listener?.onPlaceSelected(Place(
            (0..a.maxAddressLineIndex).joinToString(", ") { a.getAddressLine(it) },
            AddressComponents(names.mapIndexed { i, n -> AddressComponent(n ?: "", if (i == 6) a.countryCode else n) }),
        ))
    }
}
