package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Opens the app's MMKV stores by name and can wipe them all. */
public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    /**
     * Names recorded by getMmkv. flush and clearAll reach only these, so a store opened straight
     * through MmkvProvider is left out. The concurrent set lets a name be added while another
     * thread iterates, without throwing.
     */
    private final Set<String> opened = ConcurrentHashMap.newKeySet();

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        // MMKV must be initialized before any store opens. This prefers the SDK's application and
        // falls back to AppContextHolder's context.
        MMKV.initialize(SdkFacade.getApplication() != null ? SdkFacade.getApplication() : AppContextHolder.getContext());
    }

    public MMKV getMmkv(String name) {
        // Recorded before opening. A repeated name adds nothing to the set.
        opened.add(name);
        return MmkvProvider.getMMKV(name);
    }

    public MMKV getMMKV(String name) {
        return getMmkv(name);
    }

    public MMKV getKv(String name) {
        return getMmkv(name);
    }

    public MMKV getStore(String name) {
        return getMmkv(name);
    }

    /** Writes every store opened through here to its file. */
    public void flush() {
        for (String name : opened) {
            MmkvProvider.getMMKV(name).commit();
        }
    }

    /** Empties every store opened through here. */
    public void clearAll() {
        for (String name : opened) {
            MmkvProvider.getMMKV(name).clearAll();
        }
    }
}
