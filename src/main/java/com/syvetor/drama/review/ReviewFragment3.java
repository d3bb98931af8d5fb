/*
 * Builds a tabbed screen. initData gets each tab's content fragment through ARouter and wraps it
 * in a TabItem with a title and a pair of icons. The one tabs list then feeds both TabAdapter,
 * which draws the tab buttons in a grid, and a CommonFragmentAdapter, which pages the fragments in
 * the ViewPager. Each TabItem's selected flag is the shared state that decides how its button is
 * drawn, and setCurrentItem keeps the pager page and those flags in step.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;
import unnamed.TabEntity;

/**
 * Tab layout with a bottom tab bar and a ViewPager holding the tab fragments.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private RecyclerView rlTab;

    private ViewPager viewPager;

    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Ordered tab list shared by the tab bar and the pager, so button i and page i always refer to
     * the same TabItem.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    /**
     * initView must run before initData, because initData uses rlTab and viewPager at once and
     * would fail on null views otherwise.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.setLightStatusBarIcons(getActivity());
        initView(view);
        initData();
    }

    /**
     * Clearing tabs first means a second call rebuilds the list instead of appending duplicate
     * tabs; the order of the add calls below is the order of both buttons and pages.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Tab content fragments are resolved through ARouter
        LayoutBaseFragment tab10Fragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();

        // Each tab gets its own selected and unselected icon pair, and the adapter later picks one
        // by the item's selected flag.
        TabItem tabItem10 = new TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab10Fragment);
        tabItem10.selectedIcon = R.drawable.review2_tab_look_tq_select;
        tabItem10.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tabItem10);

        LayoutBaseFragment tab11Fragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        TabItem tabItem11 = new TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab11Fragment);
        tabItem11.selectedIcon = R.drawable.review2_tab_look_ys_select;
        tabItem11.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tabItem11);

        // The extra news tab is added only when AppConfig.newsTabConfig is non-empty and neither
        // package-group check passes, giving five tabs instead of four. It sits third, so the tabs
        // after it move up one index.
        if (TextUtils.isEmpty(AppConfig.newsTabConfig)){

        }else {
            if (EnvironmentChecker.isAllowedPackageGroupE(getContext())||EnvironmentChecker.isAllowedPackageGroupB(getContext())){

            }else {
                TabItem tabItem113 = new TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
                tabItem113.selectedIcon = R.drawable.review2_tab_look_sj_select;
                tabItem113.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
                tabs.add(tabItem113);
            }
        }

        LayoutBaseFragment tab12Fragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        TabItem tabItem12 = new TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab12Fragment);
        tabItem12.selectedIcon = R.drawable.review2_tab_look_mw_select;
        tabItem12.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tabItem12);

        LayoutBaseFragment tab13Fragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        TabItem tabItem13 = new TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab13Fragment);
        tabItem13.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tabItem13.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabItem13);


        // The span count equals the number of tabs, so every button fits in one row; with five
        // tabs, each takes one fifth of the width.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The diff runs against the adapter's empty starting list, so every tab is inserted. Both
        // callbacks use TabItem.equals, which also compares the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // Gets the same tabs list as the tab bar, which keeps page positions aligned with button
        // positions.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive once created; with five tabs the limit
        // is 4, so no page is destroyed when moving between them.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tapping a button switches the pager and redraws the selection through the same path as
        // the initial selection.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Opens on the first tab and marks it selected, so its button is drawn with its selected
        // icon and colour.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Sets selected only on the tab at index and clears it on all others, notifying only rows
     * whose flag actually changed. Moving from 0 to 2 rebinds rows 0 and 2 only, and an index
     * outside the list leaves every tab unselected. A null payload asks RecyclerView for a full
     * rebind of the row.
     */
    private void refreshTabUI(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Moves the pager first and then updates the button states so both show the same index.
     */
    private void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    /**
     * Data for one tab: its title, its content fragment, its two icons and a mutable selected
     * flag. It also serves the pager as a TabEntity through fragment() and title().
     */
    public static final class TabItem<T extends BaseFragment> implements TabEntity {
        public final String tabTitle;

        private final T fragment;

        @DrawableRes
        public int selectedIcon;

        @DrawableRes
        public int unselectedIcon;

        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Two items are equal only if they are exactly TabItem and match on both icons, the
         * selected flag, the title and the fragment, with Objects.equals handling null titles or
         * fragments. Since selected is compared, toggling it makes an item unequal to its earlier
         * state.
         */
        @Override
        public boolean equals(Object o) {
            boolean equal = true;
            if (this == o) {
                return true;
            }
            if (o == null || TabItem.class != o.getClass()) {
                return false;
            }
            TabItem tabItem = (TabItem) o;
            if (selectedIcon != tabItem.selectedIcon) {
                return false;
            }
            if (unselectedIcon != tabItem.unselectedIcon) {
                return false;
            }
            if (selected != tabItem.selected) {
                return false;
            }
            if (!Objects.equals(tabTitle, tabItem.tabTitle)) {
                return false;
            }
            if (!Objects.equals(fragment, tabItem.fragment)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping the two consistent. As a
            // result, the hash of an item changes whenever its selected flag or icons change.
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

    }

    /**
     * Draws one tab button per TabItem from the review tab row layout. It starts with an empty
     * list, and the rows come from setNewDiffData in initData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

    }


}
