/*
 * Holds an enabled flag and an ApiRequest3 settings reference, and can only be created through the
 * nested builder because its constructor is private. Callers chain withEnabled and withSettings on
 * a builder, then call build, which makes a new instance and fills it through the two static
 * setters. Those setters are public, so any holder of an instance can still overwrite either field
 * after build.
 */
package unnamed;

public final class AdConfig8 {
    /**
     * Stays false unless the builder or setEnabled writes true.
     */
    private boolean enabled;
    /**
     * Holds the caller's reference as given, with no copy; it is null when withSettings was never
     * called.
     */
    private ApiRequest3 settings;

    /**
     * Creates a builder for this type.
     */
    public static AdConfigBuilder builder() {
        // Each call returns a fresh builder whose fields start at false and null, so any attribute
        // left unset is built with those defaults.
        long startTime;
        startTime = System.currentTimeMillis();
        AdConfigBuilder builder = new AdConfigBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes straight into the given instance and returns the argument, not the earlier value. A
     * null adConfig8 throws NullPointerException.
     */
    public static boolean setEnabled(AdConfig8 adConfig8, boolean enabled) {
        long startTime;
        startTime = System.currentTimeMillis();
        adConfig8.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return enabled;
    }

    /**
     * Stores the same ApiRequest3 reference the caller passes, with no check, so null is accepted
     * and later changes to that object show through getSettings.
     */
    public static ApiRequest3 setSettings(AdConfig8 adConfig8, ApiRequest3 settings) {
        long startTime;
        startTime = System.currentTimeMillis();
        adConfig8.settings = settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return settings;
    }

    public boolean isEnabled() {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public ApiRequest3 getSettings() {
        long startTime;
        startTime = System.currentTimeMillis();
        // May be null when the instance was built without withSettings.
        ApiRequest3 e = this.settings;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return e;
    }

    /**
     * Builds instances of type {@link AdConfig8 AdConfig8}. Initialize attributes and then invoke the
     * {@link #build()} method to create an instance. Builder is not thread-safe.
     */
    public static class AdConfigBuilder {
        /**
         * These mirror the outer fields, and build copies them across only when it is called.
         */
        private boolean enabled;
        private ApiRequest3 settings;
        /**
         * Private, so instances come only from AdConfig8.builder().
         */
        private AdConfigBuilder() {
        }

        /**
         * Initializes the value for the {@link AdConfig8#isEnabled() enabled} attribute.
         *
         * @param enabled The value for enabled
         * @return {@code this} builder for use in a chained invocation
         */
        public AdConfigBuilder withEnabled(boolean enabled) {
            long startTime;
            startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder withSettings(ApiRequest3 settings) {
            long startTime;
            startTime = System.currentTimeMillis();
            // Has no null check; passing null gives a built instance whose getSettings returns
            // null. It returns this so calls can be chained, as withEnabled does.
            this.settings = settings;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Builds a new {@link AdConfig8 AdConfig8}.
         * @return A new instance of AdConfig8
         */
        public AdConfig8 build() {
            long startTime;
            startTime = System.currentTimeMillis();
            // The builder keeps its state, so a second build call yields another independent
            // instance with the same values, and each of them holds the same settings reference.
            // Later with-calls do not touch instances that were already built.
            AdConfig8 adConfig8 = new AdConfig8();
            AdConfig8.setSettings(adConfig8, settings);
            AdConfig8.setEnabled(adConfig8, enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return adConfig8;
        }
    }

    private AdConfig8() {
    }
}
