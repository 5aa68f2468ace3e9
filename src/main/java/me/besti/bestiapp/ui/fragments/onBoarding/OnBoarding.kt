/*
 * Shows the walkthrough slides in a full-screen pager and hands off to the auth screen once the
 * view model raises its navigation flag. The fragment observes the slide list to fill the pager
 * and its tab indicator. It registers the view model's page callback so page changes reach the
 * view model, and unregisters it when the view is destroyed. When the navigation flag turns true
 * it navigates, records that the walkthrough is complete, drops fullscreen and resets the flag so
 * the event is not acted on twice.
 */
package me.besti.bestiapp.ui.fragments.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayoutMediator

import me.besti.bestiapp.adapter.SliderAdapter
import me.besti.bestiapp.databinding.FragmentOnBoardingBinding
import me.besti.bestiapp.utils.Prefs

class OnBoarding : Fragment() {
    private lateinit var viewModel: OnBoardingViewModel
    private val sliderAdapter = SliderAdapter()
    lateinit var binding: FragmentOnBoardingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fullscreen hides the status bar while the slides show; only the stable-layout flag is
        // set again when leaving for the auth screen.
        requireActivity().window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        viewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        binding.onBoardingViewModel = viewModel
        binding.lifecycleOwner = this

        // The adapter is attached and the tab indicator re-linked each time the slide list emits.
        // The tabs mirror the pager pages one to one; the mediator itself moves the pager to a
        // tapped tab, so configuring a tab changes nothing.
        viewModel.dataSet.observe(viewLifecycleOwner) {
            binding.viewPager2.adapter = sliderAdapter
            sliderAdapter.setItems(it)

            TabLayoutMediator(binding.indicator, binding.viewPager2,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                }).attach()
        }

        viewModel.startNavigation.observe(viewLifecycleOwner) {
            if(it) {
                findNavController().navigate(OnBoardingDirections.actionOnBoardingToAuthFragment())
                // The !! throws if Prefs.getInstance returns null; the flag is written after
                // navigate has already been called.
                Prefs.getInstance(requireContext())!!.hasCompletedWalkthrough = true
                requireActivity().window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                // Resetting to false stops the observer from navigating again when it re-receives
                // the retained value, for example when a new view starts observing.
                viewModel.doneNavigation()
            }
        }

        // The same callback instance lives in the view model and outlives each view, so it is
        // paired with the unregister in onDestroyView.
        binding.viewPager2.registerOnPageChangeCallback(viewModel.pagerCallBack)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager2.unregisterOnPageChangeCallback(viewModel.pagerCallBack)
    }
}
