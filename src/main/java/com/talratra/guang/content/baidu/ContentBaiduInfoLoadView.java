/*
 * Builds, in code, a pull-to-refresh list with a load-more footer: a SwipeRefreshLayout wraps a
 * ListView whose single footer holds a loading row and a retry row stacked in one FrameLayout. A
 * pull gesture is forwarded to LoadMoreListener.onRefresh. onScroll records how far the list
 * reaches, and onScrollStateChanged calls loadMore once the list comes to rest at its end. The
 * loading flag blocks repeat loadMore calls until the host calls finishLoadMore, or
 * updateFooterState, which shows the retry row if a load was still pending.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DensityUtil;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    /**
     * 载入更多列表的监听回调，包含下拉刷新回调和加载更多回调
     */
    private LoadMoreListener loadListener;

    /**
     * 防止加载更多事件回调过多，用作标识当前状态
     */
    private boolean loading = false;

    /**
     * 列表最后一个数据索引
     */
    private int lastVisibleItem;

    /**
     * 列表当前数据数量
     */
    private int totalItemCount;

    /**
     * 处理下拉刷新
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * 列表
     */
    private ListView listView;

    /**
     * 底部容器
     */
    private ViewGroup footerView;

    /**
     * 底部加载更多背景
     */
    private View loadingView;

    /**
     * 底部重试背景
     */
    private View retryView;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        // Every constructor ends in initView, so the child views and listeners exist before any
        // public method can be called.
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化页面布局
     */
    private void initView(Context context) {
        LinearLayout loadingLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadMoreText = new TextView(context);
        TextView retryText = new TextView(context);
        LinearLayout retryLayout = new LinearLayout(context);

        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new FrameLayout(context);
        loadingView = loadingLayout;
        retryView = retryLayout;

        // One color is parsed once and applied to both footer labels, which are each set to 14 sp.
        int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadMoreText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadMoreText.setTextColor(color);
        loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryText.setTextColor(color);
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        // Both footer rows start hidden; onScrollStateChanged and updateFooterState decide which
        // one shows.
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setOrientation(LinearLayout.HORIZONTAL);
        retryLayout.setGravity(Gravity.CENTER);
        retryLayout.setVisibility(View.GONE);


        LinearLayout.LayoutParams progressParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadMoreTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams retryTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams refreshParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParam = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams retryParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 6 dp converted to pixels for the display density, used as the retry label's margin on
        // all four sides.
        int padding = DensityUtil.dpToPx(6.0F);

        retryTextParam.setMargins(padding, padding, padding, padding);

        loadingLayout.addView(progressBar, progressParam);
        loadingLayout.addView(loadMoreText, loadMoreTextParam);
        retryLayout.addView(retryText, retryTextParam);
        // Both rows overlap in the FrameLayout, with the loading row added last and drawn on top;
        // the code keeps at most one of them visible.
        footerView.addView(retryLayout, retryParam);
        footerView.addView(loadingLayout, loadingParam);
        // The footer is attached once, during construction, before any adapter can be set; later
        // code only changes its visibility.
        listView.addFooterView(footerView);
        refreshLayout.addView(listView, listParam);
        addView(refreshLayout, refreshParam);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made before setLoadListener reaches no callback, but the spinner still
                // starts and must be cleared with setRefreshing(false) or finishLoadMore.
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
            }
        });

        listView.setOnScrollListener(this);

        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Replays the idle-scroll check instead of calling loadMore directly, so a retry
                // loads only if the last recorded position is still at the end and no load is
                // pending.
                onScrollStateChanged(getListView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                // Reports the click to the Sensors Data analytics helper after the retry is
                // handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 直接设置刷新状态，需要主动调用才有用
     *
     * @param refreshing 是否刷新
     */
    public void setRefreshing(boolean refreshing) {
        // Only changes the spinner; the listener's onRefresh is not called.
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * 返回列表当前状态
     *
     * @return 当前是否在刷新
     */
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * 重置加载更多
     */
    public void finishLoadMore() {
        // Clears the spinner, releases the loading guard so the next arrival at the end can load
        // again, and hides the footer.
        setRefreshing(false);
        loading = false;
        footerView.setVisibility(View.GONE);
    }

    /**
     * 设置是否可以下拉刷新
     *
     * @param enabled 可以下拉刷新为true，反之false
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }


    /**
     * 返回需要展示的主列表
     *
     * @return 主列表
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * 设置新的载入状态回调
     */
    public void setLoadListener(LoadMoreListener loadListener) {
        // May be null; each callback site checks for null first.
        this.loadListener = loadListener;
    }

    /**
     * 更新底部刷新状态UI
     */
    public void updateFooterState() {
        // If the flag is still set here, the load never reached finishLoadMore, so the retry row
        // replaces the loading row. Otherwise the footer and spinner are cleared.
        if (loading) {
            footerView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.GONE);
            setRefreshing(false);
        }
        // The guard is released on both paths, so a retry tap or the next idle stop at the end can
        // start another load.
        loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This is the position just past the last visible row, not its index: 5 first plus 6
        // visible gives 11, which matches a total of 11 when the end is on screen.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        // The list's total includes the footer, so the end check matches only once the footer
        // itself is in view.
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            // With no listener nothing happens, and while a load is pending, repeated idle stops
            // at the end are dropped.
            if (loadListener != null && !loading) {
                // The flag and footer are set before loadMore runs, so a listener that calls
                // finishLoadMore synchronously leaves the footer hidden instead of reopening it.
                loading = true;
                footerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                retryView.setVisibility(View.GONE);
                loadListener.loadMore();
            }
        }
    }

    /**
     * 下拉和加载更多事件的回调接口
     */
    public interface LoadMoreListener {

        /**
         * 下拉刷新的触发事件，一般由主动下拉列表触发。
         */
        void onRefresh();

        /**
         * 加载更多的触发事件，一般由滑动列表触发。
         */
        void loadMore();
    }

}
