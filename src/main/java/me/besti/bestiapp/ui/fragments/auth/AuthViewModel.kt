/*
 * Holds the auth screen's navigation requests as Boolean LiveData. Each button method raises its
 * own flag, and the fragment observes the read-only views.
 */
package me.besti.bestiapp.ui.fragments.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * One-shot navigation flags for the auth screen's three buttons. Each starts false; the fragment
 * navigates on true and then calls doneNavigating.
 */
class AuthViewModel : ViewModel() {

    /**
     * Only this private mutable copy is written; the public property exposes it as read-only
     * LiveData.
     */
    private val _navigateToLogin = MutableLiveData<Boolean>().apply { value = false }
    val navigateToLogin: LiveData<Boolean>
        get() = _navigateToLogin

    private val _navigateToSignUp = MutableLiveData<Boolean>().apply { value = false }
    val navigateToSignUp: LiveData<Boolean>
        get() = _navigateToSignUp

    private val _navigateToFeed = MutableLiveData<Boolean>().apply { value = false }
    val navigateToFeed: LiveData<Boolean>
        get() = _navigateToFeed

    /**
     * Setting value directly means these methods must run on the main thread.
     */
    fun startNavigationToLogin() {
        _navigateToLogin.value = true
    }

    fun navigateToSignUp() {
        _navigateToSignUp.value = true
    }

    fun navigateToFeed() {
        _navigateToFeed.value = true
    }

    /**
     * Clears all three flags, not only the one that fired, so one call from any observer covers
     * them all.
     */
    fun doneNavigating() {
        _navigateToLogin.value = false
        _navigateToSignUp.value = false
        _navigateToFeed.value = false
    }
}
