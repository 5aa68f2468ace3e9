/*
 * Shows the post feed in a RecyclerView and lets a post be deleted from it. onCreateView builds a
 * FeedViewModel backed by a PostsRepository and an AppViewModel, inflates the binding, and
 * collects the posts flow on the view lifecycle scope. Each Success copies the list into the
 * shared MyApplication.allPosts holder, toggles the empty-feed view and installs a fresh
 * PostAdapter. The delete callback given to that adapter runs the delete flow and, on success,
 * collects the posts flow again to redraw the feed the same way. AppViewModel.loading follows the
 * Loading, Success and Failed states.
 */
package me.besti.bestiapp.ui.fragments.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import me.besti.bestiapp.State
import me.besti.bestiapp.databinding.FragmentFeedBinding
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.PostsRepository
import me.besti.bestiapp.ui.fragments.merchantDetail.createFactory
import me.besti.bestiapp.ui.host.AppViewModel
import me.besti.bestiapp.utils.MyApplication

class FeedFragment : Fragment() {
    lateinit var binding: FragmentFeedBinding
    /**
     * Coroutines launched here are cancelled when the fragment's view is destroyed, so the
     * collections stop writing to the binding after that point.
     */
    private val uiScope get() = viewLifecycleOwner.lifecycleScope

    lateinit var viewModel: FeedViewModel
    /**
     * Passed to every PostAdapter built in this fragment; its own body passes it again when the
     * reloaded list gets a new adapter.
     */
    lateinit var onPostDeleteClicked: (post: Post) -> Unit
    private lateinit var onPostReportClicked: (postId: String) -> Unit
    lateinit var appViewModel: AppViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, FeedViewModel(PostsRepository()).createFactory())[FeedViewModel::class.java]
        // The owner passed is the fragment itself, so this AppViewModel is scoped to this
        // fragment; the same instance is handed to the layout as appModel.
        appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        val recyclerView = binding.postsRecyclerView
        binding.appModel = appViewModel

        // A Success can only arrive after this method returns, and onPostDeleteClicked is
        // assigned further down before then, so passing it to PostAdapter here does not hit an
        // uninitialised lateinit.
        uiScope.launch {
            viewModel.allPosts.collect { state ->
                when (state) {
                    is State.Loading -> {
                        appViewModel.loading = true
                    }

                    is State.Success -> {
                        // The adapter receives the app-wide holder itself rather than the list, so
                        // the feed reads the posts stored there.
                        MyApplication.allPosts!!.value = state.data
                        // A null or empty result, such as zero posts, shows the empty-feed layout,
                        // while one or more posts hide it.
                        if (MyApplication.allPosts!!.value.isNullOrEmpty()) {
                            binding.emptyFeed.root.visibility = View.VISIBLE
                        } else {
                            binding.emptyFeed.root.visibility = View.GONE
                        }
                        appViewModel.loading = false
                        // Each Success installs a new adapter instead of updating the existing
                        // one.
                        recyclerView.adapter =
                            PostAdapter(MyApplication.allPosts!!, onPostDeleteClicked, parentFragmentManager)

                    }
                    is State.Failed -> {
                        appViewModel.loading = false
                    }
                }
            }
        }



        onPostDeleteClicked = { post ->
            uiScope.launch {
                // Each tap launches its own coroutine, so deleting two posts quickly runs two
                // delete flows side by side.
                viewModel.deleteOnePost(post).collect { state ->
                    when (state) {
                        is State.Loading -> {
                            appViewModel.loading = true
                        }

                        is State.Success -> {
                            // Loading stays on because the reload below clears it once fresh posts
                            // arrive.
                            appViewModel.loading = true
                            // Reload the feed once the post is deleted
                            viewModel.allPosts.collect { state ->
                                when (state) {
                                    is State.Loading -> {
                                        appViewModel.loading = true
                                    }

                                    is State.Success -> {
                                        MyApplication.allPosts!!.value = state.data
                                        if (MyApplication.allPosts!!.value.isNullOrEmpty()) {
                                            binding.emptyFeed.root.visibility = View.VISIBLE
                                        } else {
                                            binding.emptyFeed.root.visibility = View.GONE
                                        }
                                        appViewModel.loading = false
                                        recyclerView.adapter =
                                            PostAdapter(MyApplication.allPosts!!, onPostDeleteClicked, parentFragmentManager)

                                    }
                                    else -> {
                                    }
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }

            }
        }

        onPostReportClicked = { postId ->
        }

        return binding.root
    }


}
