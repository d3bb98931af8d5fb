/*
 * Builds and caches Volley request queues that send requests over OkHttp through OkHttpStack and
 * keep a disk cache under the app's cache directory. Two lazily created queues exist: an app-wide
 * one with a small thread pool, and a larger one built from the first Context passed in. Both
 * getters are synchronized, so concurrent first calls create only one queue each.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {


    private VolleyQueues() {

    }

    private static RequestQueue appQueue;

    public synchronized static RequestQueue getAppQueue() {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            final Application application = AppHelper.getApplication();
            appQueue = createQueue(
                    application, Math.max(1, Math.min(4, availableProcessors - 1)));
        }
        return appQueue;
    }

    private static RequestQueue contextQueue;

    public synchronized static RequestQueue getContextQueue(Context context) {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Only the first caller's context is used; later calls return the same queue whatever
        // context they pass.
        if (contextQueue == null) {
            contextQueue = createQueue(
                    context, Math.max(6, availableProcessors - 1));
        }
        return contextQueue;
    }

    private static RequestQueue defaultQueue;


    public static RequestQueue createQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Each call builds a new OkHttpClient, so separate queues do not share a connection pool.
        OkHttpClient client = new OkHttpClient.Builder().build();

        OkHttpStack httpStack = new OkHttpStack(client);

        BasicNetwork network = new BasicNetwork(httpStack);
        final DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir);
        RequestQueue queue = new RequestQueue(
                diskBasedCache, network, threadPoolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // The queue is started before it is returned, so callers can add requests right away.
        queue.start();
        return queue;
    }

}
