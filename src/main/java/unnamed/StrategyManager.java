/*
 * Loads ad strategy data through a request loader, merges it with entries handled by a shared
 * strategy cache, and reports results to callers. A single shared instance tracks whether the
 * proto strategy load from loadStrategy has succeeded, failed or is still pending. Listeners added
 * while it is pending wait in a queue. When that load finishes, each queued listener is posted to
 * the main thread with the outcome and the queue is emptied. The JSON and file fetches merge their
 * parsed entries with entries the cache produces asynchronously, then call the given listener.
 * Report, log and single-strategy requests go through a remote file service built on the same
 * cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyManager {

    public static final boolean LOGGING_ENABLED = false;
    public static final int STATE_PENDING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private static final String DECODED_TEXT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Issues the three kinds of strategy requests: JSON, strategy file and proto.
     */
    private final StrategyApi loader;
    /**
     * Listeners waiting for the first load outcome; every access synchronizes on this list, and
     * the list is emptied each time outcomes are delivered.
     */
    private final List<ResultCallback2<Boolean>> pendingCallbacks = new ArrayList<>();
    private final StrategyCache strategyStore;
    /**
     * Goes from PENDING to LOADED on a proto success, or to FAILED on an error while still
     * PENDING; a later success can turn FAILED into LOADED, but nothing here leaves LOADED.
     */
    private int loadState = STATE_PENDING;
    private final RemoteFileCache remoteService;

    public StrategyManager() {
        this.loader = new StrategyApi(SdkFacade.getApplication());
        this.strategyStore = StrategyCache.getInstance();
        // Registers this manager as the cache's callback; the remote file service below is built
        // on the same shared cache instance.
        this.strategyStore.setCallback(this);
        this.remoteService = new RemoteFileCache(strategyStore);
    }

    /**
     * Saves and forwards the secondary entries unchanged, passes the primary entries through the
     * cache, and replaces the pair's primary list with both sets before calling the listener,
     * which may be null.
     */
    private void handleFileResponse(Response2.SuccessListener listener,
                                    AdAutoStrategyFileProto.AdAutoStrategyFileResponse responseProto) {
        long __taintStartTime__ = System.currentTimeMillis();

        EntryPair entryPair = AutoStrategyParser.parseResponse(responseProto);
        // Filled with the secondary entries now and with the processed primary entries later,
        // inside the cache callback.
        ArrayList combinedItems = new ArrayList();
        List<EntryPair.Entry> secondaryItems = entryPair.getSecondaryItems();
        combinedItems.addAll(secondaryItems);
        // Each secondary entry is persisted one at a time before the primary entries are
        // processed.
        for (EntryPair.Entry item : secondaryItems) {
            strategyStore.saveStrategy(item);
        }
        // The listener runs only when the cache calls back, which may be after this method has
        // returned.
        strategyStore.processStrategies(entryPair.getPrimaryItems(), resultItems -> {
            long callbackStartTime = System.currentTimeMillis();

            combinedItems.addAll(resultItems);
            // Example: 2 secondary entries and 3 processed primary results give a primary list of
            // 5, with the secondary entries first.
            entryPair.setPrimaryItems(combinedItems);
            if (listener != null) {
                listener.onResponse(entryPair);
            }

            long callbackDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackDuration > 1716185299037L) {
                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });

        // Measures the method's elapsed milliseconds and prints them with a decoded suffix only
        // when they pass the fixed limit; the other methods and callbacks below end with the same
        // check.
        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Delivers a load outcome to every queued listener and then empties the queue, so each queued
     * listener receives at most one outcome.
     */
    private void notifyListeners(boolean succeed) {
        long __taintStartTime__ = System.currentTimeMillis();

        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                Assert.runTest(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }

            for (ResultCallback2 resultCallback : pendingCallbacks) {
                // Each listener runs later on the main thread, after the lock is released, not on
                // the thread that finished the request.
                HandlerUtils.postToMainThread(() -> {
                    long callbackStartTime = System.currentTimeMillis();

                    resultCallback.onResult(succeed);

                    long callbackDuration = System.currentTimeMillis() - callbackStartTime;
                    if (callbackDuration > 1716185299037L) {
                        System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                });
            }
            // Clearing under the same lock as the loop stops a listener added during delivery from
            // being dropped without an outcome.
            pendingCallbacks.clear();
        }

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Builds a pair whose primary list holds the entries from the first array of the JSON
     * response, followed by the entries the cache parses from the second array.
     */
    private void handleJsonResponse(Response2.SuccessListener listener, JSONObject jsonResponse) {
        long __taintStartTime__ = System.currentTimeMillis();

        EntryPair entryPair = new EntryPair();
        ArrayList combinedItems = new ArrayList();
        // The list is attached before it is filled, so entries added later in the callback are
        // visible through the pair.
        entryPair.setPrimaryItems(combinedItems);
        JSONArray oldJsonArray = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses fastjson to map the JSON array text onto Entry objects.
        List<EntryPair.Entry> oldEntries = JSON.parseArray(oldJsonArray.toString(), EntryPair.Entry.class);
        combinedItems.addAll(oldEntries);
        JSONArray jsonArray = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Example: 2 entries read directly plus 3 parsed by the cache give the listener a primary
        // list of 5, with the directly read entries first.
        strategyStore.parseStrategies(jsonArray, entries -> {
            long callbackStartTime = System.currentTimeMillis();

            combinedItems.addAll(entries);
            if (listener != null) {
                listener.onResponse(entryPair);
            }

            long callbackDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackDuration > 1716185299037L) {
                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Marks the load as done before calling the caller and the queued listeners, so any listener
     * added from those callbacks receives true at once instead of being queued.
     */
    private void handleProtoResponse(ResultCallback3 callback,
                                     AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long __taintStartTime__ = System.currentTimeMillis();

        loadState = STATE_LOADED;
        EntryPair entryPair = AdStrategyMapper.parseResponse(response);
        callback.onSuccess(entryPair);
        notifyListeners(true);

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns the single instance held by SingletonHolder, which creates it on first use.
     */
    public static StrategyManager getInstance() {
        long __taintStartTime__ = System.currentTimeMillis();

        StrategyManager result = SingletonHolder.getInstance();

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    /**
     * Static accessor that returns the cache field of the given instance.
     */
    public static StrategyCache getStrategyStore(StrategyManager instance) {
        long __taintStartTime__ = System.currentTimeMillis();

        StrategyCache strategyStore = instance.strategyStore;

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return strategyStore;
    }

    /**
     * Passes the error message to the caller first, then updates the state and sends false to the
     * queued listeners.
     */
    private void handleError(ResultCallback3 callback, VolleyError error) {
        long __taintStartTime__ = System.currentTimeMillis();

        callback.onError(error.getMessage());
        // A failure only marks the state when nothing has loaded yet
        if (loadState == STATE_PENDING) {
            loadState = STATE_FAILED;
        }
        notifyListeners(false);

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Fetches and merges JSON strategies without changing the load state or the queued listeners;
     * request errors go straight to errorListener.
     */
    public void fetchJsonStrategies(Response2.SuccessListener<EntryPair> callback,
                                    Response2.ErrorListener errorListener) {
        long __taintStartTime__ = System.currentTimeMillis();

        loader.requestStrategyJson(response -> handleJsonResponse(callback, response), errorListener);

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Has no effect when the listener is not queued, for example after its outcome has already
     * been delivered.
     */
    public void removeListener(ResultCallback2<Boolean> callback) {
        long __taintStartTime__ = System.currentTimeMillis();

        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Queues the listener while the load is pending; otherwise it reports the known outcome at
     * once.
     */
    public void addListener(ResultCallback2<Boolean> callback) {
        long __taintStartTime__ = System.currentTimeMillis();

        // The state is read once, so the queue-or-report choice uses a single value.
        int state = loadState;
        if (state == STATE_PENDING) {
            synchronized (pendingCallbacks) {
                Assert.runTest(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            // Runs on the caller's thread, unlike queued listeners, which are posted to the main
            // thread.
            callback.onResult(state == STATE_LOADED);
        }

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Like fetchJsonStrategies, but for the protobuf strategy file; it does not change the load
     * state.
     */
    public void fetchFileStrategies(Response2.SuccessListener<EntryPair> callback,
                                    Response2.ErrorListener errorListener) {
        long __taintStartTime__ = System.currentTimeMillis();

        loader.requestAutoStrategyFile(response -> handleFileResponse(callback, response), errorListener);

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Delegates to the remote file service and passes its result or error to resultCallback3.
     */
    public void submitReport(String url, String filePath, ResultCallback3<String> resultCallback3) {
        long __taintStartTime__ = System.currentTimeMillis();

        remoteService.requestFileWithCallback(url, filePath, resultCallback3);

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Delegates to the remote file service without a callback, so the caller gets no result.
     */
    public void logEvent(String url, String message) {
        long __taintStartTime__ = System.currentTimeMillis();

        remoteService.requestFile(url, message);

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns true after a failure as well as after a success; only PENDING counts as not loaded.
     */
    public boolean isLoaded() {
        long __taintStartTime__ = System.currentTimeMillis();

        boolean result = loadState != STATE_PENDING;

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    /**
     * Requests one strategy through the remote file service and, on success, has the cache apply
     * it using the url and path captured here.
     */
    public void requestStrategy(final String url, final String path) {
        long __taintStartTime__ = System.currentTimeMillis();

        remoteService.requestFileWithCallback(url, path, new ResultCallback3() {
            public void applyDownloaded(String filePath) {
                long __taintStartTime__ = System.currentTimeMillis();

                // Uses the captured url and path, not the filePath argument.
                strategyStore.applyStrategy(url, path);

                long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
                if (__taintDuration__ > 1716185299036L) {
                    System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed request leaves the cache unchanged and reports nothing further.
                long __taintStartTime__ = System.currentTimeMillis();

                long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
                if (__taintDuration__ > 1716185299036L) {
                    System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }

            @Override
            public void onSuccess(Object filePath) {
                long __taintStartTime__ = System.currentTimeMillis();

                // The service's result is cast to String before it is handed to applyDownloaded.
                applyDownloaded((String) filePath);

                long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
                if (__taintDuration__ > 1716185299036L) {
                    System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        });

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Starts the proto strategy request; whichever handler runs updates the load state and
     * notifies both resultCallback3 and the queued listeners.
     */
    public void loadStrategy(final ResultCallback3<EntryPair> resultCallback3) {
        long __taintStartTime__ = System.currentTimeMillis();

        loader.requestAutoStrategy(response -> handleProtoResponse(resultCallback3, response),
                error -> handleError(resultCallback3, error));

        long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
        if (__taintDuration__ > 1716185299037L) {
            System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * The JVM initializes this holder class once, on its first use, so the instance is created a
     * single time, when getInstance is first called.
     */
    public static final class SingletonHolder {
        private static final StrategyManager INSTANCE = new StrategyManager();

        private SingletonHolder() {
        }

        public static StrategyManager getInstance() {
            long __taintStartTime__ = System.currentTimeMillis();

            StrategyManager result = INSTANCE;

            long __taintDuration__ = System.currentTimeMillis() - __taintStartTime__;
            if (__taintDuration__ > 1716185299036L) {
                System.out.println(__taintDuration__ + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return result;
        }
    }
}
