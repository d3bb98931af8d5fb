/*
 * Hosts a tab strip over a view pager of news channels. On view creation it optionally sizes a
 * status-bar spacer from a flag in its arguments, then asks the news service for channels using a
 * decoded keyword and the current source id. The result comes back through onChannelsLoaded, which
 * rebuilds SHOW_TABS with one item fragment per usable channel entry. It then binds that list to
 * the pager through TabPagerAdapter, which keeps a reference to the same list rather than a copy.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ChannelListCallback;
import unnamed.ChannelQuery;
import unnamed.ChannelSourceProvider;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    /**
     * Tabs currently shown. The list is cleared and refilled on every channel load, and it is the
     * same list object the adapter reads from.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;

    private TabLayout newTopTab;

    /**
     * Does nothing if the list is null or the fragment is no longer added, because the pager and
     * the child fragment manager belong to a live view. It returns null typed as Unit, like
     * onChannelsLoaded.
     */
    private Unit handleChannels(List<String> list) {
        if (list != null && isAdded()) {
            SHOW_TABS.clear();
            for (String channel : list) {
                // Only entries containing the decoded separator become tabs. The text before the
                // first match is the title and the next piece is the channel, so an entry
                // "A<sep>B" gives title "A" and channel "B".
                if (channel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] split = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo tabInfo = new TabInfo(split[0], split[1]);
                    // The page fragment receives the whole original entry, not just the channel
                    // piece, with refresh on and two decoded position strings.
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(channel, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabInfo);
                }
            }
            // A new adapter is built on each load and replaces whatever adapter the pager had
            // before.
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // The limit is counted from the raw list, not from SHOW_TABS. For example, 5 entries
            // keep 4 offscreen pages even if only 3 of them became tabs.
            viewPager.setOffscreenPageLimit(list.size() - 1);
            // Rebuilds the tabs from the pager, taking each label from getPageTitle.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    /**
     * Same as newInstance(false), so no status-bar spacer is sized.
     */
    public static TabBaiduNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View mVDivider = view.findViewById(R.id.v_divider);
        Bundle arguments = getArguments();
        // With the flag set, the status_bar view is stretched to the system status bar height so
        // the tabs sit below it. Missing arguments or a false flag leave its layout height
        // unchanged.
        if (arguments != null && arguments.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View mStatusBar = view.findViewById(R.id.status_bar);
            mStatusBar.getLayoutParams().height = StatusBarCompat.getStatusBarHeight(getActivity());
        }
        mVDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        ChannelQuery query = new ChannelQuery();
        query.keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
        query.sourceId = ChannelSourceProvider.getInstance().getCurrent().getId();
        // Channels arrive later through ChannelListCallback, which holds this fragment. That delay
        // is why handleChannels rechecks isAdded.
        ComponentManager.Companion.getInstance().getNewsService().queryChannels(getContext(), query, new ChannelListCallback(this));
    }

    /**
     * Serves prebuilt fragments from TabInfo entries. FragmentStatePagerAdapter may destroy pages
     * that leave the offscreen range and save their state.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            // The child fragment manager nests the pages in this fragment's lifecycle.
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * Stores the flag under the decoded key that onViewCreated reads back.
     */
    public static TabBaiduNewsFragment newInstance(boolean isTopMarginStatusBar) {
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isTopMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Invoked by the channel list callback once channels are loaded
    public Unit onChannelsLoaded(List list) {
        handleChannels(list);
        return null;
    }

    /**
     * Holds one tab: the label shown in the strip, the channel piece of the entry, and the
     * fragment displayed on its page.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
