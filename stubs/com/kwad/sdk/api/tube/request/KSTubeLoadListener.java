// Stand-in for the Kuaishou content SDK's tube list listener (com.kwad.sdk.api.tube.request.KSTubeLoadListener).
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onError(int errorCode, String msg);

    void onSuccess(KSTubeResult result);
}
