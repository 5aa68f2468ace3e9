// Stands in for the Places SDK's Place: an address and its components.
package com.google.android.libraries.places.api.model

class AddressComponent(val name: String, val shortName: String?)

class AddressComponents(private val list: List<AddressComponent>) {
    fun asList() = list
}

class Place(val address: String?, val addressComponents: AddressComponents?) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS }
}
