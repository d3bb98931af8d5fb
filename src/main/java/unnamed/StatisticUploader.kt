/*
 * Uploads a progress value to the server, but only when it is larger than the last value that was
 * uploaded successfully. That high-water mark is kept in cachedValue and in MMKV, so it survives
 * restarts. reportProgress compares against getReportedValue, which reads MMKV on first use, and
 * then calls uploadProgress with success and error callbacks. Only the success path saves the new
 * mark. A failure leaves the mark unchanged, so a later call with the same value tries again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

/**
 * 统计数据上报工具类
 * 仅当数值大于已上报的值时才上报，避免重复上报和回退上报
 */
object StatisticUploader {
    
    @JvmField
    val LOG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /** 已上报的值（初始值为 -5，表示尚未读取） */
    private var cachedValue = -5
    
    /** MMKV 存储 key */
    @JvmField
    val STORE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    const val STATUS_NOT_REPORTED = -2
    const val STATUS_ERROR = -1
    const val STATUS_FAILED = -3
    const val STATUS_TIMEOUT = -4
    
    /**
     * 获取已上报的值，缓存未读取时从 MMKV 读取
     * @return 已上报的值，-5 表示尚无记录
     */
    private fun getReportedValue(): Int {
        if (cachedValue == -5) {
            val mmkv = MMKV.defaultMMKV()
            val storeValue = mmkv?.getInt(STORE_KEY, -5) ?: -5

            cachedValue = storeValue
        }
        
        return cachedValue
    }
    
    /**
     * 上报数值到服务器
     * 主要负责：判断是否需要上报、调用底层上报方法
     * 
     * @param maxChapter 要上报的值
     */
    fun reportProgress(maxChapter: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxChapter + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getReportedValue()
        
        // 判断是否比已上报的值更大，如果不是则直接返回
        if (maxChapter <= getReportedValue()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        // Only exceptions thrown synchronously by uploadProgress are caught here; in that case the
        // mark is not changed.
        try {
            // 调用底层接口上报数据
            StatisticNetModel.Companion.getInstance().uploadProgress(
                maxChapter,
                { response -> onReportSuccess(maxChapter, response) },
                { error -> onReportError(maxChapter, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
    
    /**
     * 上报成功回调
     * 主要负责：存储到 MMKV、更新本地缓存
     * 
     * @param maxChapter 上报的值
     * @param response 响应数据
     */
    private fun onReportSuccess(maxChapter: Int, response: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxChapter
        
        // 将新的值存储到 MMKV，并更新本地缓存
        saveReportedValue(maxChapter)
    }
    
    /**
     * 保存已上报的值到本地缓存和 MMKV 存储
     * 主要负责：更新 cachedValue、保存到 MMKV
     * 
     * @param value 要保存的值
     */
    private fun saveReportedValue(value: Int) {
        // 更新本地缓存
        cachedValue = value
        
        // 存储到 MMKV
        val mmkv = MMKV.defaultMMKV()
        // If defaultMMKV() returns null, the new mark exists only in memory for this process, and
        // the next launch starts again from the older stored value.
        mmkv?.putInt(STORE_KEY, value)
        
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
    }
    
    /**
     * 上报失败回调
     * 注意：失败不存储，保持上次的值
     * 
     * @param maxChapter 上报的值
     * @param error 错误信息
     */
    private fun onReportError(maxChapter: Int, error: VolleyError) {
        // Nothing is saved on error, so the next reportProgress with this value or a larger one
        // will upload again.
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxChapter
    }
}
