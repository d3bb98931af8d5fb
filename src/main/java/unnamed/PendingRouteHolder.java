/*
 * Process-wide holder for one pending route, a string paired with a WebViewRef subclass, and one
 * PendingCallback. Each is stored by a setter and handed out once by a take method that clears it.
 * A later set before a take replaces the earlier value, and a take with nothing stored returns
 * null.
 */
package unnamed;

import android.util.Pair;

public class PendingRouteHolder {
    /**
     * volatile so that the lazy creation in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile PendingRouteHolder instance;
    private Pair<String, Class<? extends WebViewRef>> pendingRoute;
    private PendingCallback callback;

    public static PendingRouteHolder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Checked once without the lock for the fast path and again inside it, so only one
        // instance is created when threads race.
        if (instance == null) {
            synchronized (PendingRouteHolder.class) {
                try {
                    if (instance == null) {
                        instance = new PendingRouteHolder();
                    }
                } catch (Throwable e) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299422L) {
                        System.out.println(l
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Any Throwable from creation is rethrown unchanged and leaves instance null,
                    // so a later call tries to create it again.
                    throw e;
                }
            }
        }
        PendingRouteHolder holder = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299422L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public void setPendingRoute(String height_param, Class<? extends WebViewRef> subject_class) {
        long currentTimeMillis = System.currentTimeMillis();
        pendingRoute = new Pair<>(height_param, subject_class);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299422L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored route and clears it. A second call returns null until setPendingRoute
     * runs again.
     */
    public Pair<String, Class<? extends WebViewRef>> takePendingRoute() {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewRef>> route = pendingRoute;
        pendingRoute = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299422L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return route;
    }

    public void setCallback(PendingCallback callback_port) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback = callback_port;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299422L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same one-time hand-off as takePendingRoute, applied to the callback.
     */
    public PendingCallback takeCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        PendingCallback cb = callback;
        callback = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299422L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }
}
