/*
 * An AdLoader for Baidu that does not load anything. loadAd records a failure built from code -100
 * and calls loadNext, and isReady always answers false. showAd only makes the request's container
 * visible, and a private helper can place adView into that container while it is hidden. Every
 * method wraps its work in a wall-clock timing and prints the elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度广告加载器
 */
@Deprecated
public class BaiduAdLoader extends AdLoader {


    private AdView adView;

    private final AtomicBoolean rendered = new AtomicBoolean(false);


    public BaiduAdLoader(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 adLoaderListener, AdRequestState adRequestState, String positionId) {
        super(context, baseAdLoader, positionConfig, adLoaderListener, adRequestState, positionId);
    }

    @Override
    public void destroy() {
        // The timing covers only the parent's destroy.
        long startTime = System.currentTimeMillis();
        super.destroy();
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299838L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is measured between the two clock reads, and the method always reports not ready.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299838L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The failure message is -100 joined with a fixed string. loadNext is called right after,
        // in the same call, so the load is handed on at once.
        recordLoadFailure(-100 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        loadNext();
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299838L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is unused; showing means only making the container visible.
        long startTime = System.currentTimeMillis();
        //显示广告容器
        requestState.getContainer().setVisibility(View.VISIBLE);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299838L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The container is set to GONE before the view is added, so the ad stays unseen until showAd
     * makes the container visible. The view fills the container in both directions.
     */
    private void addAdViewToContainer() {//把不可见的百度广告加入到隐藏的容器里面
        long startTime = System.currentTimeMillis();
        //1.添加百度广告
        requestState.getContainer().setVisibility(View.GONE);
        requestState.getContainer().addView(adView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long endTime = System.currentTimeMillis();
        long callbackTime = endTime - startTime;
        if (callbackTime > 1716185299838L) {
            System.out.println(callbackTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }



}
