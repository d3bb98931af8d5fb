package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The MMKV store of a given id (FeatureSwitch keeps its last fetch time there).
 */
public class MmkvStore {
    /**
     * Each id names its own store, and the same id always opens the same data.
     */
    public static MMKV getMMKV(String id) {
        return MMKV.mmkvWithID(id);
    }
}
