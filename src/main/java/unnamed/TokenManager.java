/*
 * Keeps a device token in MMKV storage and tracks when it was last refreshed, through one shared
 * instance. saveToken and both refresh methods post through ApiRequester. A success handler stores
 * the token or the refresh time and reports true to the caller's callback, while each failure goes
 * through dispatchError, which reports false. getRemainingTime reads the stored refresh time back
 * to give the seconds left in a 60-second window.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class TokenManager {
    /**
     * MMKV keys under which the token and the last refresh time are written and later read back.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private TokenManager() {}

    public static TokenManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void saveToken(String token, String deviceId, ResponseCallback callback) {
        new ApiRequester(SdkFacade.getApplication())
                .postWithTwoParams(token, deviceId,
                        response -> saveTokenAndNotify(token, callback, response),
                        error -> onSaveError(callback, error));
    }

    /**
     * Runs on a successful save post: the token check is issued, then the token is stored and the
     * callback is told of success without waiting for the check's result.
     */
    private void saveTokenAndNotify(String token, ResponseCallback callback, JSONObject response) {
        SdkFacade.getInnerBuyFunction().checkToken(
                token,
                new Callback5() {
                    public void handleResult(String result) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((String) result);
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError(ErrorResult errorResult) {
                    }
                }
        );
        MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(tokenKey, token);
        if (callback != null) {
            callback.onResponse(
                    true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response
            );
        }
    }

    private void onSaveError(ResponseCallback callback, VolleyError error) {
        dispatchError(error, callback);
    }

    public void refreshToken(String listener, ResponseCallback callback) {
        new ApiRequester(SdkFacade.getApplication())
                .postWithParam(listener,
                        response -> onRefreshed(callback, response),
                        error -> onRefreshError(callback, error));
    }

    /** The token refresh for one placement, with the media's extra data sent beside it. */
    public void refreshTokenForPlacement(String placementId, String mediaExtra, ResponseCallback callback) {
        new ApiRequester(SdkFacade.getApplication())
                .postWithTwoParams(placementId, mediaExtra,
                        response -> onRefreshed(callback, response),
                        error -> onRefreshError(callback, error));
    }

    /**
     * Records the refresh moment in milliseconds since boot, the same clock that remainingSeconds
     * compares against.
     */
    private void onRefreshed(ResponseCallback callback, JSONObject response) {
        MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(timeKey, SystemClock.elapsedRealtime());
        if (callback != null) {
            callback.onResponse(
                    true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response
            );
        }
    }

    private void onRefreshError(ResponseCallback callback, VolleyError error) {
        dispatchError(error, callback);
    }

    /**
     * Starts from a default code and message, and only a YGServerError replaces them with its own.
     * With a null callback the error is dropped.
     */
    private void dispatchError(VolleyError error, ResponseCallback callback) {
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (error instanceof YGServerError) {
            YGServerError yaoGuangServerError = (YGServerError) error;
            errorCode = String.valueOf(yaoGuangServerError.getErrorCode());
            errorMessage = yaoGuangServerError.getMessage();
        }

        if (callback != null) {
            callback.onResponse(
                    false,
                    errorCode,
                    errorMessage,
                    new JSONObject()
            );
        }
    }

    /**
     * Returns an empty string when no token has been stored, so hasToken stays false until a save
     * succeeds.
     */
    public String getToken() {
        return MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(tokenKey, "");
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public long getRemainingTime() {
        return remainingSeconds(60);
    }

    // 距上次刷新后，间隔内剩余的秒数
    private long remainingSeconds(long interval) {
        // A zero or negative interval falls back to 60 seconds.
        long validInterval = interval <= 0 ? 60 : interval;

        long lastRefreshTime = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(timeKey, 0L);

        // If no refresh has been recorded yet, the result is 0 seconds left.
        if (lastRefreshTime == 0) {
            return 0;
        }

        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastRefreshTime;

        // A stored time at or after now gives 0, as when a reboot has restarted elapsedRealtime.
        if (elapsed <= 0) {
            return 0;
        }

        // Rounds up to whole seconds. With 45,500 ms elapsed in a 60 s window, (60000 - 45500) /
        // 1000 = 14.5, which becomes 15. Past the window the result is negative and is clamped to
        // 0 below.
        long remaining = (long) Math.ceil((validInterval * 1000.0 - elapsed) / 1000.0);

        return remaining >= 0 ? remaining : 0;
    }

    /**
     * The JVM initializes this holder class on the first call to getInstance, which creates the
     * single instance lazily.
     */
    private static final class SingletonHolder {
        private static final TokenManager instance = new TokenManager();

        private SingletonHolder() {}

        public static TokenManager getInstance() {
            return instance;
        }
    }
}
