/*
 * Shows a list of merchants and lets the user search it by name. When location access is allowed,
 * one location fix is stored in the shared MyApplication.currentLocation and then triggers a load
 * of all merchants for those coordinates. Text typed into the search box starts a name query
 * instead, and clearing the box reloads the full list. Both paths collect a Flow of State values
 * and drive the same progress bar, empty-feed view and adapter, and they store each result in
 * MyApplication.allPlaces. A button opens the new-place screen for a signed-in user and the auth
 * dialog for anyone else.
 */
package me.besti.bestiapp.ui.fragments.landing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.nlopez.smartlocation.SmartLocation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.besti.bestiapp.State
import me.besti.bestiapp.databinding.FragmentLandingBinding
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.repository.MerchantRepository
import me.besti.bestiapp.ui.fragments.merchantDetail.createFactory
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.MyApplication

class LandingFragment : Fragment() {

    lateinit var binding: FragmentLandingBinding
    lateinit var viewModel: LandingViewModel
    lateinit var onMerchantClicked: (item: Merchant) -> Unit
    /**
     * The view's scope: collectors launched here are cancelled when the view is destroyed.
     */
    private val uiScope get() = viewLifecycleOwner.lifecycleScope
    /**
     * Holds the collector for the latest name search so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider scoped to this fragment returns the instance it already holds, if any.
        val factory = LandingViewModel(MerchantRepository()).createFactory()
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(LandingViewModel::class.java)

        binding = FragmentLandingBinding.inflate(inflater, container, false)

        val recyclerView = binding.merchantsRecyclerView

        // Without location permission nothing is loaded here, and the list fills only once the
        // search text changes.
        if (MyApplication.currentLocation.locationAuth) {
            SmartLocation.with(requireContext()).location()
                .oneFix()
                .start { location ->
                    MyApplication.currentLocation.lat = location.latitude
                    MyApplication.currentLocation.lon = location.longitude

                    // Runs only after the fix arrives, so the query uses fresh coordinates rather
                    // than the stored defaults.
                    getAllNow(recyclerView)
                }
        }

        // Uses the nullable view because a tap can arrive after the view is gone, and then it does
        // nothing.
        onMerchantClicked = {
            view?.findNavController()
                ?.navigate(LandingFragmentDirections.getPlaceDetailsView(it.id))
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int,
                                           count: Int, after: Int) {


            }

            override fun onTextChanged(text: CharSequence?, start: Int,
                                       before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                Log.d("search1",s.toString()) // the string being observed for changes.
                searchJob?.cancel()


                // isNullOrBlank already covers empty text, so a query of only spaces also shows
                // the full list.
                if (s.isNullOrBlank() || s.toString().isEmpty()) {

                    // An empty query falls back to the full list
                    getAllNow(recyclerView)
                    return
                }

                // Each keystroke cancels the previous search's collector, so only the current
                // query decides the shown list.
                searchJob = uiScope.launch {

                    // Reads the box itself rather than s, and both hold the same text at this
                    // point.
                    viewModel.getMerchantByName(binding.search.text.toString()).collect {
                        Log.d("search option", it.toString())
                        when {
                            it is State.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                            it is State.Success -> {
                                // Overwrites the shared list, so other code that reads allPlaces
                                // sees the search results.
                                MyApplication.allPlaces = it.data
                                binding.progressBar.visibility = View.INVISIBLE
                                // A null list is treated like an empty one and shows the
                                // empty-feed view.
                                if(MyApplication.allPlaces?.isNotEmpty() == true) {
                                    binding.emptyFeed.root.visibility = View.GONE
                                } else {
                                    binding.emptyFeed.root.visibility = View.VISIBLE
                                }
                                recyclerView.adapter =
                                    MerchantAdapter(MyApplication.allPlaces!!, onMerchantClicked)
                            }
                            // A failure only hides the spinner, so the previous adapter and
                            // empty-feed state stay on screen.
                            it is State.Failed -> {
                                binding.progressBar.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })

        binding.newPlaceOpenBtn.setOnClickListener {
            // A signed-in user is one whose Firebase currentUser is non-null.
            if(FireAuthUtil.fireAuthInstance.currentUser != null) {
                val action = LandingFragmentDirections.newPlaceFragmentOpen()
                it.findNavController().navigate(action)
            } else {
                val action = LandingFragmentDirections.actionShowAuthDialog()
                it.findNavController().navigate(action)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the fix requested in onCreateView, which a new view requests again.
        SmartLocation.with(requireContext()).location().stop()
    }

    /**
     * Collects the location-based list with the same Loading, Success and Failed handling as the
     * search branch, but this job is not kept in searchJob.
     */
    private fun getAllNow(recyclerView : RecyclerView) {

        uiScope.launch {

            viewModel.getAllMerchants(MyApplication.currentLocation).collect {
                when {
                    it is State.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    it is State.Success -> {
                        MyApplication.allPlaces = it.data
                        binding.progressBar.visibility = View.INVISIBLE
                        if(MyApplication.allPlaces?.isNotEmpty() == true) {
                            binding.emptyFeed.root.visibility = View.GONE
                        } else {
                            binding.emptyFeed.root.visibility = View.VISIBLE
                        }
                        recyclerView.adapter =
                            MerchantAdapter(MyApplication.allPlaces!!, onMerchantClicked)
                    }
                    it is State.Failed -> {
                        binding.progressBar.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
