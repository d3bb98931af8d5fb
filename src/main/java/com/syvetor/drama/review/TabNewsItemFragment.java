/*
 * Shows one news channel page. newInstance packs the channel and a refresh flag into the
 * arguments, and onViewCreated reads them and asks the news service for that channel's fragment.
 * The service's callback passes the result to showDpFragment, which calls attachFragment and puts
 * the fragment into the id_dp_content container. With no arguments, nothing is requested and the
 * container stays empty.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ContentParams;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {

    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Copied from the arguments before the channel is requested, so it is set by the time the
     * callback calls attachFragment with it.
     */
    private boolean needRefresh;

    /**
     * 标记是否已经替换过dp刷新
     */
    private boolean hasDoneReplaceDpRefresh;

    private int retryCount;

    public TabNewsItemFragment() {
    }

    /**
     * The channel is stored as given, null included, and read back in onViewCreated.
     */
    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDpFragment(Fragment fragment) {
        // The callback may arrive after the fragment is detached; getChildFragmentManager throws
        // when the fragment is not attached, so that case is skipped.
        boolean viewIsAvailable = this.isAdded();
        if (viewIsAvailable) {
            try {
                // log texts, built but not used
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String text = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Passes the refresh flag and a constant 1 along with the fragment before the
                // fragment is placed.
                ComponentManager.Companion.getInstance().getNewsService().attachFragment(fragment, this.needRefresh, 1);

                // Runs synchronously and is allowed after state is saved, so a late callback still
                // shows the page; replace removes any earlier child in the container.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{-56, -94, -117, -41, -84, -87}, new byte[]{45, 57, 49, 48, 48, 54, 53, 53, 56, 56});
                String text2 = this + StringDecoder.decode(new byte[]{121, 88, 83, 126, 85, 65, 70, 124, 76, 93, 64, 127, 67, 81, 87, 91, 80, 91, 76, 24, 76, 93, 85, 16, 67, 94, 90, 66, 124, 72, 107, 75, 80, 87, 93, 83, 91, 65, 24, 92, 66, 87, 84, 30}, new byte[]{45, 57, 49, 48, 48, 54, 53, 53, 56, 56});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When the fragment is not added, neither branch places the received fragment; it is
            // dropped.
            if (this.getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        String channel = bundle.getString(CHANNEL);
        this.needRefresh = bundle.getBoolean(NEED_REFRESH);


        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.getView() == null);

        // The result may arrive later and always goes through showDpFragment, which checks again
        // that this fragment is still added.
        ComponentManager.Companion.getInstance().getNewsService().openChannelFragment(this.getContext(), channel, new ContentParams("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String text = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                TabNewsItemFragment.this.showDpFragment(fragment);
                return null;
            }
        });
    }

    // saved state is not applied
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState state) {
    }
}
