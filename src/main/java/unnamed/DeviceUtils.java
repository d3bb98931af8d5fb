/*
 * Gives static access to the application Context, taken from the ContentLoaderFactory module in
 * ModuleRegistry, and to a device identifier that is generated once and then kept in a
 * PreferenceStore opened on that context. getDeviceId calls getContext to open that store. Each
 * method wraps its work in an elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {
    /**
     * Throwing here blocks instantiation even through reflection, so the class can only be used
     * through its static methods.
     */
    private DeviceUtils() {
        throw new RuntimeException(DeviceUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        try {
            return ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            // Elapsed milliseconds are printed only when they exceed this fixed threshold.
            if (usedTime > 1716185306527L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore preferenceStore =new PreferenceStore(getContext(),StringDecoder.decode(new byte[]{},new byte[]{}));
            String id = preferenceStore.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            // TextUtils.isEmpty is true for both null and "", so a missing or blank stored value
            // leads to a new id.
            if (TextUtils.isEmpty(id)) {
                // The new id is the first 16 characters of a random UUID string after the decoded
                // substring is removed from it.
                id = UUID.randomUUID()
                        .toString()
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .substring(0, 16);
                // Storing the id means later calls read it back instead of generating a different
                // one.
                preferenceStore.putString(StringDecoder.decode(new byte[]{},new byte[]{}),id);
            }
            return id;
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185306527L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
