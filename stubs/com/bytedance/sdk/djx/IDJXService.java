// Stand-in for the CSJ short-drama SDK's data service (com.bytedance.sdk.djx.IDJXService).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.List;
import java.util.Map;

public interface IDJXService {
    interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> dataList, Map<String, Object> map);

        void onError(int code, String msg);
    }

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String msg);
    }

    void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback);

    void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback);

    void requestDrama(List<Long> ids, IDJXDramaCallback callback);

    String getSignString(String userId, String nonce, long timestamp, Map<String, String> params);

    void login(String signString, IDJXCallback<DJXUser> callback);
}
