/*
 * Declares a content feature that is also an SdkInfo and a ContentListener and can report whether
 * it is enabled. Default always reports disabled, and it answers loadNovel only by logging an
 * error through ErrorLogger, loading nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentFeature extends SdkInfo, ContentListener {
    final class Default extends SdkInfo.DefaultSdkInfo implements ContentFeature {
        /**
         * Ignores all three arguments; the only effect is the logged error.
         */
        @Override
        public void loadNovel(Activity activity, RequestConfig2 requestConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306484L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns false on every call, marking this implementation as unavailable.
         */
        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306484L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    boolean isEnabled();
}
