package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 资讯频道列表回调：交给 TabBaiduNewsFragment 建 tab
 */
public final class ChannelListCallback implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment fragment;

    public ChannelListCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        // Passes the list straight through; the fragment returns the Unit that Kotlin expects.
        return fragment.onChannelsLoaded(channels);
    }
}
