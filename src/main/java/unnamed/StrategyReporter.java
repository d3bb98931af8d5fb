/*
 * Declares operations to report strategy events, record log messages, and check a strategy, which
 * returns an int result.
 */
package unnamed;

public interface StrategyReporter {

    public static final String DECODED_TEXT =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String url, String label, String extra, int state, String traceId);

    void recordLog(String key, String extra, String message);

    int checkStrategy(String url, String label, String description, boolean loginStatus, boolean isScreenOpen);
}
