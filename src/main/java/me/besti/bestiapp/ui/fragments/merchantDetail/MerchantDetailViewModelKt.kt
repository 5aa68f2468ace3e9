package me.besti.bestiapp.ui.fragments.merchantDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Every create call returns this same instance, whatever modelClass is requested.
 */
inline fun <T : ViewModel> T.createFactory() = object : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T { return this@createFactory as T }
}
