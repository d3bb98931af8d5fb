/*
 * Obtains a device id asynchronously and hands one result to an IdCallback, racing the lookups
 * against a main-thread timeout. initialize starts the timer and configures Main. After a short
 * delay it asks Main, on a background handler, for the general id and, on matching devices, the
 * HMS id too. Each listener stores its id through the static setters and calls triggerDelivery,
 * which runs deliverResult. Delivery waits until every requested id has arrived, cancels the timer
 * and reports success or FAILURE_CODE; if the timer fires first, onTimeout reports TIMEOUT_CODE
 * and clears the callback so later results reach no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * Fetches the device ids from the shuzilm SDK and reports the chosen one to a callback,
 * giving up after a timeout.
 */
public class IdLoader {

    /**
     * Receives the outcome: onSuccess with the chosen id, or onError with FAILURE_CODE when the
     * chosen id is invalid, or with TIMEOUT_CODE when the timer fired before deliverResult
     * cancelled it.
     */
    public interface IdCallback {
        void onSuccess(@NonNull String oaid);
        void onError(int code);
    }

    public static final int TIMEOUT_CODE = 500;

    /**
     * Measured from the start of initialize, so the 200 ms background delay counts against it and
     * the lookups have about 2800 ms left to answer.
     */
    private static final long TIMEOUT_MILLIS = 3000L;

    public static final int FAILURE_CODE = -1;
    public static final int SHORT_DELAY_MILLIS = 200;

    /**
     * deliverResult treats anmsId or hmsId equal to this value as an id that has not arrived yet.
     */
    private static final String PLACEHOLDER_ID =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set to null by onTimeout, after which every later delivery reaches no caller.
     */
    private IdCallback callback;
    /**
     * handler and timeoutRunnable live only between initialize and the first completed delivery,
     * which cancels the timer and nulls both.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    /**
     * Tells deliverResult whether to wait for hmsId as well as anmsId.
     */
    private boolean hmsSupported = false;

    private String anmsId =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsId =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public IdLoader(IdCallback cb) {
        this.callback = cb;
    }

    /**
     * Expected once per instance, since handler and timeoutRunnable are overwritten here and only
     * the latest timer can be cancelled.
     */
    public void initialize(Context context, String appId) {
        long startTime = System.currentTimeMillis();
        // The timer runs on the main looper, so onTimeout and the TIMEOUT_CODE callback happen on
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> onTimeout();
        handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);

        // Main is initialized and configured synchronously before the background task is even
        // posted, so the id requests always follow this setup.
        Main.init(context, appId);

        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Both stored ids are reset before either request is issued, because deliverResult
                // decides what to wait for by comparing these fields with PLACEHOLDER_ID.
                setAnmsId(IdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsId(IdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // hmsSupported is set before either lookup starts, so an early general-id answer
                // already knows whether to wait for the HMS id.
                if (DeviceInfo.isManufacturerMatchAlt()) {
                    setHmsSupported(IdLoader.this, true);
                    // If this answer comes before anmsId, deliverResult returns without reporting
                    // and the later general-id answer completes delivery.
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long startTime = System.currentTimeMillis();
                            setHmsId(IdLoader.this, id);
                            triggerDelivery(IdLoader.this);
                            long endTime = System.currentTimeMillis();
                            if ((endTime - startTime) > 1716185299420L) {
                                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    setHmsSupported(IdLoader.this, false);
                }

                // Requested on every device; without this answer deliverResult never reports and
                // only the timeout ends the wait.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long startTime = System.currentTimeMillis();
                        setAnmsId(IdLoader.this, id);
                        triggerDelivery(IdLoader.this);
                        long endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 1716185299420L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716185299421L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, SHORT_DELAY_MILLIS);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299421L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only once every requested id is in. Example: on an HMS device, if hmsId arrives
     * first, anmsId still matches the marker and the method returns; when anmsId then arrives, a
     * valid hmsId wins over it. On other devices hmsSupported is false, so the first anmsId answer
     * is enough.
     */
    private void deliverResult() {
        long startTime = System.currentTimeMillis();
        String result;
        if (PLACEHOLDER_ID.equals(anmsId)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299421L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hmsSupported &&
                PLACEHOLDER_ID.equals(hmsId)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299421L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prefer the HMS id, fall back to the general one when it is missing or invalid
        result = (PLACEHOLDER_ID.equals(hmsId) || isInvalidId(hmsId))
                ? anmsId
                : hmsId;

        // Cancelling the timer before calling back keeps onTimeout from also reporting; the null
        // check keeps a second delivery from touching cleared fields.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }

        // The chosen id is invalid only when the HMS id was already passed over and the general id
        // is invalid too, and then FAILURE_CODE is reported instead of the id.
        if (isInvalidId(result)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            // callback may already be null after a timeout, so both branches check it.
            if (callback != null) {
                callback.onError(FAILURE_CODE);
            }
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs unless deliverResult removed it first; clearing callback afterwards allows at most one
     * timeout report and silences later deliveries.
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716185299422L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onError(TIMEOUT_CODE);
        AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An id counts as invalid when it is null or empty, or equals one of three fixed decoded
     * values.
     */
    private boolean isInvalidId(String id) {
        long startTime = System.currentTimeMillis();
        boolean invalid = TextUtils.isEmpty(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invalid;
    }

    /**
     * The static setters take the loader explicitly so the anonymous listener and runnable classes
     * can write its private fields; each returns the value it stored.
     */
    public static String setAnmsId(IdLoader aThis, String id) {
        long startTime = System.currentTimeMillis();
        aThis.anmsId = id;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void triggerDelivery(IdLoader idLoader) {
        long startTime = System.currentTimeMillis();
        idLoader.deliverResult();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setHmsId(IdLoader aThis, String id) {
        long startTime = System.currentTimeMillis();
        aThis.hmsId = id;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * The stored flag decides whether deliverResult also waits on hmsId.
     */
    public static boolean setHmsSupported(IdLoader idLoader, boolean supported) {
        long startTime = System.currentTimeMillis();
        idLoader.hmsSupported = supported;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716185299422L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }
}
