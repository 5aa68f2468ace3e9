/*
 * Shows one post, fetched by the id in the navigation arguments, with its text and an image
 * slider, plus back navigation and an options menu. The view model comes from a factory built
 * around a fresh PostsRepository. Its flow of loading, success and failure states is collected in
 * the view's lifecycle scope. The options button is visible only when a current user exists. Its
 * popup menu is wired only after the load coroutine completes, so a click before then does
 * nothing. The menu's one handled item only logs.
 */
package me.besti.bestiapp.ui.fragments.postDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.facebook.CallbackManager

import kotlinx.coroutines.launch

import me.besti.bestiapp.R
import me.besti.bestiapp.State
import me.besti.bestiapp.databinding.FragmentPostDetailsBinding
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.PostsRepository
import me.besti.bestiapp.ui.helpers.imageSlider.ImgSliderAdapter
import me.besti.bestiapp.utils.MyApplication

class PostDetailFragment : Fragment() {
    private lateinit var viewModel: PostDetailViewModel
    private lateinit var mCallbackManager: CallbackManager

    private var onSomePostClicked: ((Post) -> Unit)? = null

    private lateinit var binding: FragmentPostDetailsBinding
    /**
     * Runs on Main so the collector in loadPost can write to the views directly; cancelled when
     * the view is destroyed.
     */
    private val uiScope get() = viewLifecycleOwner.lifecycleScope
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider reuses a view model already stored for this fragment, so the factory
        // is only consulted when none exists yet.
        val viewModelFactory =
            PostDetailViewModel(PostsRepository()).createFactory()
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(PostDetailViewModel::class.java)

        val arguments = arguments
        /*Facebook Setttings*/
        mCallbackManager = CallbackManager.Factory.create()
        /*Facebook Setttings*/

        binding = FragmentPostDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Read once when the view is created; a later sign-in or sign-out does not change this
        // visibility.
        binding.morePostOptions.visibility =
            if (MyApplication.currentUser.value != null) View.VISIBLE else View.GONE

        binding.morePostOptions.setOnClickListener {

        }
        binding.goBack.setOnClickListener {
            findNavController().popBackStack()
        }
        if (arguments == null) {
            Log.e("Confirmation", "ConfirmationFragment did not receive traveler information")
        } else {
            val args = PostDetailFragmentArgs.fromBundle(arguments)
            // invokeOnCompletion runs when the job ends for any reason: loadPost returning,
            // throwing, or being cancelled with the view.
            uiScope.launch {
                // The !! throws if the argument id is null.
                loadPost(args.id!!)
            }.invokeOnCompletion {
                // This replaces the empty listener set earlier, so the menu only works once the
                // collected flow has finished.
                binding.morePostOptions.setOnClickListener { v ->
                    showMenu(args.id!!, v)
                }
            }

        }
        return binding.root
    }

    private fun showMenu(id: String, v: View) {
        // The popup is anchored to the tapped button.
        val menu = PopupMenu(context, v)
        val menuInflater = menu.menuInflater
        menuInflater.inflate(R.menu.merchant_options_menu, menu.menu)
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_edit_merchant -> {
                        Log.d("bestius", "editPost")
                    }
                }
                // Returning true marks every click as handled, including items with no branch in
                // the when.
                return true
            }
        })
        menu.show()
    }

    private suspend fun loadPost(id: String) {

        // collect suspends until the flow completes, which is what delays the menu wiring in
        // onCreateView.
        viewModel.getOnePost(id)
            .collect {
                when (it) {
                    is State.Loading -> Unit
                    is State.Success -> {
                        val post = it.data
                        Log.d("individualPost", post.toString())
                        binding.postContentPreview.text = post.postContent
                        // A null or empty gallery leaves the slider as it was.
                        if (post.imageGallery != null && post.imageGallery.isNotEmpty()) {
                            val imgSliderList = ArrayList<Map<String, String>>()
                            // A new adapter is set on every iteration over a growing list. For
                            // example, three images produce three adapters, and the last one holds
                            // all three.
                            post.imageGallery.forEach { imgItem ->
                                imgSliderList.add(imgItem)
                                binding.imageSliderPost.setSliderAdapter(
                                    ImgSliderAdapter(
                                        requireContext(),
                                        imgSliderList
                                    )
                                )
                            }
                        }
                    }
                    is State.Failed -> {
                        // A failure is only logged; the views keep whatever they showed before.
                        Log.d("bestiError", it.message)
                    }
                }
            }
    }
}
