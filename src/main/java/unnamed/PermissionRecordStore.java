package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The functions that asked for permissions in this run. */
public class PermissionRecordStore {

    /**
     * LinkedHashSet keeps the order of first requests and stores each name once. Every access
     * locks on this store.
     */
    private final Set<String> records = new LinkedHashSet<>();

    public synchronized void record(String functionName) {
        records.add(functionName);
    }

    public synchronized boolean contains(String functionName) {
        return records.contains(functionName);
    }

    public synchronized void clear() {
        records.clear();
    }
}
