package unnamed

/**
 * 内容 SDK key 校验
 */
object KeyValidator {
    /**
     * Null, empty and whitespace-only keys are all rejected.
     */
    @JvmStatic
    fun isValid(key: String?): Boolean = !key.isNullOrBlank()
}
