/*
 * Shows the news content for one channel. newInstance packs a channel, a refresh flag and two
 * position strings into arguments, and onViewCreated reads them back before calling refreshData.
 * refreshData either reruns a stored refresh action or asks the news service to load items.
 * NewsItemCallback's result reaches onDpFragmentReady, which places the delivered fragment in
 * id_dp_content and keeps its runnable for the next refresh.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.NewsItemCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    /**
     * Argument keys, decoded once when the class loads. newInstance and onViewCreated must use the
     * same keys.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String channel;

    private boolean needRefresh;

    private String contentPosName;

    private String contentPosId;

    /**
     * Set when content arrives, so later refreshes reuse the shown fragment instead of starting a
     * new load.
     */
    private Runnable refreshFragmentRunnable;

    private Fragment dpFragment;

    /**
     * The fragment is shown before its refresh action is stored.
     */
    private Unit applyDpFragment(Fragment fragment, Runnable refreshRunnable) {
        showDpFragment(fragment);
        refreshFragmentRunnable = refreshRunnable;
        return null;
    }

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean isNeedRefresh,
                                              String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, isNeedRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragment is remembered even when this fragment is not added, but it is placed in the
     * container only when added. replace swaps out any earlier content. commitNowAllowingStateLoss
     * runs at once without failing after state is saved, and other exceptions are swallowed,
     * leaving the old content in place.
     */
    private void showDpFragment(Fragment dpFragment) {
        this.dpFragment = dpFragment;
        if (this.isAdded()) {
            try {
                int layoutId = R.id.id_dp_content;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String selfKeyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String fragmentTag = this + selfKeyTag;
                FragmentManager fm = this.getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(layoutId, dpFragment).commitNowAllowingStateLoss();
            } catch (Exception ignored) {

            }
        } else {
            if (this.getView() != null) {

            }
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * The empty body ignores any state handed in, such as by a state pager adapter restoring a
     * page, so a restored page starts blank and loads again.
     */
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState state) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the channel stays null and nothing is requested.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    public void refreshData() {
        // The stored runnable is used only while its fragment is still added. Otherwise a full
        // load runs instead.
        if (dpFragment != null && dpFragment.isAdded()) {
            if (refreshFragmentRunnable != null) {
                refreshFragmentRunnable.run();
                return;
            }
        }
        // A null or empty channel means no load request is made.
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsService().loadNewsItems(getContext(), contentPosId, channel, needRefresh, 2, new NewsItemCallback(this));
        }
    }

    /**
     * Receives the content fragment and its refresh action from a completed load.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable refreshRunnable) {
        applyDpFragment(fragment, refreshRunnable);
        return null;
    }
}
