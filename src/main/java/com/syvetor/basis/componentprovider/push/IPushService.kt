package com.syvetor.basis.componentprovider.push

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.PushConfig

/**
 * A push SDK's service (an ARouter provider): switched on or off, registered with the app's push
 * config.
 */
interface IPushService : IProvider {
    /**
     * Only switches push on or off; register and unregister take the Application and the push
     * config.
     */
    fun setEnabled(context: Context, enabled: Boolean)
    fun register(application: Application, config: PushConfig)
    fun unregister(application: Application, config: PushConfig)
}
