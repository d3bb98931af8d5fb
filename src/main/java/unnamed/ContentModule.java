/*
 * Declares a content module that combines SDK info, content info loading and content callbacks
 * with an availability check. DefaultContentModule is a fallback that reports itself unavailable,
 * and for both info and video requests it only reports a decoded message to
 * ErrorLogger.logErrorAndSink without loading anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容模块
 */
public interface ContentModule extends SdkInfo, ContentInfoProvider, ContentCallback {

    boolean isAvailable();

    final class DefaultContentModule extends SdkInfo.DefaultSdkInfo implements ContentModule {
        @Override
        public boolean isAvailable() {
            long startTime=System.currentTimeMillis();
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185306483L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            // Returning false marks this default module as not usable, whatever the state of the
            // app.
            return false;
        }

        @Override
        public void loadInfo(final Context context,final TextItem textItem, final ContentConfig config) {
            long startTime=System.currentTimeMillis();
            // Records an error in place of loading; context, textItem and config are not read.
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185306483L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        @Override
        public void loadVideo(final Activity activity,final RequestConfig requestConfig, final ContentConfig config) {
            long startTime=System.currentTimeMillis();
            // Same as loadInfo: the activity, request settings and config are ignored and no video
            // is produced.
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185306483L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
