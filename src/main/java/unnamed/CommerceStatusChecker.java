/*
 * Caches a boolean status for the current UTC day. checkStatus serves the cached value when it was
 * filled today; otherwise it posts a LogoutRequest, and handleResponse turns the response into the
 * flag, stores it with a timestamp and passes it to the callback. A request error reports false
 * without caching, so the next call tries the network again.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceStatusChecker implements CacheableChecker {
    private boolean hasChecked = false;
    private long lastCheckedMillis = 0;
    private Boolean cachedResult;

    private void handleResponse(Callback5 callback, JSONObject response) {
        // A missing key and a non-true value both give false.
        boolean enabled = response.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        hasChecked = true;
        lastCheckedMillis = System.currentTimeMillis();
        cachedResult = enabled;
        if (callback != null) {
            callback.onSuccess(cachedResult);
        }
    }

    private boolean isSameDay(long t1) {
        long t2 = System.currentTimeMillis();
        // Each time is floored to a whole number of 86,400,000 ms days since the epoch, so days
        // break at UTC midnight; e.g. 90,000,000 and 100,000,000 both floor to 86,400,000 and
        // count as the same day.
        long t1StartTime = t1 - t1 % 86400000L;
        long t2StartTime = t2 - t2 % 86400000L;
        return t1StartTime == t2StartTime;
    }

    @Override
    public void clearCache(Context context) {
        hasChecked = false;
        lastCheckedMillis = 0;
        cachedResult = null;
        DeviceReporter.reportDeviceInfo();
    }

    @Override
    public void checkStatus(Callback5<Boolean> callback) {
        // With a null callback the cache is skipped, but the request is still sent, and its
        // response refreshes the cached value.
        if (hasChecked && cachedResult != null && lastCheckedMillis > 0 &&
                // 判断为同一天的时间
                isSameDay(lastCheckedMillis) && callback != null) {
            callback.onSuccess(cachedResult);
        } else {
            new LogoutRequest(SdkFacade.getApplication())
                    .postRequest(response -> {
                        handleResponse(callback, response);
                    }, error -> {
                        if (callback != null) {
                            callback.onSuccess(false);
                        }
                    });
        }
    }
}
