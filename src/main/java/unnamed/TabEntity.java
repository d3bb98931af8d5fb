package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 可放进 tab 页的一项：标题和页面
 */
public interface TabEntity {
    /**
     * Label shown on the tab.
     */
    String title();

    /**
     * Page shown for this tab.
     */
    Fragment fragment();
}
