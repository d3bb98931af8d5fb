package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an auto strategy's table file from the address the strategy names into the strategy cache's file of
 * the strategy's name (StrategyCache reads it from there), off the calling thread.
 */
public class RemoteFileCache {
    private final StrategyCache strategyCache;
    private OkHttpClient client;

    public RemoteFileCache(StrategyCache strategyCache) {
        this.strategyCache = strategyCache;
    }

    /** Fetches the file again (its stored copy could not be read). */
    public void requestFile(String fileName, String url) {
        requestFileWithCallback(fileName, url, null);
    }

    /**
     * Runs on TaskExecutor2, and the callback, if any, is called there too. On success it gets the
     * saved file's path.
     */
    public void requestFileWithCallback(String fileName, String url, ResultCallback3<String> callback) {
        TaskExecutor2.execute(() -> {
            File target = strategyCache.getStrategyFile(fileName);
            // The download goes to a side file first, so a failed or cut-off transfer never leaves
            // a partial table under the strategy's name.
            File temp = new File(target.getPath() + ".tmp");
            try {
                Request request = new Request.Builder().url(url).build();
                try (Response response = getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body fails with the status code as the
                    // message.
                    if (!response.isSuccessful() || body == null) {
                        throw new java.io.IOException(String.valueOf(response.code()));
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                }
                // The old file is deleted first because File.renameTo is not guaranteed to replace
                // an existing file.
                if (target.exists()) {
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new java.io.IOException(target.getPath());
                }
                if (callback != null) {
                    callback.onSuccess(target.getPath());
                }
            } catch (Exception e) {
                // The side file is dropped so the next attempt starts from nothing.
                temp.delete();
                AppLog.warn(null, fileName + " " + e);
                if (callback != null) {
                    callback.onFailure(e.toString());
                    // Both failure hooks get the same message, one after the other.
                    callback.onError(e.toString());
                }
            }
        });
    }

    /**
     * Synchronized so parallel downloads build and share a single client.
     */
    private synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).build();
        }
        return client;
    }
}
