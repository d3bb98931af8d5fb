/*
 * Builds a tabbed news screen from a fixed list of title and channel pairs. When the view is
 * created, that list is copied into the displayed list and each entry gets a child
 * TabNewsItemFragment. A TabPagerAdapter backed by the displayed list then feeds the ViewPager,
 * and the TabLayout mirrors it. A flag passed in the arguments by newInstance decides whether a
 * status bar spacer is resized. Fragments must be assigned to every TabItem before the adapter is
 * set, because getItem returns that field.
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
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarCompat;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * Source entries filled by the instance initializer; the adapter never reads this list, only
     * SHOW_TABS, which is refilled from it on each view creation.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    {
        // Eleven entries, each given as title then channel; pager and tab order follow this
        // insertion order.
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Keeps the list by reference, so count and titles follow later changes to it. Pages go into
     * the host fragment's child manager, so they live inside the host.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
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
            // Returns the fragment preassigned in onViewCreated rather than creating one, so that
            // field must be filled before the pager asks for this position.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Default factory, with the status bar spacer left unchanged.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View divider = view.findViewById(R.id.v_divider);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag defaults to false when the key is absent; the key must match the one
            // written in newInstance(boolean).
            boolean marginTop = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (marginTop) {
                View statusBarView = view.findViewById(R.id.status_bar);
                // Sets the spacer to the status bar height so the tabs start below the status bar.
                statusBarView.getLayoutParams().height = StatusBarCompat.getStatusBarHeight(getActivity());
            }
        }

        divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The fragment instance outlives its view, so without this clear a second onViewCreated
        // would append another eleven tabs.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);
        //初始化fragment
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabNewsFragment.TabItem tabItem = SHOW_TABS.get(i);
            // Each view creation gives every tab a new item fragment with its channel and the
            // refresh flag always true.
            tabItem.fragment = TabNewsItemFragment.newInstance(tabItem.channel, true);
        }

        TabNewsFragment.TabPagerAdapter adapter = new TabNewsFragment.TabPagerAdapter(TabNewsFragment.this, SHOW_TABS);
        viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's getPageTitle values, so it must follow setAdapter.
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * Writes the flag under the same key that onViewCreated reads.
     */
    public static TabNewsFragment newInstance(boolean marginTop) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), marginTop);
        fragment.setArguments(bundle);
        return fragment;
    }
}
