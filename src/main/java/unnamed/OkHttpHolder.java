/*
 * Lazily creates a single shared OkHttpClient with 15-second write, read and connect timeouts and
 * a LoggingInterceptor, and returns that same instance on every later call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 保存全局 OkHttpClient
 */
public final class OkHttpHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long __startTime = System.currentTimeMillis();
        try {
            // The outer null check skips the lock once the client exists. The inner check stops a
            // second thread that also saw null from building another client.
            if (client == null) {
                synchronized (OkHttpHolder.class) {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                // 添加拦截器
                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                }
            }
            return client;
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185306489L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
