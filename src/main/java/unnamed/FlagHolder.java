/*
 * Wraps one boolean fixed at construction and returns it from isEnabled, printing the call's
 * elapsed milliseconds only if they exceed a fixed constant.
 */
package unnamed;

public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        final long time = System.currentTimeMillis();
        {
            long costTime = (System.currentTimeMillis() - time);
            if (costTime > 1716185299022L) {
                System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }
}
