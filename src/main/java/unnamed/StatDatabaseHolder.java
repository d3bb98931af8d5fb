/*
 * Lazily creates a single Room StatDatabase for the current process and hands out it and its DAO.
 * The database name is built from the process name, so processes with different names use
 * different database files. getDatabase creates the holder with double-checked locking on a
 * volatile field, and getStatDao goes through getDatabase, so either call can trigger creation.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;

    /**
     * Falls back to the package name when the process name cannot be found. The two replaceAll
     * calls treat their first arguments as regular expressions, and the result is appended to a
     * fixed prefix to form the database name.
     */
    private StatDatabaseHolder() {
        Context application = ServiceRegistry.get(AppInfo.class).getApplicationContext();
        String processName = AppUtils2.getCurrentProcessName(application);
        if (processName == null) {
            processName = application.getPackageName();
        }
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String name = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        database = Room.databaseBuilder(application, StatDatabase.class, name).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();

        // The volatile field lets threads that skip the lock see a fully built holder; the second
        // null check inside the lock stops two threads that both passed the first check from
        // creating two databases.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298866L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // The field is non-null here, since either it was already set or construction succeeded
        // above.
        StatDatabase result = instance.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();

        // Each call asks the shared database for its DAO, creating the database first on the first
        // call.
        StatDao result = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
