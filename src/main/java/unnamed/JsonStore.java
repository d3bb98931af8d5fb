/*
 * Passes JSON payloads, filed under a keyword, to AppTracker, either on the calling thread through
 * saveJson or on TaskExecutor2 through saveJsonAsync. It also sends a request to a given URL, and
 * a successful response only writes an AppLog entry. Each method wraps its work in a start and
 * cost measurement in milliseconds, and prints to standard output when the cost passes a fixed
 * threshold. The tracker is looked up through mContext, which BaseHttpClient holds, on every save.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonStore extends BaseHttpClient {

    public JsonStore(Context context) {
        super(context);
    }

    /**
     * Runs on the executor thread and adds its own timing around saveJson, so one save is measured
     * twice.
     */
    private void saveJsonTimed(String keyword,JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        saveJson(keyword, jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716185298855L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716185298855L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void saveJsonAsync(String keyword, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // The lambda captures keyword and jsonObject, so the cost taken below covers only the
        // hand-off to the executor, not the save itself.
        TaskExecutor2.execute(() -> {
            saveJsonTimed(keyword, jsonObject);
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716185298855L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveJson(String keyword, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // getInstance is called on every save with the context stored by the superclass
        // constructor.
        AppTracker.getInstance(mContext).track(keyword, jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716185298855L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(String url) {
        long start = System.currentTimeMillis();
        // Method 0 and null params go to the builder unchanged, and only a success callback is
        // attached.
        requestBuilder()
                .url(url)
                .method(0)
                .params(null)
                .onSuccess(response -> {
                    long innerStart = System.currentTimeMillis();
                    AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerCost = System.currentTimeMillis() - innerStart;
                    if (innerCost > 1716185298855L) {
                        System.out.println(innerCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        // Whether execute blocks depends on the builder, so this cost may cover the whole request
        // or only its dispatch.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716185298855L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
