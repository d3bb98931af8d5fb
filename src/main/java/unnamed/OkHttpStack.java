package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Runs Volley's requests over OkHttp. */
public class OkHttpStack extends BaseHttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Blocks the calling thread until the whole response body has been read.
     */
    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Volley's per-request timeout is applied to connect, read and write alike. In OkHttp a
        // value of 0 means no timeout.
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so building a client
        // per call stays cheap.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // addHeader appends rather than replaces. A name present in both maps is sent twice,
        // request headers first.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Null means the request has no body. getBody may throw AuthFailureError before anything
        // is sent.
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null
                : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        switch (request.getMethod()) {
            case Request.Method.GET:
            case Request.Method.DEPRECATED_GET_OR_POST:
                // A GET, or the old GET-or-POST code, that carries a body is sent as a POST.
                if (body == null) {
                    builder.get();
                } else {
                    builder.post(requestBody);
                }
                break;
            case Request.Method.DELETE:
                // delete(null) sends the DELETE without a body.
                builder.delete(requestBody);
                break;
            case Request.Method.POST:
                // OkHttp rejects POST, PUT and PATCH without a body, so an empty body with no
                // media type is sent instead.
                builder.post(requestBody == null ? RequestBody.create(new byte[0], null) : requestBody);
                break;
            case Request.Method.PUT:
                builder.put(requestBody == null ? RequestBody.create(new byte[0], null) : requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody == null ? RequestBody.create(new byte[0], null) : requestBody);
                break;
            default:
                // An unrecognised method code fails here, before any network call is made.
                throw new IllegalStateException("Unknown method type.");
        }
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        // Every name and value pair is kept, including repeated names such as Set-Cookie.
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        // A response with no body returns just the status code and headers.
        if (responseBody == null) {
            return new HttpResponse(response.code(), headers);
        }
        // Reads the whole body into memory and closes it, so the length is known even for chunked
        // responses.
        byte[] content = responseBody.bytes();
        return new HttpResponse(response.code(), headers, content.length, new java.io.ByteArrayInputStream(content));
    }
}
