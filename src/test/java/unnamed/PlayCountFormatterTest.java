package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PlayCountFormatterTest {

    @Test
    public void dividesWithHalfUpRounding() {
        // 2 / 3 = 0.666… rounds up to 0.67 at scale 2.
        assertEquals("0.67", PlayCountFormatter.divideStringScaled("2", "3", 2));
        // 0.125 is exact in binary, so half up gives 0.13 where half even would give 0.12.
        assertEquals(0.13, PlayCountFormatter.roundDouble(0.125, 2), 0);
    }

    @Test
    public void refusesANegativeScale() {
        assertThrows(IllegalArgumentException.class, () -> PlayCountFormatter.divideStringScaled("1", "2", -1));
    }

    /**
     * Play counts as the drama cards show them: plain below ten thousand, else in ten-thousands to one decimal, half
     * up, followed by the unit (a hidden string, "" here).
     */
    @Test
    public void playCountsBelowTenThousandStayPlainLargerOnesAreScaled() {
        String unit = StringDecoder.decode(new byte[]{}, new byte[]{});
        assertEquals("9999", PlayCountFormatter.formatCount(9999));
        assertEquals("1.2" + unit, PlayCountFormatter.formatCount(12345));
        // 15500 is 1.55 ten-thousands, which rounds half up to 1.6.
        assertEquals("1.6" + unit, PlayCountFormatter.formatCount(15500));
    }
}
