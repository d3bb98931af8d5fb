/*
 * Carries request options (a name, four object references, six boolean flags and a retry count)
 * from a fluent builder to the code that reads them. A caller starts with newBuilder(name), chains
 * Builder setters that each return the same builder, then calls build. Build creates an empty
 * RequestConfig and copies every builder field into it through the public static setters, and the
 * getters read those fields back unchanged. Because the static setters are public and the fields
 * are not final, anyone holding a built config can still change it. Every method brackets its one
 * read or write with two System.currentTimeMillis calls and compares the difference with a
 * constant.
 */
package unnamed;

/**
 * An optional request configuration.
 * This class should be instanced via a {@link Builder} instance.
 * The {@link Builder} defines the default values.
 * Every accessor times itself and prints a decoded message when the elapsed time exceeds a fixed threshold.
 */
public final class RequestConfig {
    /**
     * The name given to the {@link Builder}.
     */
    private String name;
    /**
     * Mutable state of one config. None of these fields is final, so the static setters below can
     * replace their values after build, and each reference field holds the same object the builder
     * held, not a copy.
     */
    private Sink sink;
    private Callback4 callback;
    private Handler2 handler;
    private boolean locked;
    private boolean retryable;
    private boolean enabled;
    private boolean visible;
    private boolean cached;
    private boolean verbose;
    private Callback3 policy;
    /**
     * Holds whatever int the builder or setRetryCount passed in. The code applies no range check,
     * so zero is the builder default and a negative value is stored as given.
     */
    private int retryCount;

    /**
     * Public entry used by Builder.build. The marker argument is ignored and null is accepted, as
     * build passes it, so the only effect is running the private no-arg constructor, which leaves
     * every field at its Java default (null, false or 0) until build fills it.
     */
    public RequestConfig(BuilderMarker marker) {
        this();
    }

