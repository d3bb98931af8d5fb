package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The stat database's queries: what the reporting job keeps, drops and takes for upload. */
@RunWith(RobolectricTestRunner.class)
public class StatDaoTest {

    private StatDatabase database;
    private StatDao dao;

    @Before
    public void setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.statDao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void oldAndUploadedStatsAreDroppedFreshOnesKept() {
        long now = ServerTimeHelper.getServerTime();
        dao.insertAll(Arrays.asList(
                stat("fresh", now, false),
                stat("eight-days-old", now - 8L * 24 * 60 * 60 * 1000, false),
                stat("uploaded", now, true)));
        assertEquals(3, dao.count());

        dao.trimOld();
        dao.removeExpired();

        assertEquals(1, dao.count());
        assertEquals("fresh", dao.loadAll().get(0).sessionId);
    }

    @Test
    public void statsTakenForUploadAreDeletedBySessionId() {
        long now = ServerTimeHelper.getServerTime();
        dao.insert(stat("a", now, false));
        dao.insert(stat("b", now, false));

        dao.deleteBySessionIds(Collections.singletonList("a"));

        assertEquals(1, dao.count());
        assertEquals("b", dao.loadAll().get(0).sessionId);
    }

    private static Stat stat(String sessionId, long cacheTime, boolean uploaded) {
        Stat stat = StatUtils.createStat("event", null);
        stat.sessionId = sessionId;
        stat.statCacheTime = cacheTime;
        stat.uploadSuccess = uploaded;
        return stat;
    }
}
