package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content module that opens a video page. */
public interface ContentCallback {
    /**
     * Needs an Activity, not just a Context, to open the page.
     */
    void loadVideo(Activity activity, RequestConfig requestConfig, ContentConfig config);
}
