package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The day count the settings' expiry rule rests on (AppSettings.isExpired: more than 55 days since the stored
 * date): whole days between two dates in either known style, -1 when a date does not parse.
 */
public class DateUtils2Test {

    @Test
    public void daysBetweenDatesInEitherStyle() {
        // The later date comes first. Jan 1 to Feb 20: 31 + 19 = 50 days.
        assertEquals(50, DateUtils2.differenceInDays("2024-02-20", "2024-01-01"));
        // 22 hours is not yet a day
        assertEquals(0, DateUtils2.differenceInDays("2024-01-02 10:00:00", "2024-01-01 12:00:00"));
        // 31 + 25 = 56 days is one past the 55-day limit. A timed date and a date-only one mix
        // here.
        assertEquals(56, DateUtils2.differenceInDays("2024-02-26 00:00:00", "2024-01-01"));
    }

    @Test
    public void unparsableDateGivesMinusOne() {
        assertEquals(-1, DateUtils2.differenceInDays("", "2024-01-01"));
        assertEquals(-1, DateUtils2.differenceInDays("2024-01-01", "not a date"));
    }
}
