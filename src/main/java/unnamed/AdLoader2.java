/*
 * Declares four ad-loading entry points (native, a deprecated legacy form, interstitial and
 * splash), each taking a caller context plus its own request type, on top of the callbacks
 * inherited from AdCallbackBase. The nested DefaultAdLoader gives every one of them a body that
 * loads nothing and reads neither argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoader2 extends AdCallbackBase {
    /**
     * Implementation that can stand in wherever an AdLoader2 is needed without starting any ad
     * request.
     */
    class DefaultAdLoader implements AdLoader2 {

        @Override
        public void loadInterstitial(Activity activity, RequestConfig config) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185298841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadSplash(Context activity, TextItem config) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185298841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadNative(Activity activity, RequestConfig2 config) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185298841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadLegacy(Activity activity, TextItem config) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185298841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Native requests are the only ones that take a RequestConfig2 rather than RequestConfig or
     * TextItem.
     */
    void loadNative(Activity activity, RequestConfig2 config);

    /**
     * Still abstract, so every implementation, including DefaultAdLoader, has to provide it
     * despite the deprecation.
     */
    @Deprecated
    void loadLegacy(Activity activity, TextItem config);

    /**
     * Takes the same Activity parameter as loadNative but a RequestConfig instead of
     * RequestConfig2.
     */
    void loadInterstitial(Activity activity, RequestConfig config);

    /**
     * Takes a plain Context, so unlike the other three it can be called without an Activity, with
     * the same TextItem type as loadLegacy.
     */
    void loadSplash(Context activity, TextItem config);
}
