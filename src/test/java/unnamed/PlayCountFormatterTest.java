package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PlayCountFormatterTest {

    @Test
    public void dividesWithHalfUpRounding() {
        assertEquals("0.67", PlayCountFormatter.divideStringScaled("2", "3", 2));
        assertEquals(0.13, PlayCountFormatter.roundDouble(0.125, 2), 0);
    }

    @Test
    public void refusesANegativeScale() {
        assertThrows(IllegalArgumentException.class, () -> PlayCountFormatter.divideStringScaled("1", "2", -1));
    }
}
