/*
 * Pairs a name with a timestamp, both set in the constructor and exposed only through getters.
 * Neither field is final, but no method here changes them after construction, and nothing checks
 * or interprets either value.
 */
package unnamed;

public class TimestampedName {


    private String name;
    private long timestamp;


    public TimestampedName(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String _result = name;
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299371L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long _result = timestamp;
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299371L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }
}
