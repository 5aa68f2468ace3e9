package me.besti.bestiapp.ui.fragments.emailVerify

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import me.besti.bestiapp.databinding.FragmentEmailVerifyBinding
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.MyApplication

/**
 * Polls the signed-in user's verification state every pollInterval ms while the view exists and
 * moves to HostActivity once the email is verified.
 */
class EmailVerifyFragment : Fragment() {

    private lateinit var viewModel: EmailVerifyViewModel
    private lateinit var binding: FragmentEmailVerifyBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the pending callbacks when the fragment's view is being destroyed
        handler.removeCallbacks(checkEmailVerifiedRunnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(EmailVerifyViewModel::class.java)
        binding = FragmentEmailVerifyBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.setEmailVerifyViewModel(viewModel)
        binding.setLifecycleOwner(this)

        //Show view model messages as toasts
        viewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        //Navigate to home if user is verified
        MyApplication.currentUserAuth.observe(viewLifecycleOwner) { it ->
            if (it != null && it.isEmailVerified) {
                // Starts a new HostActivity and finishes the current one, so Back does not return
                // to this screen.
                startActivity(Intent(context, HostActivity::class.java))
                (activity as HostActivity).finish()
                // Resets the flag so a re-delivered true does not navigate a second time.
                viewModel.doneNavigating()
            }
        }

        //Navigate to home when the view model requests it
        viewModel.navigateToHome.observe(viewLifecycleOwner) { it ->
            if (it) {
                startActivity(Intent(context, HostActivity::class.java))
                (activity as HostActivity).finish()
                viewModel.doneNavigating()
            }
        }

        // Set up the button click listener
        binding.button2.setOnClickListener {
            viewModel.sendVerificationEmail()
        }

        // Runs the first check right away. Later checks are rescheduled by the runnable itself.
        handler.post(checkEmailVerifiedRunnable)

        return root

    }

    // Create a Handler object on the main thread
    val handler = Handler(Looper.getMainLooper())

    // Create a Runnable that checks if the email is verified and publishes the current user if it is
    private val checkEmailVerifiedRunnable = object : Runnable {
        override fun run() {
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                // The cached user's isEmailVerified changes only after reload(). If reload fails,
                // nothing is reposted and polling stops.
                user.reload()?.addOnSuccessListener {
                    if (FirebaseAuth.getInstance().currentUser?.isEmailVerified == true) {
                            // This triggers the currentUserAuth observer, which navigates. No
                            // repost happens here, so polling ends.
                            MyApplication.currentUserAuth.value = FirebaseAuth.getInstance().currentUser
                    } else if (view != null) {
                        // Email is not verified yet and the view still exists. Post this Runnable
                        // to run again after a delay
                        handler.postDelayed(this, pollInterval)
                    }
                }
            }
        }
    }

    // The delay between each check, in milliseconds
    val pollInterval: Long = 3000 // Check every 3 seconds
}
