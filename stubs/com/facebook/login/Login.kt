// Stands in for the Facebook SDK's login (a sign-in service): a login grants a token for the account
// registered with FacebookSdk.registerAccount, or fails when none is; the registered callback gets
// the result on the main thread.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) { this.callback = callback }

    /**
     * The fragment and permissions are ignored and no login screen opens, unlike the SDK.
     */
    fun logIn(fragment: Fragment?, permissions: Collection<String>?) {
        val token = FacebookSdk.grant()
        Handler(Looper.getMainLooper()).post {
            if (token == null) callback?.onError(FacebookException("No Facebook account is signed in on this device"))
            else callback?.onSuccess(LoginResult(token))
        }
    }

    fun logInWithReadPermissions(fragment: Fragment?, permissions: Collection<String>?) = logIn(fragment, permissions)

    companion object {
        private val instance = LoginManager()
        @JvmStatic
        fun getInstance() = instance
    }
}
