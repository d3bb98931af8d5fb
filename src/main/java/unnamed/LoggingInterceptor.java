/*
 * OkHttp interceptor that may rewrite one request header before sending, and logs the exchange
 * when ErrorLogger is enabled. intercept parses that header as JSON and removes one key if it is
 * present. It then rebuilds the request with the new header value, proceeds with it, and logs the
 * request and response. Both log calls receive the incoming request, so the logged header value is
 * the one before removal. Header names, JSON keys, log tags and log text all come from
 * StringDecoder.decode.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    private void logRequest(Request request) {
        // Returning here skips reading the bodies, so nothing is buffered while logging is off.
        if (!ErrorLogger.isEnabled()) {
            return;
        }

        final HttpUrl url = request.url();
        final String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String method = request.method();
        // Gives "" when the request has no body.
        final String requestBody = readRequestBody(request.body());

        // 格式化 request 信息
        final String requestInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                + method
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + url
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        ErrorLogger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), requestInfo);
    }

    private void logResponse(Request request, Response response) {
        if (!ErrorLogger.isEnabled()) {
            return;
        }

        final HttpUrl url = request.url();
        final String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String method = request.method();

        final String requestBody = readRequestBody(request.body());

        // The response body is read from a clone of its buffer, so the caller of intercept can
        // still consume it.
        final String responseBody = readResponseBody(response.body());

        // 格式化 response 信息
        final String responseInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                + method
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + url
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + responseBody
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        ErrorLogger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), responseInfo);
    }

    /**
     * 读取 requestBody
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        String requestBodyContent = "";
        if (requestBody == null) {
            return requestBodyContent;
        }
        // The body is written into a separate buffer. If writeTo fails, the error is logged and
        // whatever was written before the failure is still read.
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            ErrorLogger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        Charset charset = null;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            // charset(UTF_8) yields the declared charset, or UTF-8 when none is declared; the
            // check on the next line covers a missing content type.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        requestBodyContent = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        return requestBodyContent;
    }

    /**
     * 读取 responseBody
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {
        String responseBodyContent = "";
        if (responseBody == null) {
            return responseBodyContent;
        }
        BufferedSource source = responseBody.source();
        // Buffer the entire body.
        long contentLength = responseBody.contentLength();
        try {
            // Asks the source to buffer up to the end of the stream; an IOException is ignored,
            // and only the bytes already buffered get logged.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        // Only a declared length of 0 skips reading; an unknown length (-1) is still read from the
        // buffer.
        if (contentLength != 0) {
            // Reading a clone leaves the buffered bytes in the source for downstream readers.
            responseBodyContent = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        }
        return responseBodyContent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 请求头中的 JSON 含有指定字段时，移除该字段后重新设置该请求头
        final Request request = chain.request();
        final Headers headers = request.headers();
        Request mRequest = null;
        String headerContent = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // A missing or empty header falls back to a decoded default string, so parsing runs in
            // every case.
            if (headerContent == null || headerContent.isEmpty()) {
                headerContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // If the content is not valid JSON, the catch logs the error, mRequest stays null, and
            // the original request is sent unchanged.
            JSONObject headerObject = new JSONObject(headerContent);
            if (headerObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headerObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every value of this header with the re-serialized object.
                Headers newHeaders = headers.newBuilder().set(StringDecoder.decode(new byte[]{}, new byte[]{}), headerObject.toString()).build();
                mRequest = request.newBuilder().headers(newHeaders).build();
            }
        } catch (JSONException ex) {
            ErrorLogger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }

        mRequest = (mRequest != null) ? mRequest : request;

        logRequest(request);

        // Proceeds with the rewritten request when the key was removed, otherwise with the
        // original.
        Response response = chain.proceed(mRequest);

        logResponse(request, response);
        return response;
    }
}
