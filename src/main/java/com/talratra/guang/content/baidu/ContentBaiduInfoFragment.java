/*
 * Shows a scrolling list of content items for the first channel handed to onLoaded, with an ad
 * placeholder inserted after every third item. initData reads a ContentConfig from the arguments,
 * creates the adapter and backing list, and then calls initSetup. initSetup sends the content-id
 * request through SdkInitializer with this fragment attached, and it wires the load-more, refresh
 * and item-click handlers. onLoaded stores the provider and channels, then asks the provider for
 * the first channel. Results come back through onLoadedContent, onLoadedContentError or
 * onLoadedError, which update mInfoData, the adapter and the footer of mLoadView. initSetup uses
 * mLoadView and mRecyclerView, so initView must run before initData.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdComponent;
import unnamed.ClickableItem;
import unnamed.ContentFragmentProvider;
import unnamed.ContentInfo2;
import unnamed.ContentItem;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadListener;
import unnamed.LoadingView;
import unnamed.SdkInitializer;
import unnamed.StringDecoder;
import unnamed.TextItem;
import unnamed.ToastUtils2;
import unnamed.ValueHolder2;
import unnamed.ViewUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdComponent, ContentLoadCallback, ContentLoadListener {
    /**
     * Ad ids used in turn for each inserted ad placeholder; mAdIdIndex selects the next one.
     */
    private static final String[] XM_AD_POSITION = {

    };
    /**
     * Content items between two ads: when mCount reaches this value, one ValueHolder2 is appended
     * after the item.
     */
    private static final int BAIDU_COUNT = 3;
    /**
     * Last provider passed to onLoaded; load-more and refresh reuse it together with mChannels.
     */
    private ContentFragmentProvider mLoader;
    private List<String> mChannels;
    /**
     * Supplied through setLoading and may stay null, so every use checks it first.
     */
    private LoadingView mPluginViewState;
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    private ContentBaiduInfoAdapter mAdapter;
    /**
     * Backing list for the adapter, mixing ClickableItem content entries and ValueHolder2 ad
     * entries; list positions index into it directly.
     */
    private List<ContentInfo2> mInfoData;
    /**
     * Content items added since the last ad. Load-more keeps it between pages so the ad spacing
     * carries on, and refresh resets it to zero.
     */
    private int mCount = 0;
    /**
     * Position id taken from ContentConfig; when it is empty or null, loadData sends no request.
     */
    private String mContentId;
    /**
     * Index into XM_AD_POSITION; set back to 0 whenever a ContentConfig is read.
     */
    private int mAdIdIndex;

    /**
     * Fetches the content-id data once, then binds the adapter and the handlers that drive later
     * page loads and clicks.
     */
    private void initSetup() {
        final long currentTimeMillis = System.currentTimeMillis();
        loadData();
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadMoreListener() {
            @Override
            public void loadMore() {
                final long currentTimeMillis = System.currentTimeMillis();
                // Load more re-requests the first channel without resetting mCount, so ad spacing
                // continues from where the previous page stopped.
                onLoaded(mLoader, mChannels);
                final long currentTimeMillis1 = System.currentTimeMillis();
                final long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1716185298829L) {
                    System.out.println(l + StringDecoder.decode(
                            new byte[]{}, new byte[]{

                                            }
                    ));
                }
            }

            @Override
            public void onRefresh() {
                final long currentTimeMillis = System.currentTimeMillis();
                // Resetting mCount starts ad spacing afresh; the old rows themselves are cleared
                // in onLoadedContent while mLoadView reports that it is refreshing.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                final long currentTimeMillis1 = System.currentTimeMillis();
                final long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1716185298829L) {
                    System.out.println(l + StringDecoder.decode(
                            new byte[]{}, new byte[]{

                                            }
                    ));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Positions at or beyond mInfoData's size are not backed by data (for example an
                // extra footer row), so they are only tracked and no item click is dispatched.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    final long currentTimeMillis2 = System.currentTimeMillis();
                    final long l = currentTimeMillis2 - currentTimeMillis;
                    if (l > 1716185298830L) {
                        System.out.println(l + StringDecoder.decode(
                                new byte[]{}, new byte[]{

                                                }
                        ));
                    }
                    return;
                }
                ContentInfo2 itemData = mInfoData.get(position);
                // Only ClickableItem entries respond to clicks; ad placeholders do nothing.
                if (itemData instanceof ClickableItem) {
                    ((ClickableItem) itemData).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                final long currentTimeMillis1 = System.currentTimeMillis();
                final long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1716185298830L) {
                    System.out.println(l + StringDecoder.decode(
                            new byte[]{}, new byte[]{

                                            }
                    ));
                }
            }
        });
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    private void loadData() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Without a content id there is nothing to request.
        if (TextUtils.isEmpty(mContentId)) {
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1716185298831L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{}, new byte[]{

                                        }
                ));
            }
            return;
        }
        // The request is keyed by the content id with this fragment passed in, and it is loaded
        // against the host activity; requireActivity throws if the fragment is not attached.
        TextItem request = TextItem.newBuilder(mContentId)
                .withColor(this)
                .build();
        SdkInitializer.getInstance()
                .loadSplash(requireActivity(), request);
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public int getLayoutId() {
        final long currentTimeMillis = System.currentTimeMillis();
        int content_sdk_fragment_content_baidu = R.layout.content_sdk_fragment_content_baidu;
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
        return content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        final long currentTimeMillis = System.currentTimeMillis();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final Serializable serializable = arguments.getSerializable(StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
            if (serializable instanceof ContentConfig) {
                // A new config restarts the ad rotation from the first id.
                mContentId = ((ContentConfig) serializable).contentPosId;
                mAdIdIndex = 0;
            }
        }
        // Both must exist before initSetup, which binds the adapter to the list and reads
        // mInfoData in the click handler.
        this.mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void initView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // The layout stays hidden until the first content arrives, because onLoadedContent is
        // where it is shown.
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        ViewUtils.hideView(mLoadView);
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void onDestroy() {
        final long currentTimeMillis = System.currentTimeMillis();
        // mRecyclerView is null if initView never ran. Only children currently attached to the
        // list are reached, and each ad row among them releases its cached ad views.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                final View childAt = mRecyclerView.getChildAt(i);
                if (childAt instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) childAt).release();
                }
            }
        }
        super.onDestroy();
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentFragmentProvider loader, List<String> channels) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The values are stored before the emptiness check, so a later load-more or refresh uses
        // these channels even when nothing is loaded now.
        if (channels != this.mChannels) {
            this.mChannels = channels;
        }
        if (loader != mLoader) {
            this.mLoader = loader;
        }
        // A null or empty channel list ends the call without requesting anything.
        if (channels == null || channels.isEmpty()) {
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1716185298831L) {
                System.out.println(l + StringDecoder.decode(
                        new byte[]{}, new byte[]{

                                        }
                ));
            }
            return;
        }
        // Only the first channel is requested; the answer arrives through this fragment's
        // onLoadedContent or onLoadedContentError.
        mLoader.loadContent(channels.get(0), this);
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long l = currentTimeMillis2 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void onLoadedContent(String channel, List<ContentItem> data) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewUtils.showView(mLoadView);
            // On refresh the new page replaces the list; on load-more it is appended.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    final ContentItem contentItem = data.get(i);
                    // 添加数据
                    mInfoData.add(new ClickableItem(contentItem));
                    // Example: after a refresh mCount is 0, and a page of five items gives C C C A
                    // C C. mCount is left at 2, so the first item of the next page is followed by
                    // an ad.
                    ++mCount;
                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index around; with two ids, index 2 becomes 0, so ids are used
                        // in order 0, 1, 0, 1.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        final String adId = XM_AD_POSITION[mAdIdIndex++];
                        final ValueHolder2 adItemData = new ValueHolder2(adId);
                        mInfoData.add(adItemData);
                        mCount = 0;
                    }
                }
                // The listener is replaced on each non-empty page. It lets an ad row remove its
                // placeholder from the list and rebind the adapter.
                mAdapter.setListener(new ContentBaiduInfoItemXmView.ItemRemovedListener() {
                    @Override
                    public void onItemRemoved(ContentInfo2 item) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        // Inside this anonymous class, this is the listener object rather than the
                        // fragment, so the lock belongs to the listener instance.
                        synchronized (this) {
                            // Only ValueHolder2 entries are removed; if the item is no longer in
                            // the list, remove returns false and the adapter is not touched.
                            if (item instanceof ValueHolder2 && mInfoData.remove(item)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        final long currentTimeMillis1 = System.currentTimeMillis();
                        final long l = currentTimeMillis1 - currentTimeMillis;
                        if (l > 1716185298831L) {
                            System.out.println(l + StringDecoder.decode(
                                    new byte[]{}, new byte[]{

                                                    }
                            ));
                        }
                    }

                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the adapter is null or the page is empty, so the footer always leaves its
        // loading state.
        mLoadView.finishLoadMore();
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void onLoadedContentError(String error) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The error toast appears only during a refresh; a failed load-more only updates the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils2.showToast(requireContext(), error);
        }
        mLoadView.updateFooterState();
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void onLoadedError(String error) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Switches the external loading view to its error state when one was supplied.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooterState();
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }

    @Override
    public void setLoading(LoadingView view) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The view may be supplied at any time; until then, loading and error updates for it are
        // skipped.
        mPluginViewState = view;
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1716185298831L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[]{}, new byte[]{

                                    }
            ));
        }
    }
}
