/*
 * Remembers where playback stopped for each drama item. It keeps one string per item id, made of
 * the episode number, a separator and the position, in an LRU cache of 100 entries. The cache is
 * filled from MMKV on a background task when the singleton is built, and the whole snapshot is
 * written back after each updateProgress. Reads and writes key on the item given to
 * setCurrentItem; the url the player passes in is not used. While the user group test manager
 * reports a group source, reads return 0 and writes are skipped.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlaybackProgressStore extends ProgressManager {

    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * LruCache's default size is one per entry, so this holds 100 items before evicting the least
     * recently used.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);
    private DramaItem currentItem;
    private static volatile PlaybackProgressStore instance;

    private PlaybackProgressStore() {
        // Loading is asynchronous, so getSavedProgress called right after creation may still see
        // an empty cache and return 0.
        TaskExecutor3.getInstance().execute(this::loadProgress);
    }

    private void loadProgress() {
        String accum = StorageManager.getInstance().getMmkv(STORAGE_KEY).decodeString(STORAGE_KEY);
        if (!TextUtils.isEmpty(accum)) {
            // Entries are put in the map's iteration order; with more than 100 of them, only the
            // last 100 put survive.
            Map<String, String> map = JSON.parseObject(accum, Map.class);
            if (map != null) {
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    private void persistProgress() {
        // The whole cache is rewritten as one JSON string, using the same decoded string as both
        // the MMKV id and the key.
        StorageManager.getInstance().getMmkv(STORAGE_KEY).encode(STORAGE_KEY, JSON.toJSONString(progressCache.snapshot()));
    }

    public static PlaybackProgressStore getInstance() {
        if (instance == null) {
            synchronized (PlaybackProgressStore.class) {
                if (instance == null) {
                    instance = new PlaybackProgressStore();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {
    }

    @Override
    public long getSavedProgress(String s) {
        if (UserGroupTestManager.Companion.getInstance().hasGroupSource()){
            return 0;
        }
        if (currentItem != null) {
            String accum = progressCache.get(currentItem.getIdString());
            if (accum != null) {
                try {
                    String[] split = accum.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String currentNo = split[0];
                    // A saved position applies only to the same episode. For example, "3",
                    // separator, "45000" returns 45000 while the current episode is 3, and 0 once
                    // it is 4. A malformed entry throws and falls through to 0.
                    if (currentNo.equals(currentItem.getCurrentNo() + "")) {
                        String timeStr = split[1];
                        return Long.parseLong(timeStr);
                    }
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }

    public void updateProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstance().hasGroupSource()){
            return;
        }
        if (currentItem != null) {
            // A negative progress deletes the item's entry, so the next read returns 0.
            if (progress < 0){
                progressCache.remove(currentItem.getIdString());
            } else {
                progressCache.put(currentItem.getIdString(), currentItem.getCurrentNo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }
        // A persist is scheduled even when there is no current item and nothing changed.
        TaskExecutor3.getInstance().execute(this::persistProgress);
    }

    public void setCurrentItem(DramaItem item) {
        this.currentItem = item;
    }
}
