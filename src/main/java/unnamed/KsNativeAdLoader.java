/*
 * Loads one native ad through the KsAdSDK load manager and plugs it into the request and show flow
 * inherited from KuaishouBiddingAd. startRequest hands loadNativeAd2 to runWhenReady, and
 * loadNativeAd2 then issues the SDK request. The SDK listener takes one of two paths. On success
 * it stores the first returned ad in nativeAd, wraps it in an AdResponseHolder and notifies
 * adListener. On failure it calls loadNext and records the failure. nativeAd is the state shared
 * with later calls: createAdObject reads the SDK's AdInfo out of it by reflection, so that call
 * needs a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手原生广告加载器
 */
public class KsNativeAdLoader extends KuaishouBiddingAd {

    /**
     * Assigned only in onNativeAdLoad from the first ad of a non-empty response and null before
     * that, so createAdObject throws NullPointerException if it runs first.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context,
                            BaseAdLoader2 baseAdLoader2,
                            PositionConfigBean.PositionConfigItem ksPositionConfigItem,
                            AdListener3 adListener,
                            AdRequestState adRequestState,
                            String strategyId) {
        super(context, baseAdLoader2, ksPositionConfigItem, adListener, adRequestState, strategyId);
    }

    /**
     * Builds the request from buildScene() and sends it without waiting, so the outcome arrives
     * later on the listener below rather than as a return value.
     */
    private void loadNativeAd2() {
        long startTime = System.currentTimeMillis();
        
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                
                AppLog.info(positionId, StringDecoder.decode(new byte[]{},new byte[]{}));
                // The failure is logged, then loadNext runs before recordLoadFailure, which gets
                // the SDK error code and message joined by a string from StringDecoder.
                loadNext();
                recordLoadFailure(code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                
                // Only element 0 is checked and used; a null list, an empty list or a null first
                // entry takes the failure path, even when later entries are non-null.
                if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
                    nativeAd = ads.get(0);
                    handleExtras(nativeAd.getMediaExtraInfo());
                    // adRenderer is set before onAdLoaded fires, so code run from that callback
                    // already sees the new holder.
                    adRenderer = new AdResponseHolder(nativeAd, adListener);
                    
                    // With no listener the ad is still stored and wrapped; only the notification
                    // is skipped.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    recordLoadFailure(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    
                }
            }
        });
        // This elapsed time covers only sending the request, not the asynchronous callback.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
    }

    /**
     * Returns the AdInfo held inside nativeAd by reading a field whose name comes from
     * StringDecoder.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        
        // 通过反射获取广告源信息
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // getDeclaredField searches only the runtime class of nativeAd, not its superclasses.
        // setAccessible lets get read a private field. A missing field or a failed AdInfo cast
        // propagates through the throws Throwable clause.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        return adInfo;
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        
        // runWhenReady decides when the lambda runs, so the SDK request may go out after
        // startRequest has returned.
        runWhenReady(() -> {
            loadNativeAd2();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
        // Reports ready unconditionally, whether or not nativeAd has been loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // The activity argument is not passed on; display goes through the inherited showLoadedAd.
        showLoadedAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            
        }
    }
}
