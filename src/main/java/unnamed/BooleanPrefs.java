package unnamed;

/** A stored on/off setting. */
public interface BooleanPrefs {
    /**
     * Reads the value most recently stored through setEnabled.
     */
    boolean isEnabled();

    /** Stores the value; returns whether it was stored. */
    boolean setEnabled(boolean enabled);
}
