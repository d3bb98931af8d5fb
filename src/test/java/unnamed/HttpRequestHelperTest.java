package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A model request (BaseHttpClient.post -> HttpRequestHelper.requestModel) as the server answers it: the answer is
 * handed to the request taken off the queue. (The answer's keys are hidden strings: "", so its code goes under "".)
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestHelperTest {

    @Test
    public void aServerBusinessErrorReachesTheCallbackOnce() throws Exception {
        Application app = AppModules.start();
        List<JsonApiRequest> queued = new CopyOnWriteArrayList<>();
        VolleyManager.getSmallQueue(app).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add((JsonApiRequest) request);
            }
        });
        List<ApiResult<BaseModel>> results = new CopyOnWriteArrayList<>();

        new GlobalConfigRequest(app).post(null, "", BaseModel.class, null, results::add);
        queued.get(0).deliverResponse(new JSONObject().put("", 5));

        assertEquals(1, results.size());
    }
}
