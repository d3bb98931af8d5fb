/*
 * Builds a screen with a bottom tab bar laid out as a one-row grid, above a ViewPager of child
 * fragments. Most tab fragments come from ARouter routes; the news tab is built directly and is
 * left out for some package groups and channels. The tabs list feeds both the grid adapter and the
 * pager adapter, so a tab's index is also its page index. A tab click moves the pager and then
 * updates each tab's selected flag, and the tab cells redraw their text colour and icon from that
 * flag.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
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

import unnamed.ConfigConstants2;
import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;
import unnamed.TabEntity;

/**
 * Registered under this ARouter path so it can be created by route instead of by constructor.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    /**
     * Shared by the tab grid and the pager adapter; refreshTabUI changes each entry's selected
     * flag in place.
     */
    private List<TabInfo<LayoutBaseFragment>> tabs = new ArrayList<>();

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private AsyncListDiffer<TabInfo<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;

    /**
     * Runs on every onViewCreated, so the list is cleared first to avoid stacking duplicate tabs
     * when the view is recreated; rlTab must already be set by initView.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The child fragment is built by ARouter from a decoded route path and extras, then cast
        // to LayoutBaseFragment; one string extra joins DeviceInfoBuilder's identifier with a
        // decoded suffix.
        LayoutBaseFragment topic = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabInfo<LayoutBaseFragment> topicTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topic);
        topicTab.selectedIconRes = R.drawable.review4_topic_sel;
        topicTab.unselectedIconRes = R.drawable.review4_topic_nor;
        tabs.add(topicTab);
        // The news tab is added only when group E is not allowed and the channel hide check is
        // false, so the bar holds three or four tabs.
        if (!(EnvironmentChecker.isAllowedPackageGroupE(getContext()) || isKsdjZiXunHideChannel())) {
            TabInfo<LayoutBaseFragment> newsTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newsTab.selectedIconRes = R.drawable.review4_new_sel;
            newsTab.unselectedIconRes = R.drawable.review4_new_nor;
            tabs.add(newsTab);
        }

        LayoutBaseFragment text = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabInfo<LayoutBaseFragment> textTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        textTab.selectedIconRes = R.drawable.review4_text_sel;
        textTab.unselectedIconRes = R.drawable.review4_text_nor;

        tabs.add(textTab);

        // Same pattern as the other routed tabs, but its two boolean extras are true then false
        // instead of false then true.
        LayoutBaseFragment mine = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.resolveIdentifier(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabInfo<LayoutBaseFragment> mineTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mine);
        mineTab.selectedIconRes = R.drawable.review4_mine_sel;
        mineTab.unselectedIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTab);

        //需要根据tabs的大小来建立对应数量的列
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        //这里需要注意（还是使用diffUtil）
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabInfo<LayoutBaseFragment>>(tabs) {
            // Both checks use TabInfo.equals, which includes the selected flag, so a tab whose
            // selection changed counts as a different item.
            @Override
            public boolean areItemsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager gets the same list, so pager page i always holds the fragment of tab i.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);

        // Keeps every other page alive off screen; with four tabs the limit is 3, with three tabs
        // it is 2, so switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        // All three callbacks are empty, so the tab highlight changes only through setCurrentItem.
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
        // The grid position is passed as the page index, which works because both adapters share
        // the same list order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        //设置viewPager的页面为当前首页
        setCurrentItem(0);
    }

    /**
     * Must run before initData, which calls setAdapter on rlTab and viewPager.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * The layout returned here must contain the viewPager and rl_tab ids that initView looks up.
     */
    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    /**
     * 判断快手短剧的资讯tab的显示隐藏
     */
    private boolean isKsdjZiXunHideChannel() {
        // True only when the channel equals a decoded value and at least one of groups B, E, D or
        // C is allowed; when the channel differs, no package group is checked at all.
        return ConfigConstants2.channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (EnvironmentChecker.isAllowedPackageGroupB(getContext())
                || EnvironmentChecker.isAllowedPackageGroupE(getContext())
                || EnvironmentChecker.isAllowedPackageGroupD(getContext())
                || EnvironmentChecker.isAllowedPackageGroupC(getContext()));
    }

    /**
     * Sets light status bar icons, then finds the views, then builds the tabs; initData depends on
     * the views being found first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.setLightStatusBarIcons(getActivity());
        initView(view);
        initData();
    }

    /**
     * 刷新tab的选中状态
     */
    private void refreshTabUI(int curIndex) {
        // Notifies only tabs whose flag actually changes; moving from tab 0 to tab 2 clears and
        // notifies 0, sets and notifies 2, and leaves tabs 1 and 3 alone. A null payload requests
        // a full rebind of the item.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == curIndex) {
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
     * Changes the page before the highlight; i must lie within 0 to tabs.size() - 1, and initData
     * calls this with 0 for the first tab.
     */
    private void setCurrentItem(int i) {
        viewPager.setCurrentItem(i);
        refreshTabUI(i);
    }


    /**
     * Pairs a fragment with its title, two icon resources and a mutable selected flag, and exposes
     * the fragment and title through TabEntity.
     */
    public static final class TabInfo<T extends BaseFragment> implements TabEntity {

        private final T fragment;

        public final String title;       //导航栏名称

        @DrawableRes
        public int selectedIconRes;     //选中时的图标
        @DrawableRes
        public int unselectedIconRes;   //未选中时的图标
        public boolean selected;          //当前选择状态

        public TabInfo(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Compares all five fields, including the mutable selected flag, so the same tab stops
         * being equal to a copy of its earlier state once its selection is toggled.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (null == o || getClass() != o.getClass()) return false;
            TabInfo<?> tabInfo = (TabInfo<?>) o;
            return selectedIconRes == tabInfo.selectedIconRes
                    && unselectedIconRes == tabInfo.unselectedIconRes
                    && selected == tabInfo.selected
                    && Objects.equals(title, tabInfo.title)
                    && Objects.equals(fragment, tabInfo.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so two tabs that are equal always
            // get the same hash.
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Inflates one tab cell per item and starts with an empty list; items arrive through
     * setNewDiffData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabInfo<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabInfo<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Binds the same title, colour and icon as convert whatever the payload holds; the
            // colour is parsed from one of two decoded strings, depending on the selected flag.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabInfo item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
