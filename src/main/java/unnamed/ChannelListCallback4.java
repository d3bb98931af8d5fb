package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 资讯频道列表回调：交给 TabBaiduNewsFragment4 建 tab
 */
public final class ChannelListCallback4 implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public ChannelListCallback4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        // Passes the list straight through; the fragment's result is returned as the Unit.
        return fragment.onChannelsLoaded(channels);
    }
}
