/*
 * Wraps a platform ad result as an AdLoader. The constructor copies the result's key and the
 * config item's platform into public fields. startLoad reports those values before handing control
 * to the inherited loadNext, and getAdResult returns the stored result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader  extends AdLoader{

    public String requestId;
    public String adPlatform; // 广告平台名称
    public BaseAdLoader2 adData;

    public PlatformAdLoader(Context context,
                            BaseAdLoader2 adResult,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener3 callback,
                            AdRequestState adRequestState,
                            String strategyDetail) {
        super(context, adResult, positionConfigItem, callback, adRequestState, strategyDetail);
        // A null adResult gives an empty request id, and the stored result falls back to a new
        // DefaultAdStrategy, so getAdResult does not return null unless adData is reassigned
        // later.
        this.requestId = adResult != null ? adResult.getAdKey() : "";
        // positionConfigItem must be non-null, or this line throws a NullPointerException.
        this.adPlatform = positionConfigItem.getAdPlatform();
        this.adData = adResult != null ? adResult : new DefaultAdStrategy();
    }

    @Override
    public AdSourceType getAdSourceType() {
        long __t0 = System.currentTimeMillis();
        // Always returns AdSourceType.ERROR, whatever result was wrapped.
        AdSourceType __res = AdSourceType.ERROR; long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299314L) { System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); } return __res;
    }

    @Override
    public void startLoad() {
        long __t0 = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + loadTag);
        // The reported text combines loadTag, requestId and adPlatform, and loadNext runs only
        // after the report.
        reportRequest(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + loadTag + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + requestId + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        loadNext();


        long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299314L) System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); }

    @Override
    public BaseAdLoader2 getAdResult() {
        long __t0 = System.currentTimeMillis(); BaseAdLoader2 __res = adData; long __l = System.currentTimeMillis() - __t0; if (__l > 1716185299314L) { System.out.println(__l + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})); } return __res; }
}
