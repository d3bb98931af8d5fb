package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /** A pattern already formatted in the default locale still formats in the locale a later call asks for. */
    @Test
    public void aPatternFormattedInTheDefaultLocaleFormatsInAnotherLocaleWhenAsked() {
        Date january = new GregorianCalendar(2024, Calendar.JANUARY, 15).getTime();
        assertEquals("January", DateUtil.formatDate(january, "MMMM"));
        assertEquals("janvier", DateUtil.formatDateWithPattern(january, "MMMM", Locale.FRENCH));
    }
}
