// Part of the CSJ short-drama SDK stand-in: the data service with no network behind it. Every request is
// answered through the callback's error path (no drama server is reachable); the sign string is built from
// what the caller hands in.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXUser;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class OfflineDramaService implements IDJXService {
    static final int ERROR_NOT_STARTED = -1;
    static final int ERROR_NO_NETWORK = -2;

    private static void fail(IDJXDramaCallback callback) {
        if (callback == null) {
            return;
        }
        if (!DJXSdk.isStartSuccess()) {
            callback.onError(ERROR_NOT_STARTED, "sdk not started");
        } else {
            callback.onError(ERROR_NO_NETWORK, "no network");
        }
    }

    /**
     * Every request here ends in onError, even after a successful start; the SDK service can
     * deliver dramas through onSuccess.
     */
    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback) {
        fail(callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
        fail(callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        fail(callback);
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXDramaCallback callback) {
        fail(callback);
    }

    @Override
    public String getSignString(String userId, String nonce, long timestamp, Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        builder.append(userId).append('&').append(nonce).append('&').append(timestamp);
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                builder.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return builder.toString();
    }

    @Override
    public void login(String signString, IDJXCallback<DJXUser> callback) {
        if (callback != null) {
            callback.onError(DJXSdk.isStartSuccess() ? ERROR_NO_NETWORK : ERROR_NOT_STARTED, "login unavailable");
        }
    }
}
