package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情组件（见 DramaLoader.createDramaWidget）
 */
public interface ContentResult {
    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    /**
     * This is the page to attach to a host to show the widget.
     */
    Fragment getFragment();

    void scrollToTop();

    void seekTo(int index, long progress);

    boolean canBackPress();

    void backRefresh();

    void refresh();

    void destroy();
}
