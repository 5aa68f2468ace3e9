/*
 * Exposes a lookup of one post by id as a Flow of State<Post>, passing the call straight through
 * to PostsRepository. The createFactory extension lets a view model that needs constructor
 * arguments be handed to ViewModelProvider.
 */
package me.besti.bestiapp.ui.fragments.postDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import me.besti.bestiapp.State
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.PostsRepository

class PostDetailViewModel(private val postsRepository: PostsRepository) : ViewModel() {

    /**
     * The repository's flow is returned unchanged, and collecting it is left to the caller.
     */
    fun getOnePost(id: String): Flow<State<Post>> = postsRepository.getOnePost(id)
}

// Factory that always hands out this already created view model instance.
fun <T : ViewModel> T.createFactory(): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return this@createFactory as T
        }
    }
}
