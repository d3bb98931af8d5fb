/*
 * Holds the mutable state of one ad request: its slot and request ids, a priority, the flags
 * active, failed, loaded, ready, shown and fromCache, the ViewGroup it targets, a size array, a
 * callback and a gathered JSON object. Apart from reset and getPayload, each method does its one
 * read or write between two clock reads and prints the elapsed milliseconds only when that span
 * exceeds a fixed threshold. The JSON object has its own cycle: mergeJson adopts or merges into
 * it, markReported adds a true flag to it, and clearJsonData drops it so the next mergeJson starts
 * again. The setters check nothing they are given.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestState {
    private String slotId;
    private String requestId;
    private boolean active;
    /**
     * Kotlin Function4 whose last type argument is its return type, so it takes an Integer, a
     * Context, a ViewGroup and a NativeAdBase and yields an AdConfig7; this class only stores and
     * returns it and never calls it.
     */
    private kotlin.jvm.functions.Function4<Integer, android.content.Context, android.view.ViewGroup, NativeAdBase<?>, AdConfig7> callback;
    /**
     * Like active and loaded, this starts false because Java zero-fills boolean fields; the
     * setters never check the flags against each other, so failed and loaded can both be true at
     * once.
     */
    private boolean failed;
    private boolean loaded;
    private ViewGroup container;
    /**
     * Starts at 0 until setPriority runs; any int is accepted, negatives included.
     */
    private int priority;
    /**
     * These explicit false values equal Java's default for boolean fields, so behaviour is the
     * same as for the flags declared above without one.
     */
    private boolean fromCache = false;
    /**
     * Holds the caller's array itself, not a copy, so changes made to that array after setSizes
     * are seen through getSizes.
     */
    private int[] sizes;
    /**
     * Null until the first mergeJson or markReported call, and null again after clearJsonData.
     */
    private JSONObject jsonData;
    private boolean shown = false;
    private boolean ready = false;

    /**
     * Like every setter here, stores the value as given, null included; the clock reads around the
     * write only feed the elapsed-time print below.
     */
    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            // Prints the elapsed milliseconds followed by a string built by StringDecoder.decode
            // to standard output; the same guarded print closes every timed method in this class.
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 when setPriority was never called.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFromCache(boolean fromCache) {
        long startTime = System.currentTimeMillis();
        this.fromCache = fromCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.shown = shown;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result depends on whether an object is already held, so the order of calls matters.
     */
    public void mergeJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (jsonData == null) {
            // On the first call, or the first after clearJsonData, the passed object becomes the
            // held one by reference, so later merges also change the caller's object; passing null
            // here leaves the data null.
            jsonData = json;
        } else {
            // Once an object is held, the incoming one and the held one both go to
            // DeviceReporter.copyJsonKeys; for example, mergeJson(a) then mergeJson(b) keeps a as
            // the held object and hands b and a to copyJsonKeys.
            DeviceReporter.copyJsonKeys(json, jsonData);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markReported() {
        long startTime = System.currentTimeMillis();
        // Creating an empty object first means getJsonData is non-null after this call even if
        // mergeJson never ran.
        if (jsonData == null) {
            jsonData = new JSONObject();
        }
        try {
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearJsonData() {
        long startTime = System.currentTimeMillis();
        // Dropping the reference instead of emptying the object leaves any object already handed
        // out by getJsonData as it was; the next mergeJson adopts its argument afresh.
        jsonData = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFailed() {
        long startTime = System.currentTimeMillis();
        boolean result = failed;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean result = shown;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFromCache() {
        long startTime = System.currentTimeMillis();
        boolean result = fromCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public kotlin.jvm.functions.Function4<Integer, android.content.Context, android.view.ViewGroup, NativeAdBase<?>, AdConfig7> getCallback() {
        long startTime = System.currentTimeMillis();
        // Null until setCallback has been called.
        kotlin.jvm.functions.Function4<Integer, android.content.Context, android.view.ViewGroup, NativeAdBase<?>, AdConfig7> result = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        // Null until setContainer runs; the view is held as given, with no check that it is
        // attached.
        ViewGroup result = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getJsonData() {
        long startTime = System.currentTimeMillis();
        // Returns the live object, not a copy, so puts made by the caller are seen by later
        // mergeJson and markReported calls.
        JSONObject result = jsonData;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCallback(kotlin.jvm.functions.Function4<Integer, android.content.Context, android.view.ViewGroup, NativeAdBase<?>, AdConfig7> callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        // Returns the stored array reference, so a caller writing into it changes this request's
        // sizes too.
        int[] result = sizes;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFailed(boolean failed) {
        long startTime = System.currentTimeMillis();
        this.failed = failed;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String result = requestId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299388L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public void reset() {
    }

    /** The request's extra data (what mergeJson collected). */
    public org.json.JSONObject getPayload() {
        // Returns the same reference as getJsonData, but without the timing wrapper.
        return jsonData;
    }
}
