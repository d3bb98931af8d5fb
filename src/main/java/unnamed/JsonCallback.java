package unnamed;

/**
 * 把一段 JSON 结果交回调用方（网页 JS 桥发起的广告请求）
 */
public interface JsonCallback {
    /**
     * The result arrives as JSON text, not as a parsed object.
     */
    void call(String json);
}
