/*
 * Serves as a thin layer between the landing screen and MerchantRepository, where each data method
 * hands back the repository's Flow unchanged. It also keeps LiveData flags for navigation to the
 * profile and to a detail screen.
 */
package me.besti.bestiapp.ui.fragments.landing

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.flow.Flow
import me.besti.bestiapp.State
import me.besti.bestiapp.model.LocationModel
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.repository.MerchantRepository

class LandingViewModel(
    private val repository: MerchantRepository
) : ViewModel() {

    /**
     * Holds a View visibility constant and starts hidden.
     */
    var displaySpinner = MutableLiveData<Int>(View.INVISIBLE)

    /**
     * The backing flags start false and are exposed only as read-only LiveData, and only the start
     * methods set them to true.
     */
    private val _navigateToProfile = MutableLiveData<Boolean>().apply { value = false }
    private val _navigateToDetail = MutableLiveData<Boolean>().apply { value = false }

    var searchQuery = MutableLiveData<String>()

    val navigateToProfile : LiveData<Boolean>
    get() = _navigateToProfile

    fun startNavigationToProfile() {
        _navigateToProfile.value = true
    }

    val navigateToDetail : LiveData<Boolean>
        get() = _navigateToDetail

    fun startNavigationToDetail() {
        _navigateToDetail.value = true
    }

    /**
     * Only lat and lon are passed on, so other fields of the location, such as locationAuth, do
     * not affect the query.
     */
    fun getAllMerchants(location: LocationModel): Flow<State<List<Merchant>>> {
        return repository.getAllMerchants(location.lat, location.lon)
    }

    fun getMerchantByName(name: String): Flow<State<List<Merchant>>> {
        return repository.getMerchantsByName(name)
    }

    fun addMerchant(merchant: Merchant) : Flow<State<DocumentReference>> {
        return repository.addMerchant(merchant)
    }

    fun getOneMerchant(id: String) : Flow<State<Merchant>> {
        return repository.getOneMerchant(id)
    }
}
