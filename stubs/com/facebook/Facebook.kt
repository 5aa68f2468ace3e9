// Stands in for the Facebook SDK core (a sign-in service): it knows only the accounts a test or run
// registers with FacebookSdk.registerAccount; the last one registered is the account signed in to
// Facebook on this device, which a login grants an access token for. GraphRequest answers the
// asked fields of the token's account.
package com.facebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.UUID
import org.json.JSONObject

object FacebookSdk {
    private val tokens = HashMap<String, JSONObject>()
    private var deviceAccount: JSONObject? = null

    /**
     * Does nothing here, while the real sdkInitialize sets the SDK up.
     */
    fun sdkInitialize(context: Context) {}

    /** Test or run hook: registers an account and makes it the one signed in on this device. */
    @JvmStatic
    @Synchronized
    fun registerAccount(id: String, name: String, email: String?, pictureUrl: String) {
        deviceAccount = JSONObject().put("id", id).put("name", name).put("email", email)
            .put("picture", JSONObject().put("data", JSONObject().put("url", pictureUrl)))
    }

    /** Test or run hook: forgets every account and token. */
    @JvmStatic
    @Synchronized
    fun reset() { tokens.clear(); deviceAccount = null }

    /** The account an access token was granted for, or null for an unknown token. */
    @JvmStatic
    @Synchronized
    fun accountOf(token: String) = tokens[token]

    @Synchronized
    internal fun grant() = deviceAccount?.let { a -> AccessToken(UUID.randomUUID().toString(), a.getString("id")).also { tokens[it.token] = a } }
}

class AccessToken(val token: String, val userId: String)

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

interface CallbackManager {
    /**
     * Always false here; the real CallbackManager returns true for a result it handles.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false

    object Factory {
        fun create(): CallbackManager = object : CallbackManager {}
    }
}

class GraphResponse(val jsonObject: JSONObject?)

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback?) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters = Bundle()

    fun executeAsync() {
        val account = accessToken?.let { FacebookSdk.accountOf(it.token) }
        val obj = account?.let { a ->
            JSONObject().apply {
                (parameters.getString("fields") ?: "id,name").split(',').map { it.substringBefore('.').trim() }
                    .forEach { if (a.has(it)) put(it, a.get(it)) }
            }
        }
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(obj, GraphResponse(obj)) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}
