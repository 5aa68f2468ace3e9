@file:JvmName("PostDetailViewModelKt")

package me.besti.bestiapp.ui.fragments.postDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Factory that always hands out this already created view model instance.
fun <T : ViewModel> T.createFactory(): ViewModelProvider.Factory {
    val factory = object : ViewModelProvider.Factory {
        // Ignores modelClass, so asking this factory for any other view model type still returns
        // this instance.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return this@createFactory as T
        }
    }
    return factory
}
