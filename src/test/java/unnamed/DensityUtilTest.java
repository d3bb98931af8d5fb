package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class DensityUtilTest {

    @Test
    public void convertsWithTheScreenDensityAndRounds() {
        assertEquals(30, DensityUtil.dpToPx(10f));
        assertEquals(10, DensityUtil.pxToDp(30f));
        assertEquals(2, DensityUtil.pxToDp(5f));
    }
}
