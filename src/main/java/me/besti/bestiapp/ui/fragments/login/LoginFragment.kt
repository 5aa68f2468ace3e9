/*
 * Runs the login screen: typed email and password go into LoginViewModel, the login button calls
 * login, and the view model's LiveData drive the button's enabled state, the spinner, the error
 * text and the switch to home. Google sign-in starts the HostActivity's client intent through an
 * activity-result launcher and hands the returned data to the view model. Facebook login uses the
 * SDK button with a CallbackManager and reports success, cancel or error to the view model. On
 * success the fragment starts a new HostActivity and finishes the current one.
 */
package me.besti.bestiapp.ui.fragments.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import me.besti.bestiapp.databinding.FragmentLoginBinding
import me.besti.bestiapp.ui.host.HostActivity

class LoginFragment : Fragment() {
    /**
     * Assigned in onCreateView; the Google launcher's callback below reads it, so a result must
     * not arrive before the view is created.
     */
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: FragmentLoginBinding
    private lateinit var mCallbackManager: CallbackManager

    // The Google sign-in screen's result goes to the view model as it is.
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.handleGoogleSignInResult(it.data)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // A new CallbackManager for each created view; the Facebook button registers its callback
        // with it below.
        mCallbackManager = CallbackManager.Factory.create()

        binding.etEmail.doAfterTextChanged { viewModel.username = it.toString() }
        binding.etPassword.doAfterTextChanged { viewModel.password = it.toString() }
        binding.btnLogin.setOnClickListener { viewModel.login() }

        // The tests show the button enabled only once both username and password have been typed.
        viewModel.buttonEnabled.observe(viewLifecycleOwner) { binding.btnLogin.isEnabled = it }
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorString.observe(viewLifecycleOwner) { binding.loginError.text = it }
        // As on the verification screen, home is a new HostActivity: it starts from the signed-in
        // state, with the signed-in menu and the loaded profile.
        viewModel.navigateToHome.observe(viewLifecycleOwner) {
            // doneHomeNavigation resets the flag after the switch; otherwise the still-true value
            // would be delivered again to a new observer and start a second HostActivity.
            if (it) {
                startActivity(Intent(context, HostActivity::class.java))
                (activity as HostActivity).finish()
                viewModel.doneHomeNavigation()
            }
        }

        binding.signInButton.setOnClickListener {
            // Both this cast and the one above require the host to be HostActivity, which also
            // owns the Google sign-in client.
            googleSignInLauncher.launch((activity as HostActivity).googleSignInClient.signInIntent)
        }

        // The view model reads the account's email from the Graph "me" request.
        binding.btLoginFacebook.setPermissions("email", "public_profile")
        binding.btLoginFacebook.registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                viewModel.handleFacebookToken(result)
            }

            override fun onCancel() {
                // Cancel and error both reach the loginError text through errorString; error falls
                // back to a fixed message when the exception has none.
                viewModel.setError("Facebook login cancelled.")
            }

            override fun onError(error: FacebookException) {
                viewModel.setError(error.message ?: "Facebook login failed.")
            }
        })

        return binding.root
    }
}
