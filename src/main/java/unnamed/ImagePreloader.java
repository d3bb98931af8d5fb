/*
 * Downloads media ahead of use on one background thread, through a per-process singleton. preload
 * registers a task keyed by URL with its list position, skipping URLs already cached, and
 * schedules it only while auto-loading is on. cancelOutOfRange turns auto-loading off and marks
 * tasks on one side of a position dirty; preloadInRange turns it back on and schedules the
 * uncached tasks lying ahead in the scroll direction. getCachedPath gives a local path when the
 * full file exists and the URL otherwise.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePreloader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + ImagePreloader.class.getSimpleName();
    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes; a temp file this large counts as cached.
     */
    public static final int MIN_VALID_SIZE = 3 * 1024 * 1024;
    private static volatile ImagePreloader instance;
    private final CacheFileStrategy fileCache;
    /**
     * One worker thread, so scheduled tasks run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Insertion order is kept, so preloadInRange visits tasks in the order they were added;
     * preloading the same URL again replaces its entry.
     */
    private final LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    /**
     * Stays false from cancelOutOfRange until the next preloadInRange; tasks added meanwhile are
     * stored but not scheduled.
     */
    private boolean autoLoad = true;

    /**
     * Double-checked locking on a volatile field; only the application context is passed on.
     */
    public static ImagePreloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImagePreloader.class) {
                if (instance == null) {
                    instance = new ImagePreloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ImagePreloader(Context context) {
        this.fileCache = CacheFactory.create(context);
    }

    /**
     * The full file counts only at 1024 bytes or more, and smaller ones are deleted; without it,
     * the temp file must reach MIN_VALID_SIZE. Example: a 500-byte full file is deleted and gives
     * false; no full file but a 4 MiB temp file gives true. Each lookup also triggers the cache
     * directory sweep.
     */
    private boolean isCached(String url) {
        boolean fileExists;
        File file = fileCache.getResourceFile(new CacheRequest(url));
        if (file != null && file.exists()) {
            long length = file.length();
            fileExists = length >= 1024;
            // 过小的缓存文件视为无效，直接删除
            if (!fileExists) {
                file.delete();
            }
        } else {
            File tempFile = fileCache.getTempFile(new CacheRequest(url));
            if (tempFile.exists()) {
                // 获取文件大小，检查文件是否已完整加载
                long fileSize = tempFile.length();
                fileExists = fileSize >= MIN_VALID_SIZE;
            } else {
                fileExists = false;
            }
        }
        return fileExists;
    }

    /**
     * Example: position 5, reverse false marks tasks with taskId ≤ 5 dirty; reverse true marks
     * taskId ≥ 5. Tasks stay in the map.
     */
    public void cancelOutOfRange(int currentPosition, boolean reverse) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + reverse;
        autoLoad = false;
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (reverse) {
                if (task.taskId >= currentPosition) {
                    task.markDirty();
                }
            } else {
                if (task.taskId <= currentPosition) {
                    task.markDirty();
                }
            }
        }
    }

    /**
     * Removing through the iterator avoids ConcurrentModificationException while the map is
     * emptied.
     */
    public void cancelAll() {
        Iterator<Map.Entry<String, PreloadTask>> it = tasks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PreloadTask> entry = it.next();
            entry.getValue().markDirty();
            it.remove();
        }
    }

    /**
     * Falls back to the URL itself, so the caller can always use the return value as a source.
     */
    public String getCachedPath(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.markDirty();
        }
        // a temp file big enough counts as preloaded, but only the full file can be played from its path
        File file = isCached(url) ? fileCache.getResourceFile(new CacheRequest(url)) : null;
        return file != null && file.exists() ? file.getPath() : url;
    }

    /**
     * Example: position 5, reverse false schedules uncached tasks with taskId > 5; with reverse
     * true, taskId < 5.
     */
    public void preloadInRange(int currentPosition, boolean reverse) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + reverse;
        autoLoad = true;
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            if (reverse) {
                if (task.taskId < currentPosition && !isCached(task.cacheKey)) {
                    task.schedule(executor);
                }
            } else {
                if (task.taskId > currentPosition && !isCached(task.cacheKey)) {
                    task.schedule(executor);
                }
            }
        }
    }

    public void preload(String url, int position) {
        // Checked first, so no task is created for content already present.
        if (isCached(url)) {
            return;
        }

        PreloadTask task = new PreloadTask();
        task.cacheKey = url;
        task.taskId = position;
        task.cacheFiles = fileCache;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        tasks.put(url, task);
        if (autoLoad) {
            task.schedule(executor);
        }
    }

    public void cancel(String url) {
        PreloadTask task = tasks.get(url);
        // An unknown URL does nothing; a known one is marked dirty and then removed.
        if (task != null) {
            task.markDirty();
            tasks.remove(url);
        }
    }
}
