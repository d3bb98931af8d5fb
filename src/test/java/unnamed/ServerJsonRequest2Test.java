package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * How the server's JSON answers are read: an unreadable body comes out as a ParseError (ErrorResult code -1), a
 * failed request as a YGServerError with the error summary as its response. The answer's keys are hidden strings
 * (""), so the bodies here put their values under "". (A readable answer stops at hidden strings: its result code
 * and sub-code are read under the same key, so no answer passes the success check, and the error it then makes stops
 * in LogWriter2, which cuts the request's tag between two hidden ("") markers: substring(6, 0).)
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJsonRequest2Test {

    private final AtomicReference<JSONObject> answer = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();
    /**
     * The request is never queued: the test calls deliverResponse and deliverError directly, so
     * its URL is never used.
     */
    private final ServerJsonRequest2 request = new ServerJsonRequest2("", new JSONObject(), answer::set, error::set);

    @Test
    public void unreadableBodyIsAParseErrorAndAFailedRequestAServerError() throws Exception {
        // A body that is not JSON must reach the error listener, not the answer listener.
        request.deliverResponse("not json");
        assertTrue(error.get() instanceof ParseError);
        // A ParseError is expected to map to ErrorResult code -1.
        assertEquals(-1, ErrorResult.fromVolleyError(error.get()).getErrorCode2());

        // The error reference is overwritten, so the cast below checks this second error.
        request.deliverError(new VolleyError("offline"));
        YGServerError serverError = (YGServerError) error.get();
        assertEquals(1, new JSONObject(serverError.getResponse()).getInt(""));
        // Neither path may call the answer listener.
        assertNull(answer.get());
    }
}