    /**
     * Static setter shared by build and outside callers: it writes the flag into the given config
     * and returns the value passed in, not the previous value. A null config throws
     * NullPointerException at the assignment.
     */
    public static boolean setEnabled(RequestConfig config, boolean enabled) {
        // Start of the timing bracket repeated in every method: the clock is read, the single
        // field write happens, and the clock is read again, so elapsed covers only that write.
        long currentTimeMillis = System.currentTimeMillis();
        config.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Only an elapsed value strictly greater than the constant prints. For example, reads of
        // 1000 and 1003 give elapsed 3, which is smaller, so nothing prints and the method goes on
        // to return.
        if (elapsed > 1716185306505L) {
            // The printed line is the elapsed number followed by the decoder's result for two
            // empty byte arrays. Printing happens before the return, so the assignment above has
            // already taken effect.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Factory at the usual start of the chain. It passes a null marker to the two-argument Builder
     * constructor, which forwards to the private one, and it stores name as given with no null or
     * empty check.
     */
    public static Builder newBuilder(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder localBuilder = new Builder(name, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localBuilder;
    }

    /**
     * Same pattern as setEnabled; build calls this to copy the builder's visible flag, whose
     * default is true.
     */
    public static boolean setVisible(RequestConfig config, boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        config.visible = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    /**
     * Stores the sink reference itself, so the config and the builder point at one object; a null
     * sink is stored and later returned by getSink.
     */
    public static Sink setSink(RequestConfig config, Sink sink) {
        long currentTimeMillis = System.currentTimeMillis();
        config.sink = sink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sink;
    }

    /**
     * Build calls this without qualification, and the call resolves here because Builder declares
     * no setName. This is the only place a config's name is written, since no constructor takes a
     * name.
     */
    public static String setName(RequestConfig config, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        config.name = name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Stores the handler reference unchanged; null, the builder default, is accepted.
     */
    public static Handler2 setHandler(RequestConfig config, Handler2 handler) {
        long currentTimeMillis = System.currentTimeMillis();
        config.handler = handler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Stores the callback reference unchanged; returning the argument lets a caller assign it and
     * use it in one expression.
     */
    public static Callback4 setCallback(RequestConfig config, Callback4 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        config.callback = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the count without clamping: setRetryCount(config, -1) leaves getRetryCount() at -1
     * and returns -1.
     */
    public static int setRetryCount(RequestConfig config, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        config.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Copies the retryable flag; the builder value that build passes in is true unless
     * setRetryable(false) was called.
     */
    public static boolean setRetryable(RequestConfig config, boolean retryable) {
        long currentTimeMillis = System.currentTimeMillis();
        config.retryable = retryable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryable;
    }

    /**
     * Stores the policy reference; getPolicy returns exactly this object.
     */
    public static Callback3 setPolicy(RequestConfig config, Callback3 policy) {
        long currentTimeMillis = System.currentTimeMillis();
        config.policy = policy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * Writes the locked flag as plain data; the setters in this class do not consult it before
     * changing fields.
     */
    public static boolean setLocked(RequestConfig config, boolean locked) {
        long currentTimeMillis = System.currentTimeMillis();
        config.locked = locked;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locked;
    }

    /**
     * Copies cached, the one flag whose builder default is false.
     */
    public static boolean setCached(RequestConfig config, boolean cached) {
        long currentTimeMillis = System.currentTimeMillis();
        config.cached = cached;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Copies verbose; like the other setters it returns its argument, and build discards that
     * return.
     */
    public static boolean setVerbose(RequestConfig config, boolean verbose) {
        long currentTimeMillis = System.currentTimeMillis();
        config.verbose = verbose;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verbose;
    }

    /**
     * Returns {@link #name}.
     * @return The name of this {@link RequestConfig}.
     */
    public String getName() {
        // Getter pattern shared by every accessor below: the field is read into a local first,
        // then the timing check runs, and the value read before the check is what the method
        // returns.
        long currentTimeMillis = System.currentTimeMillis();
        String value = name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #visible}.
     * @return If this {@link RequestConfig} is visible.
     */
    public boolean isVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #policy}.
     * @return The {@link #policy} of this {@link RequestConfig}.
     */
    public Callback3 getPolicy() {
        // Returns the policy set by build or by setPolicy, or null when none was given.
        long currentTimeMillis = System.currentTimeMillis();
        Callback3 value = policy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #locked}.
     * @return If the {@link RequestConfig} is locked.
     */
    public boolean isLocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = locked;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #verbose}.
     * @return If this {@link RequestConfig} is verbose.
     */
    public boolean isVerbose() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = verbose;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #retryCount}.
     * @return The retry count.
     */
    public int getRetryCount() {
        // Returns the stored count as is; it is zero when setRetryCount was not called on the
        // builder.
        long currentTimeMillis = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #handler}.
     * @return The handler of this {@link RequestConfig}.
     */
    public Handler2 getHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        Handler2 value = handler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #cached}.
     * @return If the {@link RequestConfig} is cached.
     */
    public boolean isCached() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = cached;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #enabled}.
     * @return If this {@link RequestConfig} is enabled.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // This local has a different name from the ones in the other getters but plays the same
        // role: it holds the field value that is returned after the timing check.
        boolean active = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Returns {@link #sink}.
     * @return The {@link Sink} of this {@link RequestConfig}.
     */
    public Sink getSink() {
        // Returns the same Sink object that was set, not a copy.
        long currentTimeMillis = System.currentTimeMillis();
        Sink value = sink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #callback}.
     * @return The callback of this {@link RequestConfig}.
     */
    public Callback4 getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        Callback4 value = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns {@link #retryable}.
     * @return If this {@link RequestConfig} is retryable.
     */
    public boolean isRetryable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = retryable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185306505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The builder for {@link RequestConfig}.
     * The keys correlate with the getters of {@link RequestConfig}.
     */
    public static class Builder {
        /**
         * Final because the name is fixed when the builder is constructed. Builder has no setter
         * for it, so changing a config's name afterwards takes RequestConfig.setName.
         */
        private final String name;
        /**
         * Defaults: visible, locked, verbose, retryable and enabled start true, cached starts
         * false, retryCount starts at 0 and the four references start null. Build copies whatever
         * these fields hold at that moment.
         */
        private boolean visible = true;
        private Callback3 policy;
        private boolean locked = true;
        private boolean verbose = true;
        private Handler2 handler;
        private Sink sink;
        private Callback4 callback;
        private boolean retryable = true;
        private int retryCount;
        private boolean enabled = true;
        private boolean cached = false;

        /**
         * Public two-argument form called by newBuilder. The marker is ignored, so null is fine,
         * and all the work happens in the private constructor.
         */
        public Builder(String name, BuilderMarker marker) {
            this(name);
        }

        /**
         * Each Builder setter writes one field and returns this so calls can chain. A later call
         * on the same field overwrites an earlier one: setLocked(false).setLocked(true) leaves
         * true.
         */
        public Builder setLocked(boolean locked) {
            long currentTimeMillis = System.currentTimeMillis();
            this.locked = locked;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPolicy(Callback3 policy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.policy = policy;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check here: any int, including a negative one, passes through to the built
         * config.
         */
        public Builder setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The build method to create the {@link RequestConfig} instance.
         * @return The new {@link RequestConfig} instance.
         */
        public RequestConfig build() {
            // Example: newBuilder("orders").setRetryCount(3).setCached(true).build() gives a
            // config whose getName is orders, getRetryCount is 3, isCached and isVisible are true,
            // and getPolicy is null.
            long currentTimeMillis = System.currentTimeMillis();
            // Starts from an instance whose fields are all Java defaults. All twelve fields are
            // overwritten below, so none of those defaults survives.
            RequestConfig config = new RequestConfig(null);
            // Each of these twelve calls writes a different field, so their order does not change
            // the result, and their return values are ignored.
            RequestConfig.setSink(config, sink);
            RequestConfig.setHandler(config, handler);
            RequestConfig.setVerbose(config, verbose);
            RequestConfig.setLocked(config, locked);
            RequestConfig.setRetryable(config, retryable);
            RequestConfig.setEnabled(config, enabled);
            RequestConfig.setVisible(config, visible);
            RequestConfig.setRetryCount(config, retryCount);
            RequestConfig.setCached(config, cached);
            setName(config, name);
            RequestConfig.setPolicy(config, policy);
            RequestConfig.setCallback(config, callback);
            // The elapsed time here spans the whole construction and all twelve nested setter
            // calls, each of which also runs its own timing check.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Every build call returns a new instance, so one builder can produce several configs.
            // Builder changes made after a build do not reach configs already built, but their
            // reference fields still point at the shared objects.
            return config;
        }

        public Builder setVisible(boolean visible) {
            long currentTimeMillis = System.currentTimeMillis();
            this.visible = visible;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Enabled defaults to true, so this call is needed only to turn it off or back on.
         */
        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Callback defaults to null; the last value set before build is the one copied.
         */
        public Builder setCallback(Callback4 callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            long currentTimeMillis = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHandler(Handler2 handler) {
            long currentTimeMillis = System.currentTimeMillis();
            this.handler = handler;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The sink object is passed by reference to each config built afterwards.
         */
        public Builder setSink(Sink sink) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sink = sink;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryable(boolean retryable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryable = retryable;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Cached is the only flag that defaults to false, so setCached(true) is needed to switch
         * it on.
         */
        public Builder setCached(boolean cached) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cached = cached;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716185306504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so outside code reaches it only through newBuilder or the public marker
         * constructor; the name is stored without validation.
         */
        private Builder(String name) {
            this.name = name;
        }
    }

    /**
     * Creates a {@link RequestConfig} instance.
     */
    private RequestConfig() {}
}
