/*
 * Keeps app-wide constants in nested interfaces: one key, three integer state codes and seven
 * preference keys. Every string comes from StringDecoder.decode when its nested interface is first
 * initialized.
 */
package unnamed;

/**
 * 常量存储
 */
public interface AppConstants10 {
    interface KeyTable {
        String KEY =StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The codes are distinct ints and idle is 0, so code that compares states should use these
     * names rather than literal numbers.
     */
    interface StateCodes {
        int STATE_ACTIVE = 1;
        int STATE_PAUSED = 2;
        int STATE_IDLE = 0;
    }

    /**
     * Each key is decoded once and then shared. Because they are not compile-time constants, none
     * of them can serve as a switch case label.
     */
    interface PrefKeys {
        String KEY_PRIMARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String KEY_QUATERNARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String KEY_QUINARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String KEY_SENARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String KEY_SEPTENARY = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
