// Stand-in for the Kuaishou content SDK's tube (short-drama list) page (com.kwad.sdk.api.KsTubePage): its fragment is
// an empty plain list; tube requests fail through the listener (no content server is reachable); a content page
// is made for the tube the caller hands in.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

import java.util.List;

public class KsTubePage {
    public interface PageInteractListener {
        void onTubeClick(KSTubeChannelData data);
    }

    static final int ERROR_NO_NETWORK = 40001;

    private final KsScene scene;
    private final KSTubeParam param;
    private final Fragment fragment = new TubeFragment();
    private PageInteractListener interactListener;

    KsTubePage(KsScene scene, KSTubeParam param) {
        this.scene = scene;
        this.param = param;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageInteractListener(PageInteractListener listener) {
        this.interactListener = listener;
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData data) {
        return new KsContentPage(data, param);
    }

    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        if (listener != null) {
            listener.onError(ERROR_NO_NETWORK, "no network");
        }
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        if (listener != null) {
            listener.onError(ERROR_NO_NETWORK, "no network");
        }
    }

    public static final class TubeFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
