/*
 * Declares a content feed type that joins SdkInfo and ContentCallback, with a DefaultImpl whose
 * loadVideo loads nothing and leaves its activity and configuration arguments unused.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentFeed extends SdkInfo, ContentCallback {

    final class DefaultImpl extends SdkInfo.DefaultSdkInfo implements ContentFeed {

        @Override
        public void loadVideo(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig) {
            long time = System.currentTimeMillis();
            // The only effect of the call is this decoded message going to
            // ErrorLogger.logErrorAndSink.
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1716185306485L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
