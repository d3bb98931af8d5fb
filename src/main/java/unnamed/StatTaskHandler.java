/*
 * Moves statistics work onto a Handler so that database writes, trimming and uploads run on that
 * handler's looper and not on the caller's thread. The posting methods only build and send a
 * message. handleMessage then dispatches on the message code to processMessage, which works
 * through the Room DAO. When the database is locked, retryMessage wraps the payload in an Envelope
 * and re-posts the message after a delay. For an upload, stored rows are read and deleted inside
 * one database transaction by passing this object as the Callable. Before each message, the
 * invalidation tracker's refresh Runnable is wrapped so that its exceptions are logged instead of
 * thrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

//统计数据任务处理类
public final class StatTaskHandler implements Handler.Callback,Callable {

    /**
     * Values for Message.what; processMessage ignores any other code.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_JSON = 102;
    private static final int MSG_TRIM = 103;
    private static final int MSG_STAT = 104;

    /**
     * Created with this object as its callback, so every message posted here returns to
     * handleMessage.
     */
    private final Handler handler;

    private final StatReporter statWriter;
    private final EventTarget listener;
    /**
     * Becomes true only once the tracker's Runnable has actually been replaced; volatile so every
     * thread that calls init or handleMessage sees the update.
     */
    private volatile boolean hooked = false;

    public StatTaskHandler(Config2 config, EventTarget listener) {
        this.statWriter = new StatReporter(config);
        this.listener = listener;
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }
    /**
     * 处理消息
     */
    private void processMessage(Message msg) {
        long timeStamp=System.currentTimeMillis();
        // obj is either the raw payload or, after a lock retry, an Envelope holding it, so each
        // case below unwraps both forms.
        Object o = msg.obj;
        switch (msg.what) {
            case MSG_FLUSH:
                // Expired rows are removed before old rows are trimmed, in the same call.
                StatDatabaseHolder.getStatDao().removeExpired();
                StatDatabaseHolder.getStatDao().trimOld();
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_JSON:
                JSONObject json = o instanceof Envelope ? (JSONObject) (((Envelope) o).payload) : (JSONObject) o;
                // Each parsed string becomes one Stat built from the same JSON: three event names
                // give three rows. A null list inserts nothing.
                List<String> events = StatUtils.parseStringList(json);
                List<Stat> stats = new ArrayList<>();
                if (events != null) {
                    for (String event : events) {
                        stats.add(StatUtils.createStat(event, json));
                    }
                }
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(stats);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            case MSG_TRIM:
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The limit comes from scheduleTrim. trim() passes 0, so any nonzero count
                // uploads. With a limit of 50 and 49 stored rows, only the listener is notified.
                int safetyLimit = (o instanceof Envelope) ? ((Integer) ((Envelope) o).payload).intValue() : ((Integer) o).intValue();
                int count = 0;
                try {
                    // If counting fails, count stays 0, which skips both the listener and the
                    // upload.
                    count = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener receives 2 whenever rows exist, even when the count is below the
                // limit.
                if (listener != null && count != 0) {
                    listener.schedule(2);
                }
                if (count != 0 && count >= safetyLimit) {
                    // 上报服务器
                    if (ServiceRegistry.get(AppInfo.class).isDebugMode()) {
                        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction calls call(), which trims, loads and deletes the
                            // rows, so the read and the delete commit together; the rows are gone
                            // from the database before reportStats receives them.
                            Callable transaction = this;
                            // 必须要在事务里面进行读取数据
                            List<Stat> stats1 = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(transaction);
                            statWriter.reportStats(stats1);
                            StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats1);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case MSG_STAT:
                Stat stat = null;
                if (o instanceof Envelope) {
                    stat = (Stat) ((Envelope) o).payload;
                } else {
                    stat = (Stat) o;
                }
                try {
                    // The Stat was built on the caller's thread in recordStat; only the insert
                    // runs here.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理锁定的数据库
     */
    private void retryMessage(Message orig, SQLiteDatabaseLockedException e) {
        long timeStamp=System.currentTimeMillis();
        Object o = orig.obj;
        // An Envelope means this message has already been re-posted at least once.
        if (o instanceof Envelope) {
            Envelope envelope = (Envelope) o;
            // attempts is set to 1 on the first retry and never changed here, so later lock
            // failures take this branch again each time; only an envelope with some other value
            // rethrows.
            if (envelope.attempts == 1) {
                // Ends the current transaction on the database before the message is posted again.
                StatDatabaseHolder.getDatabase().endTransaction();
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // orig is the copy made in handleMessage, so its what and Envelope are carried
                // into the next attempt.
                handler.sendMessageDelayed(orig,  5000);
            } else {
                long timeElapsed = System.currentTimeMillis() - timeStamp;
                if(timeElapsed>1716185298859L){
                    System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            // The first lock failure wraps the payload so the next pass through processMessage
            // sees an Envelope and unwraps it.
            Envelope retryEnvelope = new Envelope();
            retryEnvelope.attempts = 1;
            retryEnvelope.payload = o;
            orig.obj = retryEnvelope;
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(orig,  3000);
        }
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 监听数据库状态
     */
    private void hookInvalidationTracker() {
        long timeStamp=System.currentTimeMillis();
        // After one successful replacement the tracker is left alone.
        if (hooked) {
            long timeElapsed = System.currentTimeMillis() - timeStamp;
            if(timeElapsed>1716185298859L){
                System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // Reads a private field by a decoded name through reflection. Any failure, such as a
            // missing field or a wrong type, is logged and leaves hooked false, so the attempt
            // repeats on the next message.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null field replaces nothing and keeps hooked false.
            if (original != null) {
                final Runnable changed = new Runnable() {
                    @Override
                    public void run() {
                        long timeStamp=System.currentTimeMillis();
                        try {
                            // Exceptions from the original refresh are logged and swallowed, so
                            // they do not escape on the thread that runs it.
                            original.run();
                        } catch (Exception e) {
                            AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long timeElapsed = System.currentTimeMillis() - timeStamp;
                        if(timeElapsed>1716185298858L){
                            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                field.set(tracker, changed);
                hooked = true;
            }
        } catch (Exception e) {
            AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Transaction body for the upload in MSG_TRIM; returns the list of loaded and deleted rows
     * from collectStats.
     */
    @Override
    public Object call() throws Exception {
        long timeStamp=System.currentTimeMillis();
        List<Stat> stats = this.collectStats();
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 处理消息
     */
    @Override
    public boolean handleMessage(Message msg) {
        long timeStamp=System.currentTimeMillis();
        if (msg == null) {
            long timeElapsed = System.currentTimeMillis() - timeStamp;
            if(timeElapsed>1716185298859L){
                System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        this.hookInvalidationTracker();
        try {
            this.processMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            this.retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void flush() {
        long timeStamp=System.currentTimeMillis();
        // Only posts the message; removing and trimming happen later on the handler thread.
        Message msg = this.handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(msg);
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void enqueueJson(JSONObject json) {
        long timeStamp=System.currentTimeMillis();
        // The JSON is passed through DeviceInfoHelper before it is queued, and the returned object
        // replaces it.
        json = DeviceInfoHelper.wrapJson(json);
        Message msg = this.handler.obtainMessage(MSG_JSON, json);
        this.handler.sendMessage(msg);
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordStat(String now, JSONObject actual) {
        long timeStamp=System.currentTimeMillis();
        // The Stat is created synchronously; only the insert is deferred to the handler.
        Stat stat = StatUtils.createStat(now, actual);
        Message msg = handler.obtainMessage(MSG_STAT, stat);
        this.handler.sendMessage(msg);
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void init() {
        hookInvalidationTracker();
    }

    public void scheduleTrim(int limit) {
        long timeStamp=System.currentTimeMillis();
        // limit is autoboxed into an Integer obj, which MSG_TRIM unboxes.
        Message msg = handler.obtainMessage(MSG_TRIM, limit);
        handler.sendMessage(msg);
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trim() {
        long timeStamp=System.currentTimeMillis();
        // A threshold of 0 means any stored row leads to an upload.
        this.scheduleTrim(0);
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run inside a transaction for the read and delete to be atomic, as call() arranges. If
     * loading fails, an empty list is returned and nothing is deleted.
     */
    public List<Stat> collectStats() throws Exception {
        long timeStamp=System.currentTimeMillis();
        // clean too old data before load
        StatDatabaseHolder.getStatDao().trimOld();
        List<Stat> stats = null;
        try {
            stats = StatDatabaseHolder.getStatDao().loadAll();
        } catch (Exception exception) {
            stats = new ArrayList<>();
            AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), exception);
        }
        List<String> sessionIds = new ArrayList<>();
        // Nothing loaded means there is nothing to delete.
        if (stats.isEmpty()) {
            long timeElapsed = System.currentTimeMillis() - timeStamp;
            if(timeElapsed>1716185298859L){
                System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        // One id is added per row, duplicates included, and the whole list goes to
        // deleteBySessionIds.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteBySessionIds(sessionIds);
        long timeElapsed = System.currentTimeMillis() - timeStamp;
        if(timeElapsed>1716185298859L){
            System.out.println(timeElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }


    /**
     * Holds a payload with its retry counter; the private constructor means only StatTaskHandler
     * creates one.
     */
    public static class Envelope {
        public int attempts;
        public Object payload;

        private Envelope() {}
    }
}
