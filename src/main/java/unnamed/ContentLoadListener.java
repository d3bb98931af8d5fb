package unnamed;

import java.util.List;

/**
 * 某频道内容加载回调
 */
public interface ContentLoadListener {
    /**
     * The channel says which channel the list belongs to.
     */
    void onLoadedContent(String channel, List<ContentItem> data);

    /**
     * Only a text is passed, with no channel or code.
     */
    void onLoadedContentError(String error);
}
