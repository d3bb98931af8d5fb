/*
 * Counts how often each string key has been shown, both today and in total, using one process-wide
 * instance. The first access loads the record from a key-value store as fastjson text and caches
 * it. Every recordShow then writes the whole record back on a single background thread.
 * getCurrentRecord clears the daily map when the record's creation time falls on a different
 * server day from now, while totals keep growing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCounter {
  private static final String cacheKey = StringDecoder.decode(new byte[]{},new byte[]{});
  private static final String storeName = StringDecoder.decode(new byte[]{},new byte[]{});
  private static final String storeKey = StringDecoder.decode(new byte[]{},new byte[]{});

  /**
   * Holder idiom: the instance is created when this nested class first loads, which happens on the
   * first getInstance call.
   */
  public static class InstanceHolder {
    private static final ShowCounter instance = new ShowCounter();

    private InstanceHolder() {}

    public static ShowCounter getInstance() {
      return instance;
    }
  }

  public static ShowCounter getInstance() {
    return ShowCounter.InstanceHolder.getInstance();
  }

  public static class ShowCountRecord {
    /**
     * The JSONField names fix the stored keys, so renaming these fields leaves the saved format
     * readable.
     */
    @JSONField(
      name = "todayTypeShowCountMap"
    )
    public ConcurrentHashMap<String,Integer> todayCounts;

    @JSONField(
      name = "totalTypeShowCountMap"
    )
    public ConcurrentHashMap<String,Integer> totalCounts;

    @JSONField(
      name = "creationTime"
    )
    public long creationTime;
  }

  /**
   * Missing or unparsable stored data gives a fresh record stamped with the current time. Null
   * maps are replaced, so callers never get a null map.
   */
  private ShowCountRecord loadRecord() {
    ShowCountRecord record = null;
    try {
      record = JSON.parseObject(StorageManager.getInstance().getStore(storeName).decodeString(storeKey), ShowCountRecord.class);
    } catch(Exception e) {
    }
    if (record == null) {
      record = new ShowCountRecord();
      record.creationTime = System.currentTimeMillis();
      record.todayCounts = new ConcurrentHashMap<>();
      record.totalCounts = new ConcurrentHashMap<>();
    }
    if (record.todayCounts == null) {
      record.todayCounts = new ConcurrentHashMap<>();
    }
    if (record.totalCounts == null) {
      record.totalCounts = new ConcurrentHashMap<>();
    }
    return record;
  }

  /**
   * The cached record object is serialized when the task runs, not when it is queued, so a save
   * may include increments made after it was queued. Write errors are dropped.
   */
  private void saveRecordAsync(ShowCountRecord record) {
    saveExecutor.execute(() -> {
      try {
        StorageManager.getInstance().getStore(storeName).encode(storeKey, JSON.toJSONString(record));
      } catch (Exception e) {
      }
    });
  }

  private ShowCountRecord getCurrentRecord() {
    if (cachedRecord == null) {
      cachedRecord = loadRecord();
    }
    long creationTime = cachedRecord.creationTime;
    long now = System.currentTimeMillis() ;
    // A record from an earlier day starts the daily counts over
    if (!ServerTimeHelper.isSameServerDay(now, creationTime)) {
      cachedRecord.creationTime = System.currentTimeMillis();
      cachedRecord.todayCounts = new ConcurrentHashMap<>();
      StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return cachedRecord;
  }

  /**
   * A missing key or a stored null returns 0.
   */
  public int getTodayShowCount(String key) {
    ConcurrentHashMap<String,Integer> todayCounts = getCurrentRecord().todayCounts;
    if (!todayCounts.isEmpty()) {
      if (!todayCounts.containsKey(key)) {
        return 0;
      }
    }
    Integer count = todayCounts.get(key);
    if (count != null) {
      return count;
    } else {
      return 0;
    }
  }

  /**
   * Example: a key at today 2 and total 5 becomes 3 and 6. A key not seen before starts at 1 in
   * both maps.
   */
  public void recordShow(String key) {
    ShowCountRecord record = getCurrentRecord();
    Integer today = 0;
    if (!record.todayCounts.isEmpty()) {
      if (record.todayCounts.containsKey(key)) {
        today = record.todayCounts.get(key);
        if (today == null)
          today = 0;
      }
    }
    int todayNow = today + 1;
    record.todayCounts.put(key, todayNow);
    Integer total = 0;
    if (!record.totalCounts.isEmpty()) {
      if (record.totalCounts.containsKey(key)) {
        total = record.totalCounts.get(key);
        if (total == null)
          total = 0;
      }
    }
    int totalNow = total + 1;
    record.totalCounts.put(key, totalNow);

    String statEventName = StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}) + todayNow;
    String statTotalEventName = StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}) + totalNow;

    saveRecordAsync(record);
  }

  /**
   * Works the same way as getTodayShowCount, but reads the total map, which is never cleared by
   * the day check.
   */
  public int getTotalShowCount(String key) {
    ConcurrentHashMap<String,Integer> totalCounts = getCurrentRecord().totalCounts;
    if (!totalCounts.isEmpty()) {
      if (!totalCounts.containsKey(key)) {
        return 0;
      }
    }
    Integer count = totalCounts.get(key);
    if (count != null) {
      return count;
    } else {
      return 0;
    }
  }

  private ShowCountRecord cachedRecord;
  /**
   * A single thread runs saves in the order they are queued.
   */
  private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

  private ShowCounter() {

  }
}
