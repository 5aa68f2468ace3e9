/*
 * Shows a delete-account screen whose button deletes the signed-in Firebase user. When the
 * deletion succeeds, it clears the app-wide current user and the stored user document reference,
 * then navigates through the logout action. When it fails, the error message is shown in a long
 * toast.
 */
package me.besti.bestiapp.ui.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.google.firebase.auth.FirebaseAuth
import me.besti.bestiapp.databinding.FragmentDeleteAccountBinding
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.MyApplication

class DeleteAccountFragment : Fragment() {

    private lateinit var binding: FragmentDeleteAccountBinding
    private var mCallbackManager: CallbackManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mCallbackManager = CallbackManager.Factory.create()
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)

        binding.deleteAccountBtn.setOnClickListener {
            // If no user is signed in, the click does nothing.
            if(FirebaseAuth.getInstance().currentUser != null){
                FirebaseAuth.getInstance().currentUser!!.delete()
                    .addOnSuccessListener {
                        // The shared user state is cleared before navigating, so screens reached
                        // through the logout action see no current user.
                        MyApplication.currentUser.value = null
                        FireAuthUtil.userDocRef = null
                        findNavController().navigate(DeleteAccountFragmentDirections.actionLogout())
                    }
                    .addOnFailureListener {
                        Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    }
            }
        }

        return binding.root
    }
}
