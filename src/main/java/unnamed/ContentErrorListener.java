package unnamed;

/**
 * 内容配置加载失败回调
 */
public interface ContentErrorListener {
    /**
     * Gets only a message string, with no exception or code.
     */
    void onLoadedError(String error);
}
