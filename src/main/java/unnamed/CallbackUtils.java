/*
 * Forwards a success value or an error message to a Callback2 by wrapping the call in a Runnable
 * handed to HandlerUtils.postToMainThread. The callback therefore runs wherever that helper
 * executes the Runnable, not necessarily on the calling thread. A null callback posts nothing and
 * is ignored without any signal.
 */
package unnamed;

/**
 * 将回调的成功与失败结果发送到主线程
 */
public class CallbackUtils {
    /** The success/failure callback these helpers post to (no class of the tree has both members). */
    public interface Callback2<T> {
        void onSuccess(T data);

        void onError(String message);
    }

    /**
     * The Runnable captures the data reference as it is at call time. If the caller mutates that
     * object before the Runnable runs, onSuccess sees the change.
     */
    public static <T> void notifySuccess(final Callback2<T> callback, final T data) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Any exception thrown by onSuccess is raised inside the posted Runnable, in
                    // the context where HandlerUtils runs it.
                    callback.onSuccess(data);
                    long currentTimeMills =
                            (System.currentTimeMillis() - currentTimeMillis);
                    if (currentTimeMills > 1716185300033L) {
                        System.out.println(currentTimeMills
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185300034L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Takes a raw Callback2 so a callback of any type parameter can receive an error. The message,
     * including null, is passed through unchanged.
     */
    public static void notifyError(final Callback2 callback, final String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    callback.onError(message);
                    long currentTimeMills =
                            (System.currentTimeMillis() - currentTimeMillis);
                    if (currentTimeMills > 1716185300034L) {
                        System.out.println(currentTimeMills
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185300034L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
