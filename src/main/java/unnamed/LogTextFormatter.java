package unnamed;

/** Quotes text so it can be passed as a JavaScript string argument. */
public final class LogTextFormatter {
    private LogTextFormatter() {
    }

    /**
     * Adds the surrounding double quotes and escapes quotes, backslashes and control characters;
     * null gives an empty quoted string.
     */
    public static String format(String text) {
        return org.json.JSONObject.quote(text);
    }
}
