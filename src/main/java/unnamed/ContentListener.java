package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** A content module that opens a novel (reading) page. */
public interface ContentListener {
    /**
     * Takes a RequestConfig2, unlike the video loader's RequestConfig.
     */
    void loadNovel(Activity activity, RequestConfig2 requestConfig, ContentConfig config);
}
