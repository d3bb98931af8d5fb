/*
 * Turns a millisecond span into a string of whole days, hours, minutes and seconds, with a decoded
 * separator appended after each part.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatDateDiff(Date start, Date end) {
        return formatDuration(end.getTime() - start.getTime());
    }

    public static String formatDuration(long millis) {
        // Example: 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second, and leftover milliseconds
        // are dropped. Because Java's % keeps the sign, an end before start yields negative parts.
        long days = millis / 86400000;
        long hours = (millis % 86400000) / 3600000;
        long minutes = (millis % 3600000) / 60000;
        long seconds = (millis % 60000) / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(days);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(hours);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(minutes);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(seconds);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
}
