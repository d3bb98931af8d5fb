/*
 * Keeps one JSON string in a named MMKV store obtained from StorageManager and turns it back into
 * a RewardStats object. saveJson writes the string, loadJson reads it, and getConfig parses
 * whatever loadJson returns.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {
    
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null whenever parsing throws, so callers must handle a malformed stored value.
     */
    public static RewardStats getConfig() {
        String json = loadJson();
        try {
            return JSON.parseObject(json, RewardStats.class);
        }catch (Exception e){
            return null;
        }
    }

    public static void saveJson(String json) {
        MMKV mmkv = StorageManager.getInstance().getMmkv(storeName);
        if (mmkv != null){
            mmkv.encode(valueKey, json);
        }
    }

    /**
     * Yields "" both when the key is absent and when no store is available.
     */
    public static String loadJson() {
        MMKV mmkv = StorageManager.getInstance().getMmkv(storeName);
        if (mmkv != null){
            return mmkv.decodeString(valueKey, "");
        }

        return "";
    }
}
