/*
 * Receives a BaseResp together with a result callback. The body is empty, so neither argument is
 * read and the callback is never invoked.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {

    public static void handleWxResponse(final ResultCallback resultCallback, BaseResp baseResp) {
        long __startTime = System.currentTimeMillis();
        try {
            // 空实现
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185300019L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
