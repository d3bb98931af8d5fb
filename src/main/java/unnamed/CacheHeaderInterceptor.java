/*
 * OkHttp interceptor that reads a cache-mode header from the request, lets the request proceed
 * down the chain, and then handles the response according to that header. The header is compared
 * as text against String.valueOf of a GZCacheType constant's ordinal, so a value with spaces or
 * leading zeros matches neither mode.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义拦截器
 *
 */
public class CacheHeaderInterceptor implements Interceptor {
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String header = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Response response = chain.proceed(request);
        if (!TextUtils.isEmpty(header)
                && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(header)) {

            //正常缓存，即不做任何处理
            return response;

        } else if (!TextUtils.isEmpty(header)
                && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(header)) {

            //强制缓存模式：移除两个响应头，再设置一个响应头
            Response.Builder resBuilder = response.newBuilder();
            // Force mode removes two decoded response header names and sets one header to a
            // decoded value.
            return resBuilder
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
        } else {
            // A missing, empty or unmatched header ends here, and the response is rebuilt without
            // changes.
            Response.Builder resBuilder = response.newBuilder();
            return resBuilder.build();
        }
    }
}
