/*
 * Records the timestamps of one session's events and derives latencies from pairs of them. Each
 * setter takes no argument and overwrites one field with SystemClock.elapsedRealtime(), except
 * setLastMark, which stores whatever value the caller passes. Each getter reads those fields
 * without changing them, so getters can be called any number of times and in any order. The
 * setters of a pair must both run before its latency means anything. A field that has never been
 * set reads as 0, and the getters treat 0 as "not recorded".
 */
package unnamed;

import android.os.SystemClock;

public class AdSession {
  /**
   * Each field except lastMark holds a reading of SystemClock.elapsedRealtime(), in milliseconds
   * since boot. That clock keeps counting through deep sleep and does not move when the wall clock
   * is changed. Every field starts at 0, and each call to a setter replaces the earlier value, so
   * only the latest stamp of each event is kept.
   */
  private long ackTime;
  private long beginTime;
  private long closeTime;
  private long doneTime;
  private long endTime;
  private long firstTime;
  private long flushTime;
  private long finishTime;
  /**
   * Unlike the other fields, this is not a clock reading; it holds the caller's value unchanged,
   * in whatever unit the caller uses.
   */
  private long lastMark;
  private long lastStartTime;
  private long openTime;
  private long pauseTime;
  private long receiveTime;
  private long readTime;
  private long resumeTime;
  private long sendTime;
  private long stopTime;
  private long syncTime;
  private long writeTime;

  public void setAckTime() {
    long markSec = System.currentTimeMillis();

    // Stamping is the whole job of each setter; calling it twice keeps the second reading, so
    // every latency that uses this field is measured from or to the most recent event.
    ackTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setBeginTime() {
    long markSec = System.currentTimeMillis();

    beginTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getAckLatency() {
    long markSec = System.currentTimeMillis();

    // The difference is clamped at 0, so a missing or out-of-order doneTime gives 0 instead of a
    // negative value. For example, receiveTime 1000 and doneTime 1250 give 250, while doneTime
    // still 0 gives -1000, which is clamped to 0. If receiveTime is still 0 but doneTime is set,
    // the clamp does not apply and the raw boot-relative stamp is returned, for example 5000.
    long result = Math.max(0, doneTime - receiveTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public void setCloseTime() {
    long markSec = System.currentTimeMillis();

    closeTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setDoneTime() {
    long markSec = System.currentTimeMillis();

    doneTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setEndTime() {
    long markSec = System.currentTimeMillis();

    endTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setFinishTime() {
    long markSec = System.currentTimeMillis();

    finishTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setFirstTime() {
    long markSec = System.currentTimeMillis();

    firstTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setFlushTime() {
    long markSec = System.currentTimeMillis();

    flushTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setLastMark(long mark) {
    long markSec = System.currentTimeMillis();

    // The value is stored as given, with no clamp and no clock read; getLastMark returns it
    // unchanged.
    lastMark = mark;

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setLastStartTime() {
    long markSec = System.currentTimeMillis();

    writeTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setLastStartTimeMark() {
    long markSec = System.currentTimeMillis();

    // This field is the start point that getReadLatency subtracts from readTime.
    lastStartTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setOpenTime() {
    long markSec = System.currentTimeMillis();

    openTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setPauseTime() {
    long markSec = System.currentTimeMillis();

    pauseTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setReadTime() {
    long markSec = System.currentTimeMillis();

    readTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setReceiveTime() {
    long markSec = System.currentTimeMillis();

    receiveTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setResumeTime() {
    long markSec = System.currentTimeMillis();

    resumeTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setSendTime() {
    long markSec = System.currentTimeMillis();

    sendTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setStopTime() {
    long markSec = System.currentTimeMillis();

    stopTime = SystemClock.elapsedRealtime();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getBeginLatency() {
    long markSec = System.currentTimeMillis();

    // The result is beginTime minus flushTime, clamped the same way as in getAckLatency: an unset
    // or earlier beginTime gives 0.
    long result = Math.max(0, beginTime - flushTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getCloseLatency() {
    long markSec = System.currentTimeMillis();

    // The result is closeTime minus endTime, clamped at 0.
    long result = Math.max(0, closeTime - endTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * A firstTime of exactly 0 counts as unset. If neither stamp was recorded, the result is 0 from
   * the untouched finishTime.
   */
  public long getFinalTime() {
    long markSec = System.currentTimeMillis();

    // the first time wins once it has been set, otherwise the finish time is used
    if (firstTime != 0) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185300039L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return firstTime;
    }

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return finishTime;
  }

  public long getLastMark() {
    long markSec = System.currentTimeMillis();

    long result = lastMark;

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getPauseLatency() {
    long markSec = System.currentTimeMillis();

    // The result is pauseTime minus openTime, clamped at 0. For example, openTime 4000 and
    // pauseTime 4600 give 600.
    long result = Math.max(0, pauseTime - openTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getReadLatency() {
    long markSec = System.currentTimeMillis();

    // The result is readTime minus lastStartTime, where lastStartTime is written only by
    // setLastStartTimeMark.
    long result = Math.max(0, readTime - lastStartTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getResumeLatency() {
    long markSec = System.currentTimeMillis();

    // The result is resumeTime minus ackTime, clamped at 0.
    long result = Math.max(0, resumeTime - ackTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getSendLatency() {
    long markSec = System.currentTimeMillis();

    // The subtraction runs from sendTime to stopTime, clamped at 0.
    long result = Math.max(0, stopTime - sendTime);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getWriteLatency() {
    long markSec = System.currentTimeMillis();

    // fall back to the finish time when the first time does not come after the write time
    long result = firstTime - writeTime;
    // With writeTime 2000: firstTime 2300 gives 300 and skips this branch. firstTime still 0 gives
    // -2000, so finishTime is used instead; with finishTime 2600 the result is 600.
    if (result <= 0) {
      result = finishTime - writeTime;
    }

    // The clamp covers the case where both candidate stamps are at or before writeTime, or both
    // are unset, so the result is never negative.
    result = Math.max(0, result);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  public long getWriteTime() {
    long markSec = System.currentTimeMillis();

    // The raw stamp is returned, not a duration. It is 0 if the field was never written.
    long result = writeTime;

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185300039L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }
}
