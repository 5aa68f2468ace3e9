package me.besti.bestiapp.ui.fragments.postDetail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import me.besti.bestiapp.State
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.repository.PostsRepository

class PostDetailViewModel(private val postsRepository: PostsRepository) : ViewModel() {

    /**
     * Returns the repository flow as is; each collector gets whatever that flow emits for this id,
     * with no caching here.
     */
    fun getOnePost(id: String): Flow<State<Post>> = postsRepository.getOnePost(id)
}
