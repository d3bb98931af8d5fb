/*
 * Holds a single record: label, title, url, weight, index, count, enabled flag, handler and a map
 * of named Double scores, plus a mapping from four int mode constants to strings. Records are
 * assembled through the nested Builder from newBuilder, whose build method creates an empty record
 * and fills it through the static setters. Each static setter writes one field of the given record
 * and returns the value written. Instance getters read the fields back, and hasScores and
 * hasNoScores combine the count with the map's contents. Every method measures its own elapsed
 * wall-clock time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class ScoreRecord {
    /**
     * Mode codes read by describeMode and isModeOne. The values run from 0 to 3 but are declared
     * out of numeric order, with MODE_ZERO last.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_ZERO = 0;

    /**
     * Tests mode against the constants in the order ZERO, ONE, TWO, THREE and returns the decoded
     * string of the first match; each branch does its own elapsed-time check before returning. Any
     * other value, such as 4 or -1, falls through all four tests and returns the empty string.
     */
    public static String describeMode(int mode){long start=System.currentTimeMillis();
        if (mode == MODE_ZERO) {
String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}};return result;
        }
        if (mode == MODE_ONE) {
String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}};return result;
        }
        if (mode == MODE_TWO) {
String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}};return result;
        }
        if (mode == MODE_THREE) {
String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}};return result;
        }
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
    }

    private AdListener4 handler;
    private String label;
    private String url;
    private String title;
    /**
     * Boxed Double, so it can hold null, and it stays null unless set.
     */
    private Double weight;
    private int index;
    /**
     * May be null; hasScores and hasNoScores both treat null the same as an empty map. The
     * reference is stored as given, so later changes the caller makes to the map show through
     * getScores.
     */
    private Map<String, Double> scores;
    /**
     * Only the value 1 matters to this class: isCountOne, and through it both score checks, test
     * count == 1. It is 0 unless set.
     */
    private int count;
    private boolean enabled;

    /**
     * Static setters take the record as an argument and return the value just written, so a call
     * can be used as an expression; build uses all of them. A null record throws
     * NullPointerException.
     */
    public static String setLabel(ScoreRecord record, String label){long start=System.currentTimeMillis();
        record.label = label;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return label;
    }

    /**
     * Outside ScoreRecord this is the way to get a Builder, since its constructor is private. Each
     * call returns a fresh builder with every field at its default.
     */
    public static Builder newBuilder(){long start=System.currentTimeMillis();Builder result = new Builder();long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public static Double setWeight(ScoreRecord record, Double weight){long start=System.currentTimeMillis();
        record.weight = weight;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return weight;
    }

    public static String setTitle(ScoreRecord record, String title){long start=System.currentTimeMillis();
        record.title = title;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return title;
    }

    public static int setIndex(ScoreRecord record, int index){long start=System.currentTimeMillis();
        record.index = index;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return index;
    }

    /**
     * Example: isModeOne(1) is true, while isModeOne(0) and isModeOne(2) are false.
     */
    public static boolean isModeOne(int mode){long start=System.currentTimeMillis();boolean result = mode == MODE_ONE;long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public static boolean setEnabled(ScoreRecord record, boolean enabled){long start=System.currentTimeMillis();
        record.enabled = enabled;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return enabled;
    }

    /**
     * Uses a raw Map, so the assignment to the typed field is unchecked and the map's element
     * types are not verified here; the caller's map reference is stored as is.
     */
    public static Map setScores(ScoreRecord record, Map scores){long start=System.currentTimeMillis();
        record.scores = scores;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return scores;
    }

    public static int setCount(ScoreRecord record, int count){long start=System.currentTimeMillis();
        record.count = count;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return count;
    }

    public static AdListener4 setHandler(ScoreRecord record, AdListener4 handler){long start=System.currentTimeMillis();
        record.handler = handler;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return handler;
    }

    public static String setUrl(ScoreRecord record, String url){long start=System.currentTimeMillis();
        record.url = url;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}        return url;
    }

    public String getUrl(){long start=System.currentTimeMillis();String result = url;long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    /**
     * True only when count is exactly 1 and the map is null or empty; the null test short-circuits
     * before size() is called. Example: count 1 with null scores gives true, count 1 with {a=0.5}
     * gives false, and count 0 gives false whatever the map holds.
     */
    public boolean hasNoScores(){long start=System.currentTimeMillis();boolean result = isCountOne() && (getScores() == null || getScores().size() == 0);
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public String getLabel(){long start=System.currentTimeMillis();String result = label;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public String getTitle(){long start=System.currentTimeMillis();String result = title;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public boolean isEnabled(){long start=System.currentTimeMillis();boolean result = enabled;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public Double getWeight(){long start=System.currentTimeMillis();Double result = weight;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public int getCount(){long start=System.currentTimeMillis();int result = count;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    /**
     * Complement of hasNoScores only while count is 1; for any other count both methods return
     * false. Example: count 1 with {a=0.5} gives true, and count 2 with the same map gives false.
     */
    public boolean hasScores(){long start=System.currentTimeMillis();boolean result = isCountOne() && getScores() != null && getScores().size() != 0;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public Map<String, Double> getScores(){long start=System.currentTimeMillis();Map<String, Double> result = scores;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public AdListener4 getHandler(){long start=System.currentTimeMillis();AdListener4 result = handler;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    public int getIndex(){long start=System.currentTimeMillis();int result = index;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    /**
     * Gate for both score checks. Count is 0 unless set, so a record built without calling
     * setCount fails this test.
     */
    public boolean isCountOne(){long start=System.currentTimeMillis();boolean result = count == 1;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    /**
     * Collects values in its own fields, and nothing reaches a record until build; every setter
     * returns this so calls can chain. build does not reset the builder, so one builder can
     * produce several records that share the same scores map and handler objects.
     */
    public static final class Builder {
        private String title;
        private AdListener4 handler;
        private String label;
        private String url;
        private Double weight;
        private int index;
        private int count;
        private Map<String, Double> scores;
        /**
         * Explicitly false, the same as the Java default, so a record stays disabled unless
         * setEnabled(true) is called.
         */
        private boolean enabled = false;

        public Builder setEnabled(boolean enabled){long start=System.currentTimeMillis();
            this.enabled = enabled;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setCount(int count){long start=System.currentTimeMillis();
            this.count = count;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setLabel(String label){long start=System.currentTimeMillis();
            this.label = label;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setWeight(Double weight){long start=System.currentTimeMillis();
            this.weight = weight;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setScores(Map<String, Double> scores){long start=System.currentTimeMillis();
            this.scores = scores;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setIndex(int index){long start=System.currentTimeMillis();
            this.index = index;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setUrl(String url){long start=System.currentTimeMillis();
            this.url = url;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        public Builder setTitle(String title){long start=System.currentTimeMillis();
            this.title = title;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        /**
         * Creates a record with the implicit no-argument constructor and copies the builder's
         * fields in through the static setters, ignoring their return values. Fields never set
         * keep Java defaults: null for the object fields including weight, 0 for index and count,
         * false for enabled.
         */
        public ScoreRecord build(){long start=System.currentTimeMillis();
            ScoreRecord record = new ScoreRecord();
            ScoreRecord.setHandler(record, this.handler);
            ScoreRecord.setWeight(record, this.weight);
            ScoreRecord.setScores(record, this.scores);
            ScoreRecord.setIndex(record, this.index);
            ScoreRecord.setLabel(record, this.title);
            ScoreRecord.setTitle(record, this.url);
            ScoreRecord.setUrl(record, this.label);
            ScoreRecord.setCount(record, this.count);
            ScoreRecord.setEnabled(record, this.enabled);

long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return record;
        }

        /**
         * Stores the listener by reference, so every record built from this builder shares it
         * until it is replaced.
         */
        public Builder setHandler(AdListener4 handler){long start=System.currentTimeMillis();
            this.handler = handler;
long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185299046L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}            return this;
        }

        /**
         * Private so that code outside ScoreRecord has to go through newBuilder.
         */
        private Builder() {
        }
    }
}
