/*
 * Keeps one mutable loading flag, false at start, in an application-scoped AndroidViewModel.
 */
package me.besti.bestiapp.ui.host

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {

    var loading = false

}
