/*
 * Declares a factory that creates content fragment providers and loads content info, together with
 * a nested fallback implementation. The fallback returns an empty fragment provider for every
 * request. When asked to load info, it reports an error through ErrorLogger instead of loading
 * anything.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载提供商
 */
public interface ContentLoaderFactory extends SdkInfo, ContentInfoProvider{


    /**
     * 创建内容加载器
     * @see ContentInfoProvider#loadInfo(Context, TextItem, ContentConfig)
     */
    ContentFragmentProvider createLoader(Context context,
                                         TextItem positionItem, ContentConfig config);

    /**
     * Takes its SdkInfo methods from DefaultSdkInfo and implements only the two factory methods;
     * final, so it cannot be extended.
     */
    final class DefaultContentLoaderFactory extends DefaultSdkInfo implements ContentLoaderFactory {

        @Override
        public ContentFragmentProvider createLoader(Context context, TextItem positionItem, ContentConfig config) {
            long time_tmp = System.currentTimeMillis();
            try {
                // Every call ignores its arguments and returns a new empty provider, never null.
                return new ContentFragmentProvider.EmptyFragmentProvider();
            }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185306482l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
        }

        @Override
        public void loadInfo(Context context, TextItem textItem,
                             ContentConfig config) {
            long time_tmp = System.currentTimeMillis();
            // All arguments are ignored; the only effect is the error report.
            ErrorLogger.logErrorAndSink(StringDecoder.decode(new byte[]{},new byte[]{}));
            {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185306482l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        }
    }

}
