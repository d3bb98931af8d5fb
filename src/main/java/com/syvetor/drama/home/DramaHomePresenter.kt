/*
 * Drives the drama home screen. It passes user mode, balance, drama history and heat-type lists
 * from DataCenter to a DramaHomeView, and runs a login and account-binding flow. loginAndFetchUser
 * checks the float window permission, logs in through the account service, binds the AuthResult,
 * then calls refreshUserInfo(false). That call fetches fresh user info, caches it with
 * JsonCacheUtils and updates the bind status. refreshUserInfo(true) tries the cached JSON first
 * and asks the account service only when the cache is empty or parses to null. bindInfoShown ties
 * these together: once a bind name has been reported, login is skipped and the name is not sent
 * again until user info shows no bind id.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthResult
import unnamed.BasePresenter
import unnamed.DramaHomeView
import unnamed.JsonCacheUtils
import unnamed.LoginCallback3
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserInfo2
import unnamed.UserInfoListener

class DramaHomePresenter : BasePresenter {
    var view: DramaHomeView? = null
    /**
     * Set when a bind name is sent to the view and reset when user info has no bindId. While it is
     * true, loginAndFetchUser returns at once and updateBindStatus sends nothing for a bound user.
     */
    private var bindInfoShown = false
    fun checkAndRefreshUserLevel() {
        // Exp and level are fetched only when isLotteryVersion accepts the user mode. The callback
        // object holds this presenter.
        DataCenter.getInstance().getUserMode({ userMode ->
            if (DataCenter.getInstance().isLotteryVersion(userMode)) {
                DataCenter.getInstance().getUserExpAndLevel(CheckAndRefreshUserLevelCallback(this@DramaHomePresenter))
            }
        })
    }

    fun loginAndFetchUser() {
        if (bindInfoShown) {
            return
        }
        // Without the permission, a toast is shown and login never starts.
        if (!AppHelper.hasFloatWindowPermissionFor(AppHelper.getApplication())) {
            ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().login(AppHelper.getApplication(),
                object : LoginCallback3 {
                    override fun onSuccess(result: AuthResult?) {
                        // A null result shows a toast and stops before binding.
                        if (result == null) {
                            ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            return
                        }
                        fetchUserInfo(AppHelper.getApplication(), result)
                    }

                    override fun onCancel() {
                        ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    override fun onError(error: String?) {
                        ToastUtils2.showToast(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                })
    }

    private fun fetchUserInfo(context: Context, result: AuthResult) {
        // On success the response is ignored and user info is reloaded without the cache. On a
        // Volley error, a toast is shown with the given context.
        ComponentManager.getInstance().getAccountService().bindAccount(result, Response.Listener { response: JSONObject -> onUserInfoFetched(response) },
                Response.ErrorListener { error: VolleyError -> showLoginError(context, error) })
    }

    private fun onUserInfoFetched(response: JSONObject) {
        refreshUserInfo(false)
    }

    private fun showLoginError(context: Context, error: VolleyError) {
        ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun refreshUserInfo(useCache: Boolean) {
        if (useCache) {
            // try the cached user info first
            val queryParams = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val cachedResponse = JsonCacheUtils.getFromCache(queryParams)
            // An empty cache, or JSON that parses to null, falls through to the network request
            // below.
            if (!TextUtils.isEmpty(cachedResponse)) {
                val userInfo = JSON.parseObject<UserInfo2>(cachedResponse, UserInfo2::class.java)
                if (userInfo != null) {
                    updateBindStatus(userInfo)
                    return
                }
            }
        }
        // useCache is also passed on to the account service.
        ComponentManager.getInstance().getAccountService().requestUserInfo(object : UserInfoListener {
            override fun onSuccess(data: UserInfo2?) {
                // Null data is ignored: nothing is cached or sent to the view. onFailure below is
                // silent too.
                if (data == null) {
                    return
                }
                val cacheParams = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(data)))
                }
                // The info is cached before the status update, so a later refreshUserInfo(true)
                // can use it.
                JsonCacheUtils.putToCache(cacheParams)
                updateBindStatus(data)
            }

            override fun onFailure(msg: String?) {}
        }, useCache)
    }

    private fun updateBindStatus(userInfo: UserInfo2) {
        val bindId = userInfo.bindId
        // With no bindId, the flag is reset and the view gets an empty string every time. With a
        // bindId and the flag false, the flag is set and the name is sent, using defaultBindName
        // when bindName is empty. Later calls with a bindId send nothing.
        if (bindId.isNullOrEmpty()) {
            if (bindInfoShown) {
                bindInfoShown = false
            }
            view?.userBindInfoCallback("")
        } else if (!bindInfoShown) {
            bindInfoShown = true
            view?.userBindInfoCallback(if (userInfo.bindName.isNullOrEmpty()) userInfo.defaultBindName else userInfo.bindName)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode {
            view?.userModeCallback(it)
        }
    }

    fun requestBalanceInfo() {
        // ensureDataLoaded hands back the balance info passed to the view.
        DataCenter.getInstance().ensureDataLoaded { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().requestDramaListDefault {
            view?.dramaListHistoryCallback(it)
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.MAX_LONG) { allDramaListByHeatType ->
            view?.allDramaListByHeatTypeCallback(allDramaListByHeatType)
        }
    }

    override fun resume() {}
    override fun pause() {}
    /**
     * Dropping the view makes every pending DataCenter callback a no-op.
     */
    override fun destroy() {
        view = null
    }
}
