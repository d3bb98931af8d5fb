package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 资讯列表页加载回调：交给 TabBaiduNewsItemFragment 显示，并记下刷新动作
 */
public final class NewsItemCallback implements Function2<Fragment, Runnable, Unit> {
    /**
     * The fragment that will show the news page. Every invoke goes to this same fragment.
     */
    private final TabBaiduNewsItemFragment fragment;

    public NewsItemCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Implements Function2 so Kotlin code can take this as a (Fragment, Runnable) -> Unit lambda.
     */
    @Override
    public Unit invoke(Fragment newsFragment, Runnable refreshRunnable) {
        return fragment.onDpFragmentReady(newsFragment, refreshRunnable);
    }
}
