/*
 * Bridges calls from the short-drama H5 page in a DSBridge DWebView to native code. onCreate
 * stores the web view and its JS container, which later handlers read. Fire-and-forget handlers
 * read fields from the incoming JSONObject, then post EventBus events, update the shared
 * DramaCommonWebView instance or change the navigation bar. Async handlers ask the DataCenter
 * singleton for data, trim it, and send the result back through the CompletionHandler as a
 * fastjson string. Field keys and matched values come from StringDecoder at each use.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.InjectJSContainer;
import unnamed.WebInterface;
import unnamed.WithdrawGuideEvent;
import unnamed.MovieTicketRequestEvent;
import unnamed.DramaTypeItem;
import unnamed.BalanceRefreshEvent;
import unnamed.TabMaskEvent;
import unnamed.TouchAreaReceiver;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Description: h5 callback for shortvideo
 */
@Keep
public class DramaWebInterface implements WebInterface {
    /**
     * Set by onCreate and read later on the UI thread; until onCreate runs it is null, so
     * controlMainTabMask does nothing.
     */
    private DWebView dWebView;
    /**
     * Touch areas are passed to this container only when it also implements TouchAreaReceiver.
     */
    private InjectJSContainer injectJSContainer;

    /**
     * Must run before any bridge call that needs the web view or container, because those calls
     * read these fields.
     */
    @Override
    public void onCreate(final DWebView dWebView, InjectJSContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    /**
     * Releases nothing, so both fields keep their references after this call.
     */
    @Override
    public void onDestroy(DWebView dWebView) {

    }

    /**
     * 控制主tab bottom 区域以上遮盖区域
     * 沉浸模式
     */
    @JavascriptInterface
    public void controlMainTabMask(final JSONObject jsonObject) {
        // A null payload or a web view not yet set ends the call before anything is scheduled.
        if (jsonObject==null){
            return;
        }
        if (dWebView==null){
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String requestState = StringDecoder.decode(new byte[]{}, new byte[]{})
                +JsonUtils.formatJson(jsonObject.toString());
        // The page's getOriginalUrl is read here on the UI thread, because Android WebView methods
        // must be called on that thread and bridge calls arrive off it.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String originalUrl = dWebView.getOriginalUrl();
                final String showMask = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String reason = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Missing values default to no delay and a 250 ms animation; the delay applies in
                // both branches below.
                final long delayTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
                long animDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),250);
                // In the new style the change is posted as a TabMaskEvent carrying the page URL
                // for other code to animate. Otherwise only the system navigation bar colour is
                // changed, on the top activity.
                if (ComponentManager.Companion.getInstance().getMainService().isNewStyleEnabled()){
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A showMask value matching neither decoded value posts nothing.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showMask)){
                                //显示
                                EventBus.getDefault().post(new TabMaskEvent(true,reason,animDuration,originalUrl));
                            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showMask)){
                                //隐藏
                                EventBus.getDefault().post(new TabMaskEvent(false,reason,animDuration,originalUrl));
                            }
                        }
                    },delayTime);
                }else{
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delay runs after scheduling, so the top activity is looked up
                            // only when the task runs and may be gone by then.
                            Activity topActivity = ActivityUtils.getTopActivity();
                            if (topActivity==null){
                                return;
                            }
                            // One matched value sets the bar to black and the other to white; any
                            // other value leaves the colour as it was.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showMask)){
                                BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_000000));
                            }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(showMask)){
                                BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity, R.color.color_ffffff));
                            }
                        }
                    },delayTime);
                }
            }
        });
    }

    /**
     * 短剧播放时，dialog展示 记录数据
     * @param msgObj
     * @param completionHandler
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject msgObj, final CompletionHandler completionHandler) {
        // Defaults are 10 items and needLoad true. needLoad true passes Long.MAX_VALUE as the
        // wait, and false uses DataCenter.DEFAULT_TIMEOUT.
        int historyMax = msgObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),10);
        boolean needLoad = msgObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        DataCenter.Companion.getInstance().requestDramaListHistory(needLoad ? Long.MAX_VALUE : DataCenter.DEFAULT_TIMEOUT, list -> {
            List<DramaItem> result = new ArrayList<>();
            // Keeps the first historyMax entries. With 25 history items and the default of 10,
            // items 0 through 9 are returned, and 6 items are returned as they are.
            if (list.size() > historyMax) {
                result.addAll(list.subList(0, historyMax));
            } else {
                result.addAll(list);
            }
            completionHandler.complete(JSON.toJSONString(result));
            // Returns null to satisfy the Kotlin callback's Unit result; the page's answer was
            // already sent by complete.
            return null;
        });
    }

    /**
     * 浮层动态状态变更
     * @param msgObj
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject msgObj) {
        if (msgObj==null){
            return;
        }
        String nameEn = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestState = StringDecoder.decode(new byte[]{}, new byte[]{})
                +JsonUtils.formatJson(msgObj.toString());

        // An empty or missing type ends the call. Otherwise the type is first stored on the shared
        // DramaCommonWebView instance, whichever events follow.
        String type = msgObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(type)){
            DramaCommonWebView.Companion.getInstance().setFloatWindowState(type);

            // Two of the states trigger a balance refresh, and the checks below are independent,
            // so one type can post more than one event.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)){
                EventBus.getDefault().post(new BalanceRefreshEvent());
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)){
                EventBus.getDefault().post(new WithdrawGuideEvent());
            }
            // Besides requesting movie tickets, this state marks the current page as the play
            // screen, stored under the activity's simple class name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)){
                EventBus.getDefault().post(new MovieTicketRequestEvent());

                DramaCommonWebView.Companion commonWebView = DramaCommonWebView.Companion;
                commonWebView.getInstance().setCurrentPage(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    /**
     * 根据热度请求短剧列表
     * @param msgObj
     * @param completionHandler
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject msgObj, final CompletionHandler completionHandler) {
        // Default is 10 items per group. requestFromWeb true waits with Long.MAX_VALUE, and false
        // waits 30000 ms.
        int size = msgObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),10);
        boolean requestFromWeb = msgObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(requestFromWeb ? Long.MAX_VALUE : 30000L, list -> {
            for (DramaTypeItem typeItem : list) {
                // Each group's list is replaced in place before serialising. A group of 15 with
                // size 10 keeps its first 10, and shorter groups are untouched.
                if (typeItem.dramaList.size() > size) {
                    List<DramaItem> dramaList = typeItem.dramaList.subList(0, size);
                    typeItem.dramaList = dramaList;
                }
            }
            completionHandler.complete(JSON.toJSONString(list));
            return null;
        });
    }

    /**
     * 根据热度请求短剧列表
     * @param msgObj
     * @param completionHandler
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject msgObj, final CompletionHandler completionHandler) {
        int size = msgObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),10);
        boolean requestFromWeb = msgObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        // Same trimming and timeouts as requestAllDramaListByHeatType, but the data comes from
        // DataCenter.requestDramaListByHeatType.
        DataCenter.Companion.getInstance().requestDramaListByHeatType(requestFromWeb ? Long.MAX_VALUE : 30000L, list -> {
            for (DramaTypeItem typeItem : list) {
                if (typeItem.dramaList.size() > size) {
                    List<DramaItem> dramaList = typeItem.dramaList.subList(0, size);
                    typeItem.dramaList = dramaList;
                }
            }
            completionHandler.complete(JSON.toJSONString(list));
            return null;
        });
    }

    /**
     * 是否是会员用户
     * @param msgObj
     * @param completionHandler
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject msgObj, final CompletionHandler completionHandler) {
        // The Boolean from DataCenter is serialised by fastjson, so the page receives the text
        // true or false.
        DataCenter.Companion.getInstance().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isMember) {
                //是否是会员用户 返回true表示是会员用户 返回false表示不是会员用户
                completionHandler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }

    /**
     * 会员用户是否生效中
     * @param msgObj
     * @param completionHandler
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msgObj, final CompletionHandler completionHandler) {
        // Long.MAX_VALUE is passed as the wait, and the Boolean is serialised the same way as in
        // isMemberUser.
        DataCenter.Companion.getInstance().memberUserWhetherItWorks(Long.MAX_VALUE, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isWorks) {
                //会员是否生效中 返回true表示生效中
                completionHandler.complete(JSON.toJSONString(isWorks));
                return null;
            }
        });
    }

    /**
     * 视频点赞双击无效区域通知客户端
     * @param msgObj
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject msgObj) {
        if (msgObj==null){
            return;
        }
        String nameEn = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestState = StringDecoder.decode(new byte[]{}, new byte[]{})
                +JsonUtils.formatJson(msgObj.toString());
        // The field's string is parsed into DisableTouchAreaBean objects on the calling thread.
        // Only delivery to the container is moved to the UI thread.
        String disableTouchAreStr = msgObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(disableTouchAreStr, DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the container does not implement TouchAreaReceiver, the parsed areas are
                // dropped.
                if (injectJSContainer instanceof TouchAreaReceiver) {
                    ((TouchAreaReceiver) injectJSContainer).onDisableTouchArea(disableTouchAreaBeans);
                }
            }
        });
    }
}
