/*
 * Extends the platform ad loader with logging around request reporting and load start.
 * reportRequest logs, at error level, this class's name, the position id, the source id, and
 * either the request id or the platform. startLoad runs the parent's load first and then logs the
 * request id. Both methods time their own body and print the elapsed milliseconds when it exceeds
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdLoader extends PlatformAdLoader {

    /**
     * Passes every argument unchanged to the parent and adds no state of its own.
     */
    public PositionAdLoader(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem configItem,
                            AdListener3 adListener, AdRequestState adRequestState, String strategyDetail) {
        super(context, loader, configItem, adListener, adRequestState, strategyDetail);
    }

    @Override
    public void reportRequest(String message) {
        long j = System.currentTimeMillis();
        String requestId = this.requestId;
        // Fall back to the ad platform when the request id is missing
        String requestIdOrPlatform = TextUtils.isEmpty(requestId) || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(requestId) ? adPlatform : requestId;
        // The pattern is filled in order with the class's simple name, the position id, the source
        // id, then the chosen identifier.
        String format = String.format(Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                PositionAdLoader.class.getSimpleName(), this.positionId, this.sourceId, requestIdOrPlatform);
        AppLog.error(logTag, format);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716185299313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long j = System.currentTimeMillis();
        // The parent's load runs before any logging here, so the log entry is written only after
        // it returns.
        super.startLoad();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716185299313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
