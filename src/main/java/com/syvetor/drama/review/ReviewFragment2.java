/*
 * Builds a two-page screen: a ViewPager plus a tab bar, which is a RecyclerView laid out as a
 * one-row grid with one column per tab. initData fills the shared tabs list with a video page and
 * a mine page created through ARouter. It hands that list to both the tab adapter and the pager
 * adapter, and wires tab clicks to setCurrentItem. setCurrentItem resumes or pauses the video page
 * and switches the pager. It then has refreshTabUI flip each TabItem's selected flag, which
 * TabAdapter turns into a label colour and an icon. initView must run before initData, because
 * initData uses both views it looks up.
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

import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.StatusBarCompat;
import unnamed.StringDecoder;
import unnamed.TabEntity;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private RecyclerView rlTab;
    private ViewPager viewPager;
    /**
     * Shared by the tab adapter and the pager adapter, so its order is both the tab order and the
     * page order.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.setLightStatusBarIcons(getActivity());
        initView(view);
        initData();
    }

    private void initData() {
        // Clearing first keeps tabs from being added twice if the view is created again on the
        // same fragment instance.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The first page comes from a decoded route with no extras. Each TabItem pairs a decoded
        // title with its fragment and two drawables, one for each selected state.
        LayoutBaseFragment videoFragment1 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem tabItem1 = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), videoFragment1);
        tabItem1.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        tabItem1.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tabItem1);

        // The second page gets a string extra, built from the identifier for the current debug
        // mode plus a decoded suffix, and one boolean extra set to false.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem tabItem2 = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        tabItem2.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabItem2.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabItem2);

        // The span count equals the tab count, here 2, so each tab cell takes half the row.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks compare with TabItem.equals, which includes selected, so an old and a new
        // item match only when all five fields agree.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem,
                                           @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem,
                                              @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of 1 keeps both pages alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        // The listener is empty, so swiping pages changes neither the tab highlight nor the video
        // state; only setCurrentItem does.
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

        // The clicked position equals the page index, because both adapters follow the order of
        // tabs.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Selects the first tab at start, which also resumes its video page if it is one.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Video state changes before the pager moves, and the tab highlight changes after it.
     */
    private void setCurrentItem(int position) {
        // Only the first video tab found is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            // CSJVideoFragment gets its own resume and pause hooks, while MyVideoFragment has
            // onResume and onPause called on it directly.
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            } else if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Notifies only the tabs whose flag changes. Going from tab 0 to tab 1 rebinds both, and
     * reselecting the current tab rebinds none.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload reaches the adapter as an empty payload list, so the row is
                    // rebound through convert.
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
     * Tab model: the title and fragment are fixed at construction, while the icons and selected
     * are public mutable fields set by initData and refreshTabUI.
     */
    public static final class TabItem<T extends BaseFragment> implements TabEntity {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;
        private final T tabFragment;

        public TabItem(String tabTitle, T tabFragment) {
            this.tabTitle = tabTitle;
            this.tabFragment = tabFragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

        @Override
        public Fragment fragment() {
            return tabFragment;
        }

        /**
         * Gives the outer class the fragment typed as BaseFragment, which setCurrentItem casts and
         * tests against the video page types.
         */
        public static BaseFragment fragmentOf(TabItem item) {
            return item.tabFragment;
        }

        /**
         * Compares all five fields, the fragment by its own equals, so flipping selected makes an
         * item unequal to its earlier state. hashCode hashes the same fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(tabFragment, tabItem.tabFragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, tabFragment, selectedIconRes, unselectedIconRes, selected);
        }
    }

    /**
     * Starts with an empty list; initData replaces its data through setNewDiffData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<TabItem<LayoutBaseFragment>>());
        }

        /**
         * Both the colour and the icon follow selected. Color.parseColor throws
         * IllegalArgumentException if the decoded colour string cannot be parsed.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor((item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }


        /**
         * Runs when a row is rebound with a non-empty payload. It repeats the binding done by
         * convert, so any payload gives the same result.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
