package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonArrayTest {

    /** An array read from JSON text holds that text's values, in order. */
    @Test
    public void anArrayReadFromJsonTextHoldsItsValues() throws JSONException {
        JsonArray array = new JsonArray("[7,\"two\",true]");
        assertEquals(3, array.length());
        assertEquals(7, array.getInt(0));
        assertEquals("two", array.getString(1));
    }
}
