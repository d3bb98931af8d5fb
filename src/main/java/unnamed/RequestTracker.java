/*
 * Reports each test case through ApiClient and prevents repeats within and across runs. Each case
 * gets a key from owner plus test name; a key marked true in an MMKV store is skipped, as is one
 * already in the in-flight list. Success writes true to MMKV and clears the in-flight entry, while
 * an error or exception only clears it, so that case can be submitted again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 进程级请求追踪器：
 *  - 重复调用自动忽略
 *  - 上报成功后在 MMKV 标记状态
 */
public class RequestTracker {
    /**
     * Volatile so double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile RequestTracker instance;
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Copy-on-write lets submit and the response callbacks change the list without extra locking.
     */
    private final List<String> pending = new CopyOnWriteArrayList<>();

    private RequestTracker() {}

    /**
     * Writing true before removing the key means a submit in between sees the case as either
     * pending or done, never as neither.
     */
    private void onSuccess(String key, TestCaseInfo testCase, JSONObject response) {
        // 成功后在 MMKV 标记 true
        MMKV storeInst = StorageManager.getInstance().getMmkv(storeKey);
        // If the store is unavailable the success is not saved, and a later submit will send the
        // case again.
        if (storeInst != null) storeInst.encode(key, true);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testCase.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pending.remove(key);
    }

    private void onError(TestCaseInfo testCase, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testCase.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pending.remove(key);
    }

    public static RequestTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    public void submit(final TestCaseInfo testCase) {
        // Plain concatenation, so pairs giving the same text, such as "ab" + "c" and "a" + "bc",
        // share one key.
        final String key = testCase.owner + testCase.testName;
        try {
            MMKV mmkv = StorageManager.getInstance().getMmkv(storeKey);
            // decodeBool returns false for an absent key, so never-sent cases go on.
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testCase.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (pending.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testCase.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Added before sending, so a repeat call during the request stops at the pending
            // check.
            pending.add(key);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testCase.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            ApiClient.getInstance().sendRequest(testCase,
                response -> onSuccess(key, testCase, response),
                error -> onError(testCase, key, error)
            );
        } catch (Exception e) {
            // Clearing the key keeps a failure before sending from blocking later submits of this
            // case.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + testCase.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            pending.remove(key);
        }
    }
}
