package unnamed

/**
 * 内容（资讯）板位参数
 */
class ContentParams(var contentPosId: String?, var contentPosName: String?) {
    /**
     * Stays null until someone sets it.
     */
    var channelIds: MutableList<String>? = null

    /**
     * Stays null until someone sets it.
     */
    var sessionId: String? = null
}
