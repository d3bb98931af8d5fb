/*
 * Implements Callback3 with every lifecycle callback left without behaviour. Each of the ten
 * methods only times its own body and prints that time with a fixed suffix when it passes a fixed
 * threshold. No argument is read and the class has no fields, so one instance can be shared and
 * called in any order, from any thread, with null maps.
 */
package unnamed;

import java.util.Map;

public class NoOpCallback implements Callback3 {

    /**
     * Takes no configuration, and the instance holds no state.
     */
    public NoOpCallback() {
    }

    /**
     * Ignores data entirely, so a null or empty map behaves the same as a populated one.
     */
    @Override
    public void onInit(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoad(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Neither the event code nor the message is inspected, so any int (zero or negative included)
     * and a null message are accepted without effect.
     */
    @Override
    public void onEvent(int event, String message, Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is released here because the class acquires nothing; callers need not pair onStart
     * or onInit with onClose or onStop.
     */
    @Override
    public void onClose(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors reported through data are swallowed: the map is not logged and nothing is rethrown.
     */
    @Override
    public void onError(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without touching its argument, like every other callback here.
     */
    @Override
    public void onStart(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop(Map<String, Object> data) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
