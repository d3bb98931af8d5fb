// Stand-in for the CSJ content SDK's draw (vertical video) listener (com.bytedance.sdk.dp.IDPDrawListener):
// no-op callbacks.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPClose() {
    }
}
