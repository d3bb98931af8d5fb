/*
 * Holds one bid outcome made of a priority, a score and a timestamp. The values are fixed once in
 * the constructor and only read afterwards through the getters.
 */
package unnamed;

public class AdBidResult {
  private final int priority;

  private final long timestamp;

  private final double score;

  public double getScore() {
    long currentTimeMillis = System.currentTimeMillis();
    double score = this.score;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1716185299401L) {
      System.out.println(l
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return score;
  }

  public long getTimestamp() {
    long currentTimeMillis = System.currentTimeMillis();
    long timestamp = this.timestamp;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1716185299401L) {
      System.out.println(l
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return timestamp;
  }

  public int getPriority() {
    long currentTimeMillis = System.currentTimeMillis();
    int priority = this.priority;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1716185299401L) {
      System.out.println(l
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return priority;
  }

  /**
   * The parameter order is priority, score, timestamp, which differs from the field order, so
   * callers must pass the score second and the timestamp last.
   */
  public AdBidResult(int priority, double score, long timestamp) {
    this.priority = priority;
    this.score = score;
    this.timestamp = timestamp;
  }
}
