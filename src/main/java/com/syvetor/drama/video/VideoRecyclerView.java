/*
 * Shows a vertically paged feed of videos inside a pull-to-refresh layout, moving one shared
 * MyVideoView into whichever page becomes current. Items come first from a list saved in user
 * preferences (when saving is enabled) and otherwise from DramaNetModel, whose responses either
 * replace or append to the adapter's videoList, with list changes posted to the main thread. Page
 * changes arrive from ViewPagerLayoutManager (onPageSelected) or from commands (pageSelectByCmd);
 * both pause the old page, then resumePage starts playback and onPageChanged records the new
 * mCurPos. Play-order timestamps are looked up per exam id in a locked record list, and callbacks
 * are queued per position when no record exists.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.Callback2;
import unnamed.DebugConfig;
import unnamed.ImagePreloader;
import unnamed.MainThreadExecutor;
import unnamed.Callbacks;
import unnamed.SharedPrefs;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;
import unnamed.VideoPageCallback;
import unnamed.ViewPagerListener;
import unnamed.ViewUtils;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 视频列表页面
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements VideoPageCallback,
        MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, ViewPagerListener {

    /**
     * Created by addRecyclerView as this layout's child; pages are always found by adapter
     * position through findViewHolderForAdapterPosition, which yields no holder for pages not laid
     * out.
     */
    private RecyclerView mRecyclerView;
    private WebView webView;
    /**
     * Exam ids of fetched videos in arrival order, capped at 100 by saveRecentVideoIds; every
     * access holds recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();
    /**
     * Per-exam records carrying a timestamp, read by getVideoOrder; capped there at 100 from the
     * head and trimmed from the tail by removeLastIntervalResumeIds, always under
     * alreadyResumeVideoIdLock.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();

    private ListVideoAdapter listVideoAdapter;
    /**
     * The single player shared by all pages; startPlayVideo detaches it and adds it to the current
     * holder's container.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    /**
     * Adapter position of the current page; -1 until the first page change, and assigned only in
     * onPageChanged.
     */
    private int mCurPos = -1;
    private boolean isSaveList;
    private boolean isNewly;
    /**
     * Read from the init bean; getReturnPos uses it as a count of unanswered type-1 items,
     * removeLastIntervalResumeIds as a count of records to drop.
     */
    private int answerInterval;
    /**
     * One-shot flag read and cleared by onInitComplete, which then resumes returnPos instead of
     * page 0.
     */
    private boolean isScrollReturn;
    private int returnPos = 0;
    /**
     * Gate for resumeVideo; setVideoShow updates it, so a hidden feed stays paused even on
     * playback callbacks.
     */
    private boolean isVideoShow = true;
    /*等待视频开始播放*/
    private boolean waitPlayVideo = false;
    /**
     * Position passed to getVideoActionBean when play-state callbacks or answers report; set by
     * enterVideo once the order is known.
     */
    private int waitPlayVideoPos = 0;
    /**
     * Callbacks from getVideoOrder waiting for a position whose exam id has no record yet, grouped
     * by adapter position.
     */
    private final Map<Integer, List<Callback2<Long>>> waitgetVideoOrder = new HashMap<>();
    /*首屏视频是否已启动*/
    private boolean isLaunchStatus;
    /*onPause*/
    private boolean isOnPause;
    /*防止重复加载数据*/
    private boolean isRequestData;

    /**
     * Builds the whole view synchronously, including the first data load that initView triggers
     * through getData.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * The bounds and -1 checks keep videoList.get from throwing; the scan then looks for a record
     * with the next page's exam id under the record lock.
     */
    private void addResumeBean(int pagePos, int nextPagePos) {
        if (nextPagePos < 0 || nextPagePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (pagePos == -1) {
            return;
        }
        VideoShowBean videoShowBean = listVideoAdapter.videoList.get(nextPagePos);
        int examId = videoShowBean.getExamId();

        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> alreadyResumeVideoBeanListIterator = alreadyResumeVideoBeanList.iterator();
            while (alreadyResumeVideoBeanListIterator.hasNext()) {
                AlreadyResumeVideoBean alreadyResumeVideoBean = alreadyResumeVideoBeanListIterator.next();
                if (!Objects.equals(alreadyResumeVideoBean.getExamIdStr(), String.valueOf(examId))) {
                } else {
                    return;
                }
            }
        }
    }

    /*回调视频答题*/
    private void callBackVideoAnswerToWebView(VideoShowBean item, boolean isCanAnswer, boolean isShowFinger, boolean isSkipReward) {
        // Assumes at least two answers with exactly one correct and marks the correct one: if
        // answer 0 is incorrect, restValue is 0 and index 1 is marked; if answer 0 is correct,
        // restValue is 1 and index 0 is marked.
        int restValue = item.getAnswerVos().get(0).isCorrect() ? 1 : 0;
        item.getAnswerVos().get(1 - restValue).markSelected();

        // Uses waitPlayVideoPos rather than the answered item, so the action bean describes the
        // page last entered.
        getVideoActionBean(waitPlayVideoPos, new Callback2<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
            }
        });
    }

    /**
     * 进入视频播放
     *
     * @param position 新进入视频位置
     */
    private void enterVideo(final int position) {

        // The wait flags change only when getVideoOrder delivers an order; for a position with no
        // record the callback is queued and the flags keep their old values.
        getVideoActionBean(position, new Callback2<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    /**
     * Called once from initView after the adapter exists; a restored list is shown first and the
     * network is only asked when nothing was restored.
     */
    private void getData() {
        if (isSaveList) {
            // Reads the JSON list written by setNonAnswerListSp; an absent entry falls back to the
            // empty default and skips the restore.
            String userStore = SharedPrefs.getUserStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(userStore)) {
                List<VideoShowBean> videoShowBeans = JSON.parseArray(userStore, VideoShowBean.class);
                if (videoShowBeans != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    videoShowBeans.size();
                    listVideoAdapter.videoList.addAll(videoShowBeans);
                    // Reports the restored items as inserted from position 0 with their count,
                    // then lets the adapter add its info ad.
                    listVideoAdapter.notifyItemRangeInserted(0, videoShowBeans.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        // Reached also when saving is off or the stored text parsed to nothing; true replaces the
        // list on success.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * Copies the ids under the lock, so the returned array does not change as saveRecentVideoIds
     * adds more.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * Walks back from pos - 1 counting only type-1 items and stops at the first already-answered
     * one. Once the count reaches answerInterval the result becomes pos minus the count, and keeps
     * moving back with further items. Example: answerInterval 2, pos 5, items 4 and 3 unanswered
     * type 1, item 2 answered gives count 1, then 2 and result 3, then returns 3. Fewer than
     * answerInterval such items gives -1.
     */
    private int getReturnPos(int pos) {
        int resultPos = -1;
        int intervalIndex = 0;
        for (int posIndex = pos - 1; posIndex >= 0; posIndex--) {
            VideoShowBean item = listVideoAdapter.videoList.get(posIndex);
            if (item.getType() == 1) {
                if (item.isAlreadyAnswer()) {
                    return resultPos;
                }
                intervalIndex++;
                if (intervalIndex >= answerInterval) {
                    resultPos = pos - intervalIndex;
                }
            }
        }
        return resultPos;
    }

    /**
     * Adds item data to the order from getVideoOrder. A negative position is clamped to 0 here, so
     * -1 gets order 0 (from getVideoOrder's range check) but item 0's exam id and ad flag; a
     * position past the end keeps an empty exam id text and a null ad flag.
     */
    private void getVideoActionBean(final int position, Callback2<VideoActionBean> callback) {
        getVideoOrder(position, new Callback2<Long>() {
            @Override
            public void onResult(Long value) {
                int currentPosition;
                String actionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                String actionExtra = StringDecoder.decode(new byte[]{}, new byte[]{});

                currentPosition = position < 0 ? 0 : position;
                String examIdText = "";
                Boolean hasAd = null;
                if (currentPosition < listVideoAdapter.videoList.size()) {
                    VideoShowBean item = listVideoAdapter.videoList.get(currentPosition);
                    examIdText = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getExamId();
                    hasAd = item.getHasAd();
                }

                VideoActionBean videoActionBean = new VideoActionBean(actionKey, examIdText, actionExtra, examIdText, value, hasAd);
                callback.onResult(videoActionBean);
            }
        });
    }

    /**
     * Out-of-range positions answer 0 at once. Otherwise, under the record lock, a matching record
     * answers synchronously with its timestamp; with no match the callback is queued for this
     * position and not called here.
     */
    private void getVideoOrder(int pos, Callback2<Long> failGetOrderCallback) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            failGetOrderCallback.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            // Trimming happens before the lookup, so a lookup at 100 records evicts the oldest one
            // even if it was the match.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(pos);
            int examId = videoShowBean.getExamId();
            Iterator<AlreadyResumeVideoBean> alreadyResumeVideoBeanListIterator = alreadyResumeVideoBeanList.iterator();
            while (alreadyResumeVideoBeanListIterator.hasNext()) {
                AlreadyResumeVideoBean alreadyResumeVideoBeanI = alreadyResumeVideoBeanListIterator.next();
                if (!Objects.equals(alreadyResumeVideoBeanI.getExamIdStr(), String.valueOf(examId))) {
                } else {
                    alreadyResumeVideoBean = alreadyResumeVideoBeanI;
                    break;
                }
            }
            if (alreadyResumeVideoBean == null) {
                List<Callback2<Long>> tempWaitgetVideoOrderList;
                // Covers both a missing key and a key mapped to null, so the list added to below
                // is never null.
                if (!waitgetVideoOrder.containsKey(pos)) {
                    tempWaitgetVideoOrderList = new ArrayList<>();
                    waitgetVideoOrder.put(pos, tempWaitgetVideoOrderList);
                } else {
                    tempWaitgetVideoOrderList = waitgetVideoOrder.get(pos);
                    if (tempWaitgetVideoOrderList == null) {
                        tempWaitgetVideoOrderList = new ArrayList<>();
                        waitgetVideoOrder.put(pos, tempWaitgetVideoOrderList);
                    }
                }
                tempWaitgetVideoOrderList.add(failGetOrderCallback);
            } else {
                // The callback runs while the lock is held; a callback that calls back into
                // getVideoOrder on the same thread re-enters the monitor without blocking.
                failGetOrderCallback.onResult(alreadyResumeVideoBean.getTimestamp());
            }
        }
    }

    private void initMyVideoView() {

        // The player factory is set through the static VideoViewManager config before the view is
        // constructed.
        VideoViewConfig videoViewConfig = VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isLogEnabled())
                .setPlayerFactory(IjkPlayerFactory.create()).build();
        VideoViewManager.setConfig(videoViewConfig);

        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        // Play-state changes reach onPlayStateChanged, and info events reach onInfoRenderingStart.
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        //创建视频播放交互控制器
        mController = new TikTokController(getContext());
        //设置控制器
        mVideoView.setVideoController(mController);
    }

    /**
     * Answer clicks from the adapter go to callBackVideoAnswerToWebView; the layout manager
     * reports page events to this class via onInitComplete and onPageSelected.
     */
    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        listVideoAdapter.setAnswerClickListener((item, isCanAnswer, isShowFinger, isSkipReward) -> callBackVideoAnswerToWebView(item, isCanAnswer, isShowFinger, isSkipReward));

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initRefreshLayout() {
        // A pull replaces the whole list, but initView disables the layout, so the gesture stays
        // inactive unless re-enabled.
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * Settings are copied from the init bean before the children are built; getData runs last
     * because it fills the adapter that initRecyclerView creates.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String initMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.getNewly();
        isSaveList = videoInitBean.getSaveList();

        // 禁用下拉刷新
        setEnabled(false);
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * Out-of-range positions answer false before the list is read.
     */
    private boolean isAlreadyResumeVideoId(int position) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return false;
        }
        VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
        int examId = videoShowBean.getExamId();

        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * 页面切换结束
     *
     * @param lastVideoIsShowFinger 切换页面时上一个视频是否已经显示引导手
     */
    private void onPageChanged(int lastPageIndex, int currentPageIndex, boolean lastVideoIsShowFinger) {
        // lastPageIndex is the old mCurPos, because resumePage passes mCurPos before this method
        // updates it.
        addResumeBean(lastPageIndex, currentPageIndex);

        // Only the first entry to page 0 takes this branch, since onInitComplete calls
        // resumePage(0) while mCurPos still holds 0 only after page 0 was recorded; the
        // equal-index check below then returns.
        if (lastPageIndex == 0 && currentPageIndex == 0) {
            enterVideo(mCurPos);
        }

        // Re-selecting the current page stops here, so mCurPos and enterVideo are not repeated.
        if (lastPageIndex == currentPageIndex) {
            return;
        }
        // -1 means no page was current yet, so there is no previous page to report.
        if (lastPageIndex != -1) {
            getVideoActionBean(waitPlayVideoPos, new Callback2<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {
                }
            });
        }
        // Set before enterVideo so later callbacks and lookups see the new page.
        mCurPos = currentPageIndex;
        enterVideo(currentPageIndex);
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * 切换选中页面
     *
     * @param isNext        是否切换到下一页
     * @param selectedIndex 选择的index
     */
    private void pageSelect(boolean isNext, int selectedIndex) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String selectMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedIndex;

        boolean lastVideoIsShowFinger = false;

        // Only the upper bound is checked; with mCurPos at -1 no holder is found and the flag
        // stays false.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder lastVideoViewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (lastVideoViewHolder instanceof VideoViewHolder) {
                lastVideoIsShowFinger = ((VideoViewHolder) lastVideoViewHolder).isShowFinger();
            }
        }

        // Pausing uses the old mCurPos; resumePage then leads to onPageChanged, which moves
        // mCurPos to selectedIndex.
        pausePage(mCurPos, true);
        resumePage(selectedIndex, true, lastVideoIsShowFinger);
    }

    /**
     * 暂停指定index视频
     *
     * @param pageIndex 指定暂停的item index
     */
    private void pausePage(int pageIndex, boolean isPageChange) {
        // Positions at or past the list end are ignored; a page without a laid-out VideoViewHolder
        // leaves the player running.
        if (pageIndex >= listVideoAdapter.videoList.size()) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pageIndex);
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            pauseVideo();
            videoViewHolder.onPause(isPageChange);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /*移除最近answerInterval条播放记录*/
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> alreadyResumeVideoBeanListDescendingIterator = alreadyResumeVideoBeanList.descendingIterator();
            int index = 0;
            while (index < answerInterval && alreadyResumeVideoBeanListDescendingIterator.hasNext()) {
                alreadyResumeVideoBeanListDescendingIterator.next();
                alreadyResumeVideoBeanListDescendingIterator.remove();
                index++;
            }
        }
    }

    /**
     * 恢复index页面视频
     *
     * @param pageIndex 需要恢复播放的index
     */
    private void resumePage(int pageIndex, boolean isPageChange, boolean lastVideoIsShowFinger) {

        // Checks mCurPos rather than pageIndex, so the target page is not bounds-checked here.
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pageIndex);
        if (viewHolder instanceof VideoViewHolder) {
            // A page change resets the holder and starts a fresh playback; otherwise the shared
            // player just resumes, subject to isVideoShow.
            if (isPageChange) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                videoViewHolder.onResume(isPageChange);
                startPlayVideo(pageIndex);
            } else {
                resumeVideo();
            }
        }

        // Runs even when no holder was found, so mCurPos still moves to a page that is not laid
        // out yet.
        if (isPageChange) {
            onPageChanged(mCurPos, pageIndex, lastVideoIsShowFinger);
        }
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    /**
     * Keeps the newest 100 ids: with 100 stored, adding 5 drops the 5 oldest one at a time.
     */
    private void saveRecentVideoIds(List<VideoShowBean> recentVideoShowBeanList) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean : recentVideoShowBeanList) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    /**
     * Fills the preference store, then commits it in one call.
     */
    private void saveVideoMessage() {
        SharedPrefs defaultSharedPreference = SharedPrefs.getUserStore(AppHelper.getApplication());
        setNonAnswerListSp(defaultSharedPreference);
        defaultSharedPreference.commit2();
    }

    /**
     * 滚动到指定位置，由外部命令触发，非页面滑动触发
     *
     * @param pos    选择新滑到的位置
     * @param smooth 是否使用动画效果
     */
    private void scrollToPosByCmd(int pos, boolean smooth) {
        // Rejects the current page and positions outside 0 to getItemCount() - 1, leaving the
        // player unchanged.
        if (mCurPos == pos || pos < 0 || pos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String scrollMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pos;
            return;
        }
        boolean lastVideoIsShowFinger = false;

        RecyclerView.ViewHolder lastVideoViewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (lastVideoViewHolder instanceof VideoViewHolder) {
            lastVideoIsShowFinger = ((VideoViewHolder) lastVideoViewHolder).isShowFinger();
        }
        // Pauses the old page before scrolling; resumePage then looks up the holder at pos and
        // records the page change.
        pausePage(mCurPos, true);
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else {
            mRecyclerView.scrollToPosition(pos);
        }
        resumePage(pos, true, lastVideoIsShowFinger);

        //request more data
        if (pos >= listVideoAdapter.getItemCount() - 1 - 2) {
            // Loads more when pos is among the last three items: with 10 items, positions 7, 8 and
            // 9 request an append.
            requestData(false);
        }
    }

    /**
     * With saving on, scans from the list end back to max(mCurPos, 0), collecting unanswered
     * type-1 items and stopping at the first answered one; addFirst keeps list order. Example: 10
     * items, mCurPos 6, items 9 and 8 unanswered, item 7 answered saves items 8 and 9. An empty
     * result stores an empty string, which getData later skips.
     */
    private void setNonAnswerListSp(SharedPrefs defaultSharedPreference) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        LinkedList<VideoShowBean> nonAnswerList = new LinkedList<>();

        int startPos = Math.max(mCurPos, 0);

        if (isSaveList) {
            for (int i = listVideoAdapter.videoList.size() - 1; i >= startPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                } else {
                    if (listVideoAdapter.videoList.get(i).getType() == 1) {
                        nonAnswerList.addFirst(listVideoAdapter.videoList.get(i));
                    }
                }
            }
            if (nonAnswerList.isEmpty()) {
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String listString = JSON.toJSONString(nonAnswerList);
                String saveMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + listString;
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listString);
            }
        }
    }

    /**
     * 开始播放视频
     *
     * @param position 开始播放的pos
     */
    private void startPlayVideo(int position) {

        // Release and detach come first because a view can have only one parent; addView would
        // throw while the player is still in the previous page's container.
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            mVideoView.release();
            ViewUtils.detachView(mVideoView);

            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            // The player gets the path returned by the preloader's cache lookup, and the original
            // play URL is passed separately as the origin.
            String cachedPath = ImagePreloader.getInstance(getContext()).getCachedPath(videoShowBean.getPlayUrl());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String playMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPath;
            //设置视频地址
            mVideoView.setUrl(cachedPath);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());

            // The controller takes the holder's control view for every start, matching the page
            // the player now sits in.
            mController.addControlComponent(videoViewHolder.videoControlView, true);
            //将视频添加到PlayerContainer中
            videoViewHolder.mPlayerContainer.addView(mVideoView, 0);
            //开始播放
            mVideoView.start();
        }
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent e) {
        // Passes the event through SwipeRefreshLayout's own dispatchTouchEvent.
        super.dispatchTouchEvent(e);
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the shared player and the adapter's resources and drops the WebView reference
        // after the view leaves its window.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    @Override
    public void onInfoRenderingStart() {

    }

    @Override
    public void onInitComplete() {

        // One-shot return: clears the flag, drops the newest answerInterval records, resumes
        // returnPos and shows the answer guide. Otherwise the first page starts and isLaunchStatus
        // enables later onResume calls.
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            // The resume and the launch flag run on the main thread after a round trip through the
            // main service's executor, not inline in this callback.
            ComponentManager.Companion.getInstance().getMainService().execute(() -> MainThreadExecutor.post(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    @Override
    public void onPageSelected(boolean isNext, int position, boolean isBottom) {
        // Reports for the page already current are ignored; a bottom report also appends more
        // items.
        if (mCurPos != position) {
            pageSelect(isNext, position);
            if (isBottom) {
                requestData(false);
            }
        }
    }

    @Override
    public void onPause() {
        // Set before pausing so a state-3 report that arrives afterwards pauses the player again.
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // For -1 and 3 a pending wait builds an action bean for waitPlayVideoPos and clears
        // waitPlayVideo only once the order arrives; 5 resumes the player, still gated by
        // isVideoShow.
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new Callback2<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new Callback2<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                resumeVideo();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onResume() {
        // Acts only after onInitComplete's first launch; resumes without a page change, so the
        // video continues instead of restarting.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    /**
     * 由外部命令切换页面
     *
     * @param isNext     切换到下一页
     * @param isPre      切换到上一页
     * @param newPagePos 选择新滑到的位置
     */
    public void pageSelectByCmd(boolean isNext, boolean isPre, int newPagePos) {

        // Moves one page relative to mCurPos with animation; isNext wins when both flags are set,
        // and with neither set nothing moves.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String commandMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isNext + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPre + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPagePos;
        if (isNext) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (isPre) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * isRequestData blocks overlapping requests and is cleared on success, on error, and when
     * fetchDefault throws.
     */
    public void requestData(boolean isReplace) {
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().fetchDefault(new Callbacks.SuccessCallback<JSONObject>() {
                // The helpers below run on the main thread through MainThreadExecutor.post.
                private void replaceVideoList(NextGroupResp nextGroupResp) {
                    listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                    onRefreshComplete();
                }

                private void completeRefreshIfNeeded(boolean isReplace) {
                    if (isReplace) {
                        onRefreshComplete();
                    }
                }

                private void appendVideoList(NextGroupResp nextGroupResp, int positionStart) {
                    listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                    listVideoAdapter.notifyItemRangeInserted(positionStart, nextGroupResp.getVideoExamVos().size());
                }

                @Override
                public void onSuccess(JSONObject response) {
                    isNewly = false;
                    // A missing field turns into the text null via String.valueOf; a response
                    // without group items only ends a replace refresh.
                    String r = String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    NextGroupResp nextGroupResp = JSON.parseObject(r, NextGroupResp.class);
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadExecutor.post(() -> completeRefreshIfNeeded(isReplace));
                    } else {

                        // Pending preloads are cancelled before the list is replaced on the main
                        // thread.
                        if (isReplace) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder lastVideoViewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                boolean lastVideoIsShowFinger = false;
                                if (lastVideoViewHolder instanceof VideoViewHolder) {
                                    lastVideoIsShowFinger = ((VideoViewHolder) lastVideoViewHolder).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new Callback2<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean value) {
                                    }
                                });
                            }
                            ImagePreloader.getInstance(getContext()).cancelAll();
                            MainThreadExecutor.post(() -> replaceVideoList(nextGroupResp));
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The size is read now; appendVideoList adds the items at the end
                            // later and reports the range from this index.
                            int startPos = listVideoAdapter.videoList.size();
                            MainThreadExecutor.post(() -> appendVideoList(nextGroupResp, startPos));
                        }
                        // Ids are recorded for every non-empty response, whether it replaced or
                        // appended.
                        VideoRecyclerView.this.saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    // Cleared right after posting, so a new request can start before the posted
                    // list change has run.
                    isRequestData = false;
                }
            }, new Callbacks.ErrorCallback() {
                private void handleRequestError(boolean isReplace, VolleyError error) {
                    if (isReplace) {
                        onRefreshComplete();
                    }
                    ToastUtils2.showToast(getContext(), error.getMessage());
                }

                @Override
                public void onError(VolleyError error) {
                    // Cleared before the toast is posted, so a retry can start at once.
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    MainThreadExecutor.post(() -> handleRequestError(isReplace, error));

                }
            }
            );

        } catch (Exception e) {
            // Covers a synchronous failure of fetchDefault: the flag is reset and the spinner
            // stopped on the main thread.
            e.printStackTrace();
            isRequestData = false;
            MainThreadExecutor.post(this::onRefreshComplete);
        }
    }

    @Override
    public void resetVideoAnswer() {
        // Acts only when the current page's holder is laid out.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).resetAnswer();
        }
    }

    @Override
    public void setVideoShow(boolean show) {
        // Stored first so resumeVideo, reached through resumePage, sees the new value.
        isVideoShow = show;
        if (show) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void setUserLabel(@NonNull String age, @NonNull String gender) {

    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        // Passes the flag to the adapter for its pages.
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    @Override
    public void videoGuideAnswer(boolean guide) {
        // Shows or hides the guide on the current page only, and only when its holder is laid out.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            if (guide) {
                ((VideoViewHolder) holder).showGuideAnswer();
            } else {
                ((VideoViewHolder) holder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void pageSelect(boolean isNext, boolean isPre, int newPagePos) {
        // Same handling as a command-driven page change, relative to mCurPos.
        pageSelectByCmd(isNext, isPre, newPagePos);
    }
}
