// Stands in for the Facebook SDK's login button: a tap logs in through LoginManager.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    private var fragment: Fragment? = null
    private var perms: List<String> = emptyList()

    init {
        if (text.isNullOrEmpty()) text = "Continue with Facebook"
        // Every tap logs in; the real button logs out instead once a Facebook user is signed in.
        setOnClickListener { LoginManager.getInstance().logIn(fragment, perms) }
    }

    fun setFragment(fragment: Fragment) { this.fragment = fragment }
    fun setPermissions(vararg permissions: String) { perms = permissions.toList() }
    fun setPermissions(permissions: List<String>) { perms = permissions }
    fun setReadPermissions(vararg permissions: String) = setPermissions(*permissions)
    fun setReadPermissions(permissions: List<String>) = setPermissions(permissions)

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) =
        LoginManager.getInstance().registerCallback(callbackManager, callback)
}
