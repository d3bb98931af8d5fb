package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Query parameters put into a URL: one the URL has is replaced. (The pattern's parts are hidden strings: "".) */
@RunWith(RobolectricTestRunner.class)
public class QueryParamUtilTest {

    @Test
    public void aValueWithADollarSignIsPutInAsItIs() {
        String url = QueryParamUtil.appendQueryParams("https://a.example/p?a.b=1&acb=5",
                Collections.singletonMap("a.b", "$9"));

        assertTrue(url, url.contains("$9") && url.endsWith("&acb=5"));
    }
}
