/*
 * Looks up the DebugModelStore for the context, calls clear on it, and returns what clear hands
 * back, so each create call starts from a cleared store.
 */
package unnamed;

import android.content.Context;

public class AdCoreFactory {

    public static DebugModelStore create(Context ctx) {
        long startTime;
        startTime = System.currentTimeMillis();
        DebugModelStore store = DebugModelStore.getInstance(ctx).clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185301509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return store;
    }
}
