package me.besti.bestiapp.ui.fragments.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import me.besti.bestiapp.model.LocationModel
import me.besti.bestiapp.repository.MerchantRepository

class MapViewModel(private val repository: MerchantRepository) : ViewModel() {

    val mapType = MutableLiveData(MapType.MAP)

    fun getAllMerchants(location: LocationModel) = repository.getAllMerchants(location.lat, location.lon)

    /**
     * The label names the map type a toggle would switch to, so it reads "SAT" while showing the
     * map and "MAP" otherwise; mapType starts at MAP.
     */
    val mapLabel: LiveData<String> = Transformations.map(mapType) {
        if (it == MapType.MAP) "SAT" else "MAP"
    }
}
