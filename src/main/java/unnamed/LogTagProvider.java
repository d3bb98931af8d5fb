package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Time helpers for log lines and day-change checks. */
public class LogTagProvider {

    public static String formatTime(long timeMillis) {
        return DateUtils2.formatTime(new Date(timeMillis));
    }

    /**
     * Uses the default time zone. Example: 23:59 and 00:01 of the next day give false, and the
     * check covers the year too.
     */
    public static boolean isSameDay(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
