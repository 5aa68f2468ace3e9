/*
 * Shows the auth screen and turns the AuthViewModel's three navigation flags into navigation. The
 * view model is scoped to this fragment and goes into the binding. Each flag's observer navigates
 * when the flag turns true, then calls doneNavigating so it reads false again.
 */
package me.besti.bestiapp.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.FragmentAuthBinding

class AuthFragment : Fragment() {
    private lateinit var viewModel: AuthViewModel
    private lateinit var binding: FragmentAuthBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        binding = FragmentAuthBinding.inflate(inflater, container, false)
        binding.authViewModel = viewModel
        // Lets the binding observe LiveData. Observers stop when the view is destroyed, even while
        // the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.navigateToLogin.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToLoginFragment())
                // Resetting right after navigating means that when this view is recreated on the
                // way back, the re-attached observer sees false and does not navigate again.
                viewModel.doneNavigating()
            }
        }
        viewModel.navigateToSignUp.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(AuthFragmentDirections.actionAuthFragmentToSignUpFragment())
                viewModel.doneNavigating()
            }
        }
        // Explore opens the landing screen without signing in.
        viewModel.navigateToFeed.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(R.id.landingFragment)
                viewModel.doneNavigating()
            }
        }

        return binding.root
    }
}
