/*
 * Tracks packages whose ad was clicked but that are not yet installed, keeps them as JSON in MMKV,
 * and polls them on a background HandlerThread. register adds a record unless tracking is off or
 * the package is already installed, then asks for an immediate check. startChecks resumes polling
 * for records restored by the constructor. Each check drops expired records, reports an event for
 * each package now installed and drops it, saves the map asynchronously, and schedules another
 * check one minute later while any records remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallWatcher {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MSG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by package name. A concurrent map, because addEntry writes from the caller's thread
     * while checkInstalled iterates on the worker thread.
     */
    private final Map<String, AdClickRecord> entries;
    private final MMKV storage;
    /**
     * Created by the first scheduleCheck call and then kept for the life of the singleton.
     */
    private CheckThread worker;

    /**
     * The holder class is initialized only on the first call to get, so the JVM builds the
     * instance lazily and exactly once.
     */
    public static class SingletonHolder {
        private static final InstallWatcher instance = new InstallWatcher();

        private SingletonHolder() {
        }

        public static InstallWatcher get() {
            return SingletonHolder.instance;
        }
    }

    public static InstallWatcher getInstance() {
        return SingletonHolder.get();
    }

    private InstallWatcher() {
        entries = new ConcurrentHashMap<>();
        storage = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores records saved by an earlier run. If nothing is stored, or the parse yields
        // null, the map starts empty.
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, AdClickRecord>>() {
            }.getType();
            Map<String, AdClickRecord> map = GsonUtils.fromJson(json, type);
            if (map != null) {
                entries.putAll(map);
            }
        }
    }

    public static class CheckThread extends HandlerThread {

        private final Runnable task;
        private Handler handler;

        public CheckThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void startHandler() {
            // start must come before getLooper, because getLooper waits until the started thread
            // has prepared its looper; the handler is made only once.
            start();
            if(handler == null) {
                handler = new Handler(getLooper());
            }
        }

        // Replaces any pending check with a new one after the given delay.
        private void postTask(long delayedTime) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayedTime);
        }

        public static void schedule(CheckThread worker, long time) {
            worker.postTask(time);
        }

        public static void startThread(CheckThread worker) {
            worker.startHandler();
        }
    }

    /**
     * Starts the worker on first use. When records exist it posts a check with zero delay, which
     * also cancels any pending one-minute recheck.
     */
    private void scheduleCheck() {
        if(worker == null) {
            worker = new CheckThread(this::checkInstalled);
            CheckThread.startThread(worker);
        }
        if(!entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CheckThread.schedule(worker, 0);
        }
    }

    private void saveToStorage() {
        String json = GsonUtils.toJson(entries);
        storage.encode(STORAGE_KEY, json);
    }

    private void saveAsync() {
        TaskExecutor2.getInstance().execute(this::saveToStorage);
    }

    private void checkInstalled() {
        if(entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(SdkFacade.isDebugMode())
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries);
        Iterator<String> keys = entries.keySet().iterator();
        // Keys to drop are collected during the pass and removed after the loop ends.
        List<String> removeKeys = new ArrayList<>();
        while (keys.hasNext()) {
            String key = keys.next();
            AdClickRecord record = entries.get(key);
            // Expired clicks are dropped without a report. Installed packages are reported and
            // then dropped. All others stay for the next round.
            if(record.isClickExpired()) {
                AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeKeys.add(key);
            } else if(AppUtils.isAppInstalled(key)) {
                AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This field holds the JSON of the request's source, as written by addEntry, and
                // is parsed back into EventData before the visible flag is set.
                final String eventData = entries.get(key).getAdTitle();
                if(eventData != null) {
                    EventData data = GsonUtils.fromJson(eventData, EventData.class);
                    data.setVisible2(true);
                    EventReporter5.reportExtended(data);
                }
                removeKeys.add(key);
            } else {
                AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String key : removeKeys) {
            entries.remove(key);
        }
        // Saves after every pass, even when nothing was removed; the write runs on TaskExecutor2
        // rather than on the worker thread.
        saveAsync();
        if(!entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Checks again after 60 * 1000 = 60,000 ms while records remain. When none are left,
            // nothing is posted and the worker stays idle until scheduleCheck posts again.
            CheckThread.schedule(worker, 60 * 1000);
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addEntry(AdRequestInfo requestInfo) {
        AdClickRecord record = new AdClickRecord();
        String key = requestInfo.getKey();
        // A package that is already installed when the click is registered is never tracked.
        if(AppUtils.isAppInstalled(key)) {
            AppLog.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        record.setPackageName(key);
        long clickTime = requestInfo.getCreatedTime();
        record.setClickTime(clickTime);
        record.setAdTitle(GsonUtils.toJson(requestInfo.source));
        // A second click on the same package replaces the earlier record, taking the new request's
        // creation time.
        entries.put(key, record);
        scheduleCheck();
    }

    /**
     * Resumes polling for records restored from storage. Does nothing when tracking is disabled or
     * no records are pending.
     */
    public void startChecks() {
        if(!SdkFacade.getConfig().isTrackingEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if(entries.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        scheduleCheck();
    }

    /**
     * Records a clicked ad's package for install tracking. Null requests are ignored, and so is
     * every request while tracking is disabled.
     */
    public void register(AdRequestInfo requestInfo) {
        if(!SdkFacade.getConfig().isTrackingEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if(requestInfo == null) {
            return;
        }
        addEntry(requestInfo);
    }

}
