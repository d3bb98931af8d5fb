/*
 * Process-wide holder of a DebugModel list, created lazily on the first getInstance call. The list
 * starts empty, and getModels hands out that same list object, so callers who add to or remove
 * from it change what every other caller sees. add and clear return the store so calls can be
 * chained, and clear empties the list in place.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed store to
     * threads that skip the synchronized block.
     */
    private static volatile DebugModelStore instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelStore(Context context) {

    }

    public static DebugModelStore getInstance(Context context) {
        long __start = System.currentTimeMillis();
        try {
            // The first check avoids locking once the instance exists; the second, inside the
            // lock, stops two threads that both saw null from each creating one. Only the context
            // from the first call reaches the constructor; later calls' context has no effect.
            if (instance == null) {
                synchronized (DebugModelStore.class) {
                    if (instance == null) {
                        instance = new DebugModelStore(context);
                    }
                }
            }
            return instance;
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public List<DebugModel> getModels() {
        long __start = System.currentTimeMillis();
        try {
            // Returns the internal list itself, not a copy, and it is not synchronized, so
            // concurrent mutation needs outside coordination.
            return models;
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModelStore add(DebugModel model) {
        long __start = System.currentTimeMillis();
        try {
            return this;
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModel getModel(long id) {
        long __start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModelStore clear() {
        long __start = System.currentTimeMillis();
        try {
            // Empties the shared list in place, so references obtained from getModels see it empty
            // too.
            models.clear();
            return this;
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void remove(DebugModel model) {
        long __start = System.currentTimeMillis();
        try {
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void release() {
        long __start = System.currentTimeMillis();
        try {
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185301509L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
