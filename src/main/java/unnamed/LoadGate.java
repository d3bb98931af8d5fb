package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One ad load at a time per position: AdSlotController runs its preload/reload flows through runWhenReady and
 * releases the position when the load ends (loaded or failed); a flow asked for while one runs waits for the release
 * (the latest one per position). isReady tells whether a reward ad was granted and not loaded/shown again since.
 */
public class LoadGate {
    public static final LoadGate instance = new LoadGate();

    private final Set<String> running = new HashSet<>();
    private final Map<String, Runnable> pending = new HashMap<>();
    private volatile boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * The first flow for a key runs at once on the caller's thread, outside the lock. While it
     * runs, a newer request replaces any flow already waiting.
     */
    public void runWhenReady(String key, Runnable runnable) {
        synchronized (this) {
            if (running.contains(key)) {
                pending.put(key, runnable);
                return;
            }
            running.add(key);
        }
        runnable.run();
    }

    /**
     * A waiting flow runs on the releasing thread and the key stays held for it. Every run must
     * end with release(key), or later flows for that key wait forever.
     */
    public void release(String key) {
        Runnable next;
        synchronized (this) {
            next = pending.remove(key);
            if (next == null) {
                running.remove(key);
                return;
            }
        }
        next.run();
    }
}
