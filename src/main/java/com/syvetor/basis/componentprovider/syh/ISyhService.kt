package com.syvetor.basis.componentprovider.syh

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * The ad SDK's service (an ARouter provider): the valid cached ads of a position and the device's ids.
 */
interface ISyhService : IProvider {
    /**
     * Returns a non-null list; sorting it with ValidCache's order puts the highest eCPM at index
     * 0.
     */
    fun getValidCaches(position: String, count: Int): List<ValidCache>
    fun getMdidInfo(): MdidInfoBean?
    fun encryptId(id: String?): String?
    fun getDeviceId(): String?
    fun getSimpleId(): String?
    fun setDeviceId(deviceId: String?)
    fun initContext(context: Context)
}
