/*
 * Gives the app one lazily created UserCenter that loads the user's UserInfo2 and runs login
 * through the account service from ComponentManager. fetchUserInfo answers either from a JSON
 * cache entry read through JsonCacheUtils or from the account service. For a service request it
 * wraps the callback in UserInfoCallback, which writes the result back into that cache before
 * passing it on. requestLogin checks a permission, logs in, exchanges the AuthResult through
 * loginWithAuth and then calls fetchUserInfo with the cache bypassed.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.account.IAccountService
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthResult
import unnamed.JsonCacheUtils
import unnamed.LoginCallback3
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserInfo2
import unnamed.UserInfoListener

class UserCenter private constructor() {

    companion object {
        const val TYPE_PRIMARY = 1
        const val TYPE_SECONDARY = 2
        /**
         * 30 × 1000 ms = 30000 ms, thirty seconds.
         */
        private const val requestTimeoutMillis = 1000L * 30L
        /**
         * 10 × 60 × 1000 ms = 600000 ms, ten minutes.
         */
        private const val cacheExpiryMillis = 1000L * 60L * 10L
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance still create a single UserCenter.
         */
        private val dataCenterLazy: Lazy<UserCenter> = lazy { UserCenter() }
        private val dataCenter get() = dataCenterLazy.value
        fun getInstance(): UserCenter = dataCenter
        private const val LONG_MAX_VALUE = Long.MAX_VALUE
        private const val LONG_MIN_VALUE = Long.MIN_VALUE
    }

    /**
     * @param useCache true 时优先从缓存中获取
     */
    fun fetchUserInfo(useCache: Boolean, callback: ((UserInfo2?) -> Unit)?) {
        if (useCache) {
            val jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cache = JsonCacheUtils.getFromCache(jsonObject)
            // A null or empty cache string falls through to the account service request below.
            if (!TextUtils.isEmpty(cache)) {
                val userInfo = JSON.parseObject(cache, UserInfo2::class.java)
                callback?.invoke(userInfo)
                return
            }
        }
        // Shadows the parameter; the wrapper caches a non-null result before invoking the caller,
        // so a later useCache call can be served locally.
        val callback = UserInfoCallback(callback = callback)
        ComponentManager.getInstance().getAccountService().requestUserInfo(
            callback,
            useCache
        )
    }

    fun requestLogin(callback: ((UserInfo2?) -> Unit)?) {
        // Without the permission the user only sees a toast, and callback is never invoked.
        if (!AppHelper.hasFloatWindowPermissionFor(AppHelper.getApplication())) {
            ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().login(AppHelper.getApplication(), object : LoginCallback3 {
            override fun onCancel() {
                ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onSuccess(authResult: AuthResult?) {
                // A null AuthResult ends the flow with a toast, and callback is not invoked.
                if (authResult == null) {
                    ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                val iAccountService: IAccountService = ComponentManager.getInstance().getAccountService()
                iAccountService.loginWithAuth(authResult, {
                    // Passing false for useCache forces a service request, so the cache entry is
                    // rewritten with the post-login user info.
                    fetchUserInfo(false, callback)

                }, { error ->
                    ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
            }

            override fun onError(errorMessage: String?) {
                ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }
        })
    }

    class UserInfoCallback(private val callback: ((UserInfo2?) -> Unit)?) : UserInfoListener {
        override fun onFailure(message: String?) {
            // 获取用户信息异常
        }

        override fun onSuccess(userInfo: UserInfo2?) {
            // A null result leaves the cache untouched and does not reach callback.
            if (userInfo == null) {
                return
            }
            val jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // fastjson serializes userInfo and org.json reparses it, so the user info is stored as
            // a nested JSON object rather than as a quoted string.
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                JSONObject(JSON.toJSONString(userInfo))
            )
            JsonCacheUtils.putToCache(jsonObject)
            callback?.invoke(userInfo)
        }
    }
}
