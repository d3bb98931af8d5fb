/*
 * Stores and loads Stat rows through Room. One insertion adapter binds the seven fields of a Stat
 * to statement parameters, two shared statements back clear and deleteAll, and the queries copy
 * cursor columns into new Stat objects. Writes run between beginTransaction and endTransaction, so
 * a thrown exception undoes the whole call. Reads close the cursor and release the pooled query in
 * finally blocks. Most methods time their own body, while deleteByUploadState and
 * deleteCachedBefore call the writable database directly, with no timing and no explicit
 * transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Room DAO for cached statistics events; each call prints its duration when it exceeds the threshold.
public final class StatDaoImpl implements StatDao {

  /**
   * The Room database that every method below uses for transactions, queries and compiled
   * statements.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insert and insertAll. Room compiles its createQuery text
   * once and reuses the compiled statement while no other caller holds it.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Shared statement behind clear(). It is acquired and released around each call, so the compiled
   * form is reused rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Shared statement behind deleteAll(), handled the same way as the clear statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        long tStart = System.currentTimeMillis();
        // The statement text comes from the decoder. Its parameter order must match the indices 1
        // to 7 that bindStat writes.
        final String _stmt = StringDecoder.decode(new byte[]{}, new byte[]{});;
        long tEnd = System.currentTimeMillis();
        long time_cost = tEnd - tStart;
        long cost = 1716185298864L;
        if (time_cost > cost) {
          System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _stmt;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Stat value) {
        long tStart = System.currentTimeMillis();
        // Binding is delegated to bindStat, which also times itself, so one bind is measured
        // twice, once inside the other.
        bindStat(statement, value);
        long tEnd = System.currentTimeMillis();
        long time_cost = tEnd - tStart;
        long cost = 1716185298864L;
        if (time_cost > cost) {
          System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public void bindStat(final SupportSQLiteStatement statement,
          final Stat value) {
        long tStart = System.currentTimeMillis();
        // SQLite parameter indices are 1-based. Index 1 is the id, and the rest follow the field
        // order below.
        statement.bindLong(1, value.id);
        // The nullable text fields write an explicit SQL NULL with bindNull instead of passing a
        // null string to bindString.
        if (value.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.eventName);
        }
        if (value.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.content);
        }
        statement.bindLong(5, value.statCacheTime);
        // SQLite has no boolean type, so flags are stored as 1 or 0. getAll turns any nonzero
        // value back into true.
        final int _tmp = value.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = value.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        long tEnd = System.currentTimeMillis();
        long time_cost = tEnd - tStart;
        long cost = 1716185298864L;
        if (time_cost > cost) {
          System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long tStart = System.currentTimeMillis();
        final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _stmt = StringDecoder.decode(new byte[]{}, new byte[]{});;
        long tEnd = System.currentTimeMillis();
        long time_cost = tEnd - tStart;
        long cost = 1716185298864L;
        if (time_cost > cost) {
          System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _stmt;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long tStart = System.currentTimeMillis();
        final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _stmt = StringDecoder.decode(new byte[]{}, new byte[]{});;
        long tEnd = System.currentTimeMillis();
        long time_cost = tEnd - tStart;
        long cost = 1716185298864L;
        if (time_cost > cost) {
          System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _stmt;
      }
    };
  }

  /**
   * Returns Collections.emptyList(), which is immutable, so a caller that tries to add to the
   * result gets UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList(){
    long tStart = System.currentTimeMillis();

    List<Class<?>> list= Collections.emptyList();

    long tEnd = System.currentTimeMillis();
    long time_cost = tEnd - tStart;
    long cost = 1716185298865L;
    if (time_cost >cost){
      System.out.println(time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return list;
  }

  @Override
  public void insert(final Stat stat) {
    long tStart = System.currentTimeMillis();
    // Room's guard: it throws if this blocking call is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was reached, endTransaction commits. If not, it rolls back, so
      // a failed insert leaves nothing behind.
      __db.endTransaction();
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    long tStart = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each list element in turn with one compiled statement, all
      // in one transaction. If the third of five fails, the first two are rolled back too. An
      // empty list inserts nothing and still commits.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public List<Stat> getAll() {
    long tStart = System.currentTimeMillis();

    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Takes a pooled query object with zero bind arguments. It must be released in the finally
    // block or it is never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor to be returned as is, not copied into memory. The
    // null argument means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once before the loop. A column that is missing from the
      // result throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The list is sized to the cursor's row count up front, so adding the rows never has to grow
      // it.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is checked first so that a NULL column stays null in the Stat and does not become
        // a value from getString.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // A stored 1 becomes true and 0 becomes false. Any other nonzero integer also reads as
        // true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when mapping throws, so neither
      // one leaks.
      _cursor.close();
      _statement.release();
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    long tStart = System.currentTimeMillis();

    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no row, moveToFirst returns false and the count falls back to 0.
      if (_cursor.moveToFirst()) {
        // The count is the first column of the first row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void deleteByIds(final List<String> ids) {
    long tStart = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The SQL is built at call time because the number of placeholders depends on the list size.
    // With three ids, appendPlaceholders adds "?,?,?" between the decoded prefix and suffix.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on every call and not shared, since its text changes with
    // the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding starts at index 1 and follows list order, so the n-th id fills the n-th placeholder.
    // Null elements are bound as NULL.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction. Building and binding happen before it
    // starts.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void deleteByKeys(final List<String> keys) {
    long tStart = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Builds the same placeholder list as deleteByIds, one "?" per key, between this method's own
    // decoded prefix and suffix.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void clear() {
    long tStart = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Taking the shared statement before the transaction starts means the finally block always has
    // a statement to hand back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the compiled statement is freed for the next
      // caller only once this delete has committed or rolled back.
      __preparedStmtOfClear.release(_stmt);
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void deleteAll() {
    long tStart = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Acquire, execute and release follow the same order as clear(), using the deleteAll statement
    // instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      long tEnd = System.currentTimeMillis();
      long time_cost = tEnd - tStart;
      long cost = 1716185298865L;
      if (time_cost > cost) {
        System.out.println(time_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> loadAll() {
    // Delegates to getAll, so it has the same mapping, the same empty-list result and the same
    // timing.
    return getAll();
  }

  @Override
  public void deleteBySessionIds(final List<String> sessionIds) {
    // Passes the list straight to deleteByIds, which runs whatever delete that method builds from
    // the decoded text.
    deleteByIds(sessionIds);
  }

  @Override
  public void deleteByUploadState(final boolean uploaded) {
    __db.assertNotSuspendingTransaction();
    // Deletes through the open helper's writable database in a single statement. The flag is
    // matched as 1 or 0, the same encoding bindStat writes, so uploaded=true removes the rows
    // stored with uploadSuccess=1.
    __db.getOpenHelper().getWritableDatabase().delete("Stat", "uploadSuccess = ?", new Object[]{uploaded ? 1 : 0});
  }

  @Override
  public void deleteCachedBefore(final long cutoff) {
    __db.assertNotSuspendingTransaction();
    // The comparison is strictly less than. With a cutoff of 1000, a row cached at 999 is deleted
    // and a row cached at 1000 is kept.
    __db.getOpenHelper().getWritableDatabase().delete("Stat", "statCacheTime < ?", new Object[]{cutoff});
  }
}
