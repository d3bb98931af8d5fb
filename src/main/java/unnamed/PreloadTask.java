/*
 * Fetches the URL held in cacheKey with OkHttp on an executor thread and reads the response body
 * into a scratch buffer without keeping it, stopping early at a size cap or when the task is
 * marked dirty. schedule submits the task only when it is not already queued, and markDirty sets
 * the dirty flag only while queued. A task that has not started yet therefore skips its download,
 * and a running one stops after its next chunk. run clears both flags at the end so the task can
 * be scheduled again. Keys whose fetch threw an exception go into a static list shared by every
 * instance and are not requested again.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PreloadTask implements Runnable {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + PreloadTask.class.getSimpleName();
    /**
     * Shared across all instances and never cleared here, so a key that fails once is skipped by
     * every later download of any task.
     */
    private static final List<String> failedKeys = new ArrayList<>();
    public CacheFileStrategy cacheFiles;
    public int taskId;
    public String cacheKey;
    private boolean queued;
    private boolean dirty;
    private OkHttpClient client;

    private void download() {
        if (failedKeys.contains(cacheKey)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        String url = cacheKey;
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = getClient().newCall(request);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                // The counter starts at -1 rather than 0, so after the first full 8192-byte read
                // it holds 8191.
                int total = -1;
                InputStream is = body.byteStream();
                byte[] buf = new byte[8192];
                // Reads at most 3 MB of the body, stopping early once marked dirty
                while (true) {
                    int bytesRead = is.read(buf);
                    if (bytesRead == -1) {
                        break;
                    }
                    total += bytesRead;
                    // Re-checked after every chunk, which lets markDirty end the transfer before
                    // the body is fully read.
                    boolean stopped = dirty;
                    if (stopped || total >= 3 * 1024 * 1024) {
                        if (stopped) {
                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
            failedKeys.add(cacheKey);
        } finally {
            String doneMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }

    /**
     * Builds the client lazily on first use and reuses it for later runs of this same task.
     */
    private OkHttpClient getClient() {
        if (this.client == null) {
            this.client = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return this.client;
    }

    public void schedule(ExecutorService executorService) {
        if (queued) {
            return;
        }
        queued = true;
        executorService.submit(this);
    }

    public void markDirty() {
        if (queued) {
            this.dirty = true;
        }
    }

    @Override
    public void run() {
        if (!dirty) {
            download();
        }
        queued = false;
        dirty = false;
    }
}
