package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.Response
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject
import unnamed.AuthResult
import unnamed.Callback2
import unnamed.LoginCallback3
import unnamed.SessionCallback
import unnamed.UserInfo5
import unnamed.UserInfoListener

/**
 * The account service (an ARouter provider): the signed-in user, third-party login and the session token.
 */
interface IAccountService : IProvider {
    fun requestUserInfo(callback: UserInfoListener?, useCache: Boolean)
    fun login(context: Context, callback: LoginCallback3?)
    /**
     * Takes Volley listeners; loginWithAuth below reports the same kind of outcome through Kotlin
     * lambdas instead.
     */
    fun bindAccount(authResult: AuthResult?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener)
    fun loginWithAuth(authResult: AuthResult?, onSuccess: (JSONObject?) -> Unit, onError: (String?) -> Unit)
    fun refreshUser(userId: Int, onSuccess: Callback2<JSONObject>?, onError: Callback2<String>?)
    fun getCurrentUserId(): String?
    /** The signed-in user as last fetched. */
    fun getUserInfo(): UserInfo5
    /** Fetches the signed-in user (the session) again. */
    fun fetchUserInfo(callback: SessionCallback?)
    /**
     * Nullable, so a caller must handle having no token.
     */
    fun getToken(): String?
    fun getUserChannel(): String?
    fun syncUser()
    fun isLoggedIn(): Boolean
    fun addLoginListener(listener: Callback2<Boolean>)
    /**
     * Pass the same instance that was given to addLoginListener.
     */
    fun removeLoginListener(listener: Callback2<Boolean>)
}
