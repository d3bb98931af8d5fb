package unnamed;

import java.util.List;

/**
 * 内容配置加载回调：拿到内容加载器和频道（见 BaiduModule.loadInfo）
 */
public interface ContentLoadCallback extends ContentErrorListener {
    /**
     * Load errors arrive through the ContentErrorListener methods instead of this one.
     */
    void onLoaded(ContentFragmentProvider loader, List<String> channels);
}
