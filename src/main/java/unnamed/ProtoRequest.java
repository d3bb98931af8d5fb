/*
 * Sends a protobuf message over Volley and turns the reply into a typed protobuf message for a
 * callback. A caller gets a ProtoRequestBuilder from newBuilder, whose message becomes the
 * prototype for parsing the reply, may set the body message with setResponsePrototype and raw
 * mode, then builds; createRequest wraps the stored messages in a ProtobufRequest. That inner
 * request posts the body bytes and keeps the reply as bytes until delivery. It then either parses
 * them directly in raw mode or unwraps a NetProtobuf.Response envelope whose code 0 means success.
 * Success goes through deliverResponse to the inherited callback and failures through deliverError
 * to the inherited listener, each logged only while AppLog is enabled; the methods also time
 * themselves and print the elapsed time only above a fixed threshold, which never changes their
 * result.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用这个进行 protobuf 请求
 *
 * @param <T> 返回的数据类型
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {

	/**
	 * Prototype whose type is used to parse the reply; it comes from the builder's requestMessage,
	 * which is the message passed to newBuilder.
	 */
	private final T responseTemplate;
	/**
	 * Message serialized as the request body; it comes from the builder's responsePrototype and
	 * stays null when setResponsePrototype was never called, so the request then goes out with no
	 * body.
	 */
	private final Message requestMessage;
	/**
	 * When true the reply bytes are parsed directly as the prototype's type instead of being
	 * unwrapped from a NetProtobuf.Response envelope.
	 */
	private boolean rawResponse;

	public ProtoRequest(ProtoRequestBuilder<T> builder) {
		super(builder);
		// The builder's two messages are read crosswise: the body comes from getResponsePrototype
		// and the parse prototype from getRequestMessage, as the setters' Javadoc describes;
		// swapping these two lines would send the prototype as the body.
		this.requestMessage = ProtoRequestBuilder.getResponsePrototype(builder);
		// The cast holds because the builder stores its requestMessage as T.
		this.responseTemplate = (T) ProtoRequestBuilder.getRequestMessage(builder);
		this.rawResponse = ProtoRequestBuilder.isRawResponse(builder);
		// Starts the inherited retry counter at zero for this request.
		this.retryCount = 0;
	}

	@Override
	public Request<?> createRequest(String authorization, JSONObject params) {
		long startTime = System.currentTimeMillis();
		// Both listeners capture authorization, so the delivery logs can show the same header
		// value the request was sent with.
		Response2.SuccessListener<T> listener = response -> ProtoRequest.this.deliverResponse(authorization, response);
		Response2.ErrorListener errorListener = error -> ProtoRequest.this.deliverError(authorization, error);

		// The authorization string becomes headerValue, which getHeaders sends as the only header
		// when it is non-empty.
		Request<byte[]> request = new ProtobufRequest<>(requestMethod, apiPath, authorization, requestMessage,
				responseTemplate, rawResponse, listener, errorListener);

		// When the inherited headers field is set it is used as the retry policy; otherwise a new
		// RequestRetryPolicy is created for this request.
		if (headers != null) {
			request.setRetryPolicy(headers);
		} else {
			request.setRetryPolicy(new RequestRetryPolicy(10000,1,1.0f));
		}

		// Logs method, path, body and authorization only while AppLog is enabled; none of it
		// changes the returned request.
		if (AppLog.isEnabled()) {
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ requestMethod);
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ apiPath);
			// When paramArray is set it is logged in place of the body, even if requestMessage is
			// also present.
			if (paramArray != null) {
				AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{})
								+ paramArray.toString());
			} else {
				AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{})
								+ (requestMessage != null? JsonFormat.printToString(requestMessage) : ""));
			}
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ authorization);
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1716185300042L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// The request is only built here; this method does not add it to any queue.
		return request;
	}

	/**
	 * Uses the small Volley queue for the context; the given message becomes the builder's
	 * requestMessage, which ProtoRequest uses as the prototype for parsing the reply, not as the
	 * body.
	 */
	public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T requestMessage) {
		long startTime = System.currentTimeMillis();
		ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withMessage(new ProtoRequestBuilder<T>(context, VolleyManager.getSmallQueue(context)),
				requestMessage);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1716185300042L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	/**
	 * Receives each parsed reply from ProtobufRequest and forwards it to the inherited callback;
	 * the logging runs before the callback.
	 */
	private void deliverResponse(String authorization, T response) {
		long startTime = System.currentTimeMillis();
		if (AppLog.isEnabled()) {
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ requestMethod);
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ apiPath);
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ (requestMessage != null? JsonFormat.printToString(requestMessage) : ""));

			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ authorization);
			// JSON is printed only for a non-null response whose simple class name differs from
			// both fixed names, so JsonFormat is never called on a null response or on those two
			// types.
			if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
					!response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{})
								+ JsonFormat.printToString(response));
			} else {
				AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		// With no callback set the parsed reply is dropped without notice.
		if (callback != null) {
			callback.onResponse(response);
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1716185300042L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Receives both Volley's own errors and the YGServerError or ParseError built in parseBytes,
	 * because Volley's Request.deliverError hands each of them to the error listener made in
	 * createRequest.
	 */
	private void deliverError(String authorization, VolleyError error) {
		long startTime = System.currentTimeMillis();
		if (AppLog.isEnabled()) {
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ requestMethod);
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ apiPath);
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ (requestMessage != null? JsonFormat.printToString(requestMessage) : ""));

			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ authorization);
			// A null error is logged with an empty message.
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{})
							+ (error != null? error.getMessage() : ""));
			AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// The error goes to the inherited listener field; with none set the error is dropped.
		if (listener != null) {
			listener.onErrorResponse(error);
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1716185300042L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Volley request that keeps raw bytes at both ends: the body is the serialized message, and
	 * the reply stays a byte array until deliverResponse parses it.
	 */
	public static class ProtobufRequest<T extends Message> extends Request<byte[]> {

		public static final int UNUSED_FLAG = 0;
		private final Response2.SuccessListener<T> listener;
		private final String headerValue;
		private final MessageLite body;
		private final T prototype;
		private final Object lock = new Object();
		private final boolean rawResponse;

		/**
		 * errorListener goes to Volley's Request, which calls it from deliverError.
		 */
		public ProtobufRequest(int method, String url, String headerValue, MessageLite body, T prototype, boolean rawResponse, Response2.SuccessListener<T> listener, @Nullable Response2.ErrorListener errorListener) {
			super(method, url, errorListener);
			this.headerValue = headerValue;
			this.body = body;
			this.listener = listener;
			this.prototype = prototype;
			this.rawResponse = rawResponse;
		}

		@Override
		public String getBodyContentType() {
			long startTime = System.currentTimeMillis();
			String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return bodyContentType;
		}

		@Override
		public byte[] getBody() {
			long startTime = System.currentTimeMillis();
			// A null body makes Volley send the request without a body.
			byte[] byteArray = body != null? body.toByteArray() : null;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return byteArray;
		}

		@Override
		public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
			long startTime = System.currentTimeMillis();
			try {
				// Only wraps the bytes and cache headers, on Volley's network thread; protobuf
				// parsing waits until deliverResponse, so a malformed reply is reported from there
				// instead of as a failure here.
				Response<byte[]> response2 = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1716185300041L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return response2;
			} catch (Exception e) {
				// Catches failures while reading the cache headers and reports them as a
				// ParseError.
				Response<byte[]> response2 = Response.error(new ParseError(e));
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1716185300041L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return response2;
			}
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			long startTime = System.currentTimeMillis();
			// A non-empty headerValue replaces all headers with that single entry; a null or empty
			// one falls back to the headers of Volley's base Request.
			if (!TextUtils.isEmpty(headerValue)) {
				Map<String, String> headers = new HashMap<>();
				headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headerValue);

				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1716185300041L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return headers;
			}
			Map<String, String> stringStringMap = super.getHeaders();
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return stringStringMap;
		}

		@Override
		public void deliverResponse(byte[] response) {
			long startTime = System.currentTimeMillis();
			// Volley calls this on its delivery thread, so protobuf parsing and all callbacks run
			// there.
			parseBytes(response);
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void parseBytes(byte[] bytes) {
			long startTime = System.currentTimeMillis();
			try {
				// Raw mode skips the envelope and parses the whole body as the prototype's type.
				if (rawResponse) {
					ByteString byteString = ByteString.copyFrom(bytes);
					deliverProtoData(byteString);
				} else {
					NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
					if (AppLog.isEnabled()) {
						// Integer division gives whole thousands of payload bytes: 7999 bytes
						// gives 7 and the full envelope is logged as JSON, while 8000 bytes gives
						// 8 and only that count is logged.
						int length = response.getData().size() / 1000;
						if (length <= 7) {
							AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
									StringDecoder.decode(new byte[]{}, new byte[]{}) +
											JsonFormat.printToString(response));
						} else {
							AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
									StringDecoder.decode(new byte[]{}, new byte[]{}) + length
											+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
					// Code 0 is the only success value; any other code becomes a YGServerError
					// carrying the server's code and msg, and the envelope's data is not used.
					if (response.getCode() == 0) {
						deliverProtoData(response.getData());
					} else {
						YGServerError serverError = new YGServerError();
						serverError.setErrorCode(response.getCode());
						serverError.setMessage(response.getMsg());
						// Volley's deliverError passes this to the error listener, which leads on
						// to ProtoRequest.deliverError.
						deliverError(serverError);
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Also catches a malformed payload thrown from deliverProtoData, not only a
				// malformed envelope; the stack trace is printed only while logging is enabled.
				if (AppLog.isEnabled()) {
					e.printStackTrace();
				}
				ParseError error = new ParseError(e);
				// Gives the ParseError the stack trace of the protobuf exception, so the trace
				// points at the failed parse.
				error.setStackTrace(e.getStackTrace());
				deliverError(error);
			}
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * With no success listener nothing is parsed, so a malformed payload then raises no error.
		 */
		private void deliverProtoData(ByteString data) throws InvalidProtocolBufferException {
			long startTime = System.currentTimeMillis();
			if (listener != null) {
				Response2.SuccessListener<T> successListener;
				// Only the listener is read under the lock; parsing and delivery run outside it
				synchronized (lock) {
					successListener = listener;
				}
				// newBuilderForType leaves the prototype unchanged and merges data into a fresh
				// message of its type; the cast holds because the prototype is a T.
				successListener.onResponse((T) prototype.newBuilderForType().mergeFrom(data).build());
			}
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Collects the two messages and the raw flag; the constructor is private, so here instances
	 * come only from newBuilder, and the static accessors let ProtoRequest read the private
	 * fields.
	 */
	public static class ProtoRequestBuilder<T extends Message> extends ApiRequest.ApiRequestBuilder {

		private T requestMessage;
		private Message responsePrototype;
		private boolean rawResponse = false;

		private ProtoRequestBuilder(Context context, RequestQueue queue) {
			super(context, queue);
		}

		/**
		 * Returns the message set by setResponsePrototype, which ProtoRequest sends as the body;
		 * null when it was never set.
		 */
		public static Message getResponsePrototype(ProtoRequestBuilder builder) {
			long startTime = System.currentTimeMillis();
			Message responsePrototype = builder.responsePrototype;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return responsePrototype;
		}

		/**
		 * Returns the message passed to newBuilder, which ProtoRequest uses as the parse
		 * prototype.
		 */
		public static Message getRequestMessage(ProtoRequestBuilder builder) {
			long startTime = System.currentTimeMillis();
			Message requestMessage = builder.requestMessage;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return requestMessage;
		}

		/**
		 * Raw types skip the generic check here; newBuilder passes a T, so the stored message
		 * still matches T.
		 */
		public static ProtoRequestBuilder withMessage(ProtoRequestBuilder builder, Message requestMessage) {
			long startTime = System.currentTimeMillis();
			ProtoRequestBuilder protoRequestBuilder = builder.setRequestMessage(requestMessage);
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return protoRequestBuilder;
		}

		public static boolean isRawResponse(ProtoRequestBuilder builder) {
			long startTime = System.currentTimeMillis();
			boolean rawResponse = builder.rawResponse;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return rawResponse;
		}

		/**
		 * Holds the message whose type is used to parse the response.
		 */
		private ProtoRequestBuilder<T> setRequestMessage(T requestMessage) {
			long startTime = System.currentTimeMillis();
			this.requestMessage = requestMessage;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Set the expected response to be raw protobuf data
		 */
		public ProtoRequestBuilder<T> setRawResponse() {
			// Nothing sets the flag back to false; once it is set, every request built from this
			// builder is raw.
			long startTime = System.currentTimeMillis();
			rawResponse = true;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Set the message sent as the request body.
		 */
		public <M extends Message> ProtoRequestBuilder<T> setResponsePrototype(M c) {
			// Accepts any Message type, not only T, because this message is only serialized as the
			// body.
			long startTime = System.currentTimeMillis();
			this.responsePrototype = c;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		@Override
		public ApiRequest<?, ?> self() {
			long startTime = System.currentTimeMillis();
			// Building through self gives the same result as calling build2 directly.
			ProtoRequest<T> build = build2();
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return build;
		}

		public ProtoRequest<T> build2() {
			long startTime = System.currentTimeMillis();
			// A missing params becomes an empty JSONObject, so the builder's params is never null
			// when the request is constructed.
			if (params == null) {
				params = new JSONObject();
			}

			// apiPath is the one required setting: without it no request is built and
			// IllegalArgumentException is thrown, while both messages may still be null.
			if (apiPath == null) {
				IllegalArgumentException archive = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1716185300041L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				throw archive;
			}

			// ProtoRequest copies the builder's two messages and raw flag now, so later setter
			// calls on the builder do not change those fields in this request.
			ProtoRequest protoRequest = new ProtoRequest(this);
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1716185300041L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return protoRequest;
		}

	}

}
