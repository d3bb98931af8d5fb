/*
 * A bidding loader built on TTAdSdk. It supplies a bidding token built from the inherited ad slot,
 * and when asked to start a request it records a failure and calls the inherited loadNext. Both
 * methods time themselves and print the duration only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 头条广告加载器
 */
public class BiddingAdLoader extends AbstractBiddingAdLoader {

    /**
     * 构造器
     * @param context 上下文
     * @param request 请求
     * @param item 配置项目
     * @param listener 监听器
     */
    public BiddingAdLoader(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem item,
                           AdListener3 listener, AdRequestState source, String preClass) {
        super(context, request, item, listener, source, preClass);
    }

    /**
     * 获取头条竞价token
     * @return token
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The slot comes from the inherited buildAdSlot, and the token is returned unchanged from
        // the SDK call.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185298893L) {
            System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return bidToken;
    }

    /**
     * 开始请求广告
     */
    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        // No ad is requested here: a failure with a decoded message is recorded first, and then
        // loadNext is called.
        recordLoadFailure(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        loadNext();
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185298893L) {
            System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

}
