/*
 * Defines a content source that loads items for a channel through a listener and builds the
 * Fragment shown for that channel. EmptyFragmentProvider is a stand-alone no-op implementation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * <p>
 * 内容界面提供者
 */
public interface ContentFragmentProvider extends ContentItem3 {

    /**
     * 加载内容
     *
     * @param channelId 频道Id
     * @param listener  加载监听
     */
    void loadContent(String channelId, ContentLoadListener listener);

    /**
     * 获取内容Fragment
     *
     * @param channelId 频道标识
     */
    Fragment createFragment(String channelId);

    /**
     * Reports UNKNOWN as its type and never calls the listener, so a caller waiting on loadContent
     * gets no callback; onDestroy holds nothing to release.
     */
    final class EmptyFragmentProvider implements ContentFragmentProvider {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void loadContent(String channelId, ContentLoadListener listener) {

        }

        @Override
        public Fragment createFragment(String channelId) {
            // A new blank Fragment is returned on every call, never null.
            return new Fragment();
        }

        @Override
        public void onDestroy() {

        }

    }
}
