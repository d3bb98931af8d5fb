/*
 * Combines the SDK info and content listener contracts into one type, and supplies a default
 * implementation.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentEntry extends SdkInfo, ContentListener {
    final class DefaultContent extends SdkInfo.DefaultSdkInfo implements ContentEntry {
        @Override
        public void loadNovel(Activity activity, RequestConfig2 requestConfig, ContentConfig params) {
            // Loading a novel here only logs a decoded error; the activity and both configs are
            // ignored.
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
