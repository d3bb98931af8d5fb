// Stand-in for the CSJ short-drama SDK's widget (com.bytedance.sdk.djx.IDJXWidget): a page of the drama player.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void scrollToTop();

    void seekTo(long progress);

    boolean canBackPress();

    void backRefresh();

    void refresh();

    void destroy();
}
