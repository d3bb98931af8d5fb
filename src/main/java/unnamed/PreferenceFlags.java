/*
 * Exposes one boolean preference through a lazily created singleton: isEnabled reads the flag with
 * a default of false, and setEnabled writes it and returns the commit result, both through a
 * PreferenceStore built from the application context.
 */
package unnamed;

public class PreferenceFlags implements BooleanPrefs {

    /**
     * The holder class defers creating the instance until getInstance first touches it, and JVM
     * class initialization runs that creation once.
     */
    private static class InstanceHolder {
        private static final PreferenceFlags INSTANCE = new PreferenceFlags();
        private InstanceHolder() {
        }

        public static PreferenceFlags getInstance() {
            return INSTANCE;
        }
    }

    public static PreferenceFlags getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // unnamed.BooleanPrefs
    public boolean isEnabled() {
        PreferenceStore store = PreferenceStore.forContext(AppContextHolder.getApplication());
        return store.getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    @Override // unnamed.BooleanPrefs
    public boolean setEnabled(boolean enabled) {
        PreferenceStore store = PreferenceStore.forContext(AppContextHolder.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), enabled);
        return store.commit();
    }
}
