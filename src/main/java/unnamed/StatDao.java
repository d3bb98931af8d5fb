package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatDao {
    /** How long a cached event is kept before it is dropped unsent. */
    long MAX_CACHE_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    @Insert
    void insert(Stat stat);

    @Insert
    void insertAll(List<Stat> stats);

    @Query("SELECT * FROM Stat")
    List<Stat> loadAll();

    @Query("SELECT COUNT(*) FROM Stat")
    int count();

    @Query("DELETE FROM Stat WHERE sessionId IN (:sessionIds)")
    void deleteBySessionIds(List<String> sessionIds);

    @Query("DELETE FROM Stat WHERE uploadSuccess = :uploaded")
    void deleteByUploadState(boolean uploaded);

    @Query("DELETE FROM Stat WHERE statCacheTime < :cutoff")
    void deleteCachedBefore(long cutoff);

    /** Drops events already uploaded. */
    default void removeExpired() {
        // Removes every uploaded row whatever its age, while unsent rows stay until trimOld drops
        // them.
        deleteByUploadState(true);
    }

    /** Drops events cached longer than {@link #MAX_CACHE_AGE_MS}. */
    default void trimOld() {
        // For example, a time of 1,000,000,000,000 drops the events cached before 999,395,200,000.
        deleteCachedBefore(ServerTimeHelper.getServerTime() - MAX_CACHE_AGE_MS);
    }
}
