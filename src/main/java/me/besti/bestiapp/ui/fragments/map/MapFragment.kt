/*
 * Shows merchants as markers on a Google map and fills a details card for the tapped marker.
 * onCreateView builds the binding and view model, then, once the map is available, wires the
 * refresh button and listeners and loads merchants near MyApplication.currentLocation. Each
 * successful load stores the list in MyApplication.allPlaces and adds one marker per merchant,
 * with the merchant kept as the marker's tag. Any camera move shows the refresh button, and
 * tapping it reloads around the camera's centre. onMarkerClick reads the tag back to fill the
 * card, and clicking the card navigates to the merchant's details.
 */
package me.besti.bestiapp.ui.fragments.map

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import me.besti.bestiapp.R
import me.besti.bestiapp.State
import me.besti.bestiapp.databinding.FragmentMapBinding
import me.besti.bestiapp.model.LocationModel
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.ui.fragments.merchantDetail.createFactory
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.UsefulUtils

class MapFragment : Fragment(), OnMapReadyCallback, OnMarkerClickListener,
    OnCameraMoveStartedListener {
    lateinit var viewModel: MapViewModel
    private var mMap: GoogleMap? = null
    /**
     * Assigned near the end of onCreateView; only the card click handler set in onMarkerClick
     * calls it, so it is set before any call.
     */
    private lateinit var onMerchantClicked: ((detailedMerchant: Merchant) -> Unit)
    lateinit var binding: FragmentMapBinding
    /**
     * One MarkerOptions instance is shared by both load paths; position, title and icon are
     * overwritten for each merchant before each addMarker call.
     */
    val options = MarkerOptions();

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMapBinding.inflate(inflater, container, false)

        val repository = MerchantRepository()
        val viewModelFactory = MapViewModel(repository).createFactory()

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(MapViewModel::class.java)

        binding.mvm = viewModel
        // Starts the view model on the plain map type, matching MAP_TYPE_NORMAL set on the map
        // below.
        viewModel.mapType.value = MapType.MAP
        val drawable: Drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.bestimapmrk)!!
        // Built once per view and reused as the icon for every marker in both load paths.
        val bitmap = UsefulUtils.resizeBitmap((drawable.toBitmap()), 100)

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
            // Listeners and loads are set up inside this callback, so they start only once the map
            // is available.
            mapFragment.getMapAsync { googleMap ->
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap.uiSettings.isMapToolbarEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            // The my-location layer needs location permission granted before this runs; otherwise
            // the Maps SDK throws a SecurityException.
            googleMap.isMyLocationEnabled = true
            binding.mapRefreshBtn.setOnClickListener {
                // Hidden on click and shown again by onCameraMoveStarted on the next camera move.
                binding.mapRefreshBtn.visibility = GONE
                // Markers from an earlier load are cleared when the refreshed ones arrive.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Queries around the camera's target at click time, not the device location;
                    // after panning to another city, the reload is centred there.
                    viewModel.getAllMerchants(
                        LocationModel(
                            googleMap.cameraPosition.target.latitude,
                            googleMap.cameraPosition.target.longitude
                        )
                    ).collect { state ->
                        when (state) {
                            is State.Loading -> {
                            }
                            is State.Success -> {
                                // Overwrites the application-wide list, so any code reading
                                // allPlaces sees the latest load.
                                MyApplication.allPlaces = state.data
                                googleMap.clear()
                                MyApplication.allPlaces!!.forEach { merchant ->
                                    options.position(
                                        LatLng(
                                            merchant.location.latitude,
                                            merchant.location.longitude
                                        )
                                    )
                                    options.title(merchant.name)
                                    options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    val m = googleMap.addMarker(options)
                                    // The tag carries the whole Merchant so onMarkerClick can read
                                    // it back with a cast; every marker added here gets one.
                                    m!!.tag = merchant
                                }
                            }
                            is State.Failed -> {
                                // On a failed refresh, the camera returns to the stored current
                                // location at zoom 10 and the existing markers stay.
                                googleMap.animateCamera(
                                    newLatLngZoom(
                                        LatLng(
                                            MyApplication.currentLocation.lat,
                                            MyApplication.currentLocation.lon
                                        ), 10f
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Both listeners forward to this fragment's own overrides below.
            googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
            googleMap.setOnCameraMoveStartedListener { reason -> onCameraMoveStarted(reason) }

            // Load places around the current location
            viewLifecycleOwner.lifecycleScope.launch {
                // The initial load is centred on the stored current location; this collector and
                // any refresh collector run in the view lifecycle scope and stop when the view is
                // destroyed.
                viewModel.getAllMerchants(
                    MyApplication.currentLocation

                ).collect { state ->
                    when (state) {
                        is State.Loading -> {
                            // While loading, the camera moves to the current location at zoom 10
                            // so the first markers appear around it.
                            googleMap.animateCamera(
                                newLatLngZoom(
                                    LatLng(
                                        MyApplication.currentLocation.lat,
                                        MyApplication.currentLocation.lon
                                    ), 10f
                                )
                            )
                        }

                        is State.Success -> {
                            // onCameraMoveStarted shows the button for any move, including the
                            // animation started during loading, so it is hidden again here.
                            binding.mapRefreshBtn.visibility = GONE
                            MyApplication.allPlaces = state.data
                            // Unlike the refresh path, this adds markers without clearing the map
                            // first.
                            MyApplication.allPlaces!!.forEach { merchant ->
                                options.position(
                                    LatLng(
                                        merchant.location.latitude,
                                        merchant.location.longitude
                                    )
                                )
                                options.title(merchant.name)
                                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                val m = googleMap.addMarker(options)
                                m!!.tag = merchant
                            }
                        }

                        is State.Failed -> {
                            googleMap.animateCamera(
                                newLatLngZoom(
                                    LatLng(
                                        MyApplication.currentLocation.lat,
                                        MyApplication.currentLocation.lon
                                    ), 10f
                                )
                            )
                        }
                    }
                }
            }

        }


        // Navigates with only the merchant id; the safe calls make this a no-op when the fragment
        // has no view.
        onMerchantClicked = { merchant: Merchant ->
            view?.findNavController()
                ?.navigate(
                    MapFragmentDirections.getPlaceDetailsViewOnMap(
                        merchant.id
                    )
                )
        }

        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Every marker added in onCreateView carries a Merchant tag, so this cast holds for them.
        val merchant = marker.tag as Merchant

        // Only ids longer than two characters open the card; for example, the id "ab" hides the
        // card and returns false.
        if (merchant.id.length > 2) {
            binding.mapItemDetails.root.visibility = VISIBLE
            binding.mapItemDetails.restaurantName.text = merchant.name
            binding.mapItemDetails.addr.text = merchant.readable_address
            // Tags ["pizza", "vegan"] give "#pizza, #vegan"; an empty list gives just "#".
            binding.mapItemDetails.restaurantType.text = "#${merchant.tags.joinToString(", #")}"


            // The first gallery entry's "url" is used as the main image; with an empty gallery the
            // card shows the no-photo image instead of the previous merchant's.
            if (merchant.imageGallery.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(merchant.imageGallery[0]["url"])
                    .into(binding.mapItemDetails.mainImg)
            } else {
                Glide.with(requireContext()).clear(binding.mapItemDetails.mainImg)
                binding.mapItemDetails.mainImg.setImageResource(R.drawable.bestinophoto)
            }
            // The listener is replaced on every tap, so the card opens the merchant shown last.
            binding.mapItemDetails.root.setOnClickListener {
                onMerchantClicked(
                    merchant
                )
            }

            // Returning true consumes the tap, so the map skips its default info window and
            // centring; the false branch leaves that default behaviour.
            return true
        } else {
            binding.mapItemDetails.root.visibility = GONE
            return false
        }

    }

    override fun onCameraMoveStarted(reason: Int) {
        // The reason is not checked, so user gestures and code-driven animations both show the
        // button.
        binding.mapRefreshBtn.visibility = VISIBLE
    }

}
