package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A result map parsed into its parts. (The keys and prefixes are hidden strings: "".) */
@RunWith(RobolectricTestRunner.class)
public class ParsedUrlTest {

    @Test
    public void aMapWithoutTheRawPartsGivesAResultWithoutParts() {
        ParsedUrl parsed = new ParsedUrl(Collections.singletonMap("", "6001"), true);

        assertNull(parsed.getDomain());
    }
}
