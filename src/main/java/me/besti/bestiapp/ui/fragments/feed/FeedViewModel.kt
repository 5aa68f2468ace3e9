/*
 * A ViewModel that forwards feed reads and post deletion to PostsRepository and returns their
 * State flows unchanged.
 */
package me.besti.bestiapp.ui.fragments.feed

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow

import me.besti.bestiapp.State
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.PostsRepository

class FeedViewModel(private val repository: PostsRepository) :
    ViewModel() {

    /**
     * Each read calls getAllPosts again.
     */
    val allPosts: Flow<State<List<Post>>>
        get() = repository.getAllPosts()

    fun deleteOnePost(post: Post): Flow<State<Boolean>> {
        return repository.deleteOnePost(post)
    }

}
