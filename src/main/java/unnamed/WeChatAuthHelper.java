/*
 * Wraps two Umeng social calls for the WeChat platform, one clearing stored authorization and one
 * fetching account info, and adapts their UMAuthListener callbacks onto a LoginCallback3. Both
 * methods are static and asynchronous: they return at once and report later through the callback.
 * The callback may be null, in which case results are dropped. Start events are ignored, and
 * completion, error and cancel each map to a single callback method.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    /**
     * Completion reports onSuccess(null) whatever map is returned. Errors report a fixed decoded
     * message without the action code or the throwable.
     */
    public static void deleteAuth(Activity act, final LoginCallback3 callback) {
        UMShareAPI api = UMShareAPI.get(act);
        api.deleteOauth(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                if (callback != null) {
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }


    public static void fetchUserInfo(Activity act, final LoginCallback3 callback) {
        UMShareAPI api = UMShareAPI.get(act);
        api.getPlatformInfo(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                if (callback != null) {
                    // Each AuthResult field is read from the result map by a decoded key, and a
                    // key absent from the map leaves that field null. The map itself is used
                    // without a null check.
                    AuthResult authResult = new AuthResult();
                    authResult.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.refreshToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.expiresIn = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.scope = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.gender = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    authResult.headImageUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(authResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                if (callback != null) {
                    // The error text joins a decoded prefix, the numeric action code, a decoded
                    // separator and the throwable's message, or nothing when the throwable is
                    // null. A null message from getMessage is rendered by concatenation as the
                    // text null.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable == null ? "" : (throwable.getMessage())));
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
