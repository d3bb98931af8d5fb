package unnamed

object TextTruncator {
    
    /**
     * 如果文本超过指定长度，则截断并追加后缀
     * @param text 要处理的文本
     * @param maxLength 最大允许长度
     * @return 截断后的文本或原文本
     */
    fun truncate(text: String, maxLength: Int): String {
        if (text.length <= maxLength) return text
        
        // 为后缀预留3个字符的空间
        val contentLength = maxLength - 3
        
        return text.substring(0, contentLength) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
