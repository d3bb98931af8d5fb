package unnamed;

/** Told when a route that waited (PendingRouteHolder) can go on. */
public interface PendingCallback {
}
