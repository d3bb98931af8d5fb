/*
 * Holds eight string settings for a request, filled through a fluent Builder and copied into a new
 * ApiRequest3 when build runs. The expected order is newBuilder, then any number of with calls in
 * any order, then build, then the buildXxxUrl methods. Each buildXxxUrl method hands one stored
 * field to a PlatformKeyStore lookup and returns its answer. The Builder never writes the request
 * directly: build routes every value through the public static setXxx2 helpers, which other code
 * can also call on an existing request. Every method measures wall-clock milliseconds around its
 * work and prints the difference only if it exceeds a fixed constant, without altering what it
 * returns.
 */
package unnamed;

/**
 * Has no public constructor, so instances come only from Builder.build. Its fields are read only
 * by the buildXxxUrl methods and written only by the setXxx2 helpers.
 */
public final class ApiRequest3 {

    /**
     * Every field starts null and stays null unless build copies in a value the Builder was given,
     * or a setXxx2 helper is called on this request.
     */
    private String userId;
    private String version;
    private String host;
    private String secret;
    private String token;
    private String path;
    private String deviceId;
    private String channel;

    /**
     * The only public way to obtain a Builder, since its constructor is private. Each call returns
     * a new one with all eight fields null, so builders share no state.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        // The elapsed time is the gap between two currentTimeMillis reads around the work. The
        // print runs only when that gap is larger than the constant, and the returned value is the
        // same either way.
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Private so that the nested Builder, which may call it, is the single place requests are
     * created.
     */
    private ApiRequest3() {
    }

    /**
     * Mirrors the request's eight fields. Each with method overwrites one field and returns this
     * for chaining, so calling the same one twice keeps the last value, and null is stored as
     * given.
     */
    public static class Builder {

        private String version;
        private String host;
        private String secret;
        private String token;
        private String path;
        private String deviceId;
        private String channel;
        private String userId;

        private Builder() {
        }

        public Builder withDeviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPath(String path) {
            long startTime = System.currentTimeMillis();
            this.path = path;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withChannel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        public Builder withHost(String host) {
            long startTime = System.currentTimeMillis();
            this.host = host;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes the token under the name p and stores it unchanged; buildTokenUrl reads it once
         * build has copied it into a request.
         */
        public Builder withToken(String p) {
            long startTime = System.currentTimeMillis();
            token = p;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored unchanged; after build, buildVersionUrl passes it to getAppSecureKey.
         */
        public Builder withVersion(String p) {
            long startTime = System.currentTimeMillis();
            version = p;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a fresh request on each call and copies all eight builder fields into it through
         * the setXxx2 helpers. The call order is free because each helper writes a different
         * field. Since the request keeps its own references, with calls made after build change
         * only later builds. Example: newBuilder().withHost("h").build() gives a request whose
         * host is "h" and whose other seven fields are null.
         */
        public ApiRequest3 build() {
            long startTime = System.currentTimeMillis();
            ApiRequest3 req = new ApiRequest3();
            setUserId2(req, userId);
            setHost2(req, host);
            setSecret2(req, secret);
            setVersion2(req, version);
            setToken2(req, token);
            setPath2(req, path);
            setChannel2(req, channel);
            setDeviceId2(req, deviceId);
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return req;
        }

        /**
         * Sits after build in the class but is an ordinary builder step; it must be called before
         * build for the secret to reach the request.
         */
        public Builder withSecret(String p) {
            long startTime = System.currentTimeMillis();
            secret = p;
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185306471L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }


    /**
     * Writes token on the given request and returns the same value passed in, not the old one. A
     * null req makes the field write throw NullPointerException. The seven sibling helpers below
     * follow the same pattern for their own field.
     */
    public static String setToken2(ApiRequest3 req, String token) {
        long startTime = System.currentTimeMillis();
        req.token = token;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public static String setHost2(ApiRequest3 req, String host) {
        long startTime = System.currentTimeMillis();
        req.host = host;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public static String setPath2(ApiRequest3 req, String path) {
        long startTime = System.currentTimeMillis();
        req.path = path;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    public static String setVersion2(ApiRequest3 req, String version) {
        long startTime = System.currentTimeMillis();
        req.version = version;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Called by build like the others, and also public, so a built request's secret can be
     * replaced later, which changes what buildSecretUrl returns.
     */
    public static String setSecret2(ApiRequest3 req, String secret) {
        long startTime = System.currentTimeMillis();
        req.secret = secret;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    public static String setDeviceId2(ApiRequest3 req, String deviceId) {
        long startTime = System.currentTimeMillis();
        req.deviceId = deviceId;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    public static String setUserId2(ApiRequest3 req, String userId) {
        long startTime = System.currentTimeMillis();
        req.userId = userId;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    public static String setChannel2(ApiRequest3 req, String channel) {
        long startTime = System.currentTimeMillis();
        req.channel = channel;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }


    /**
     * Despite the name, builds nothing itself. It returns whatever the PlatformKeyStore
     * singleton's getAppSecureKey gives for two decoded strings plus the host field, which is null
     * if withHost was never called.
     */
    public String buildHostUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), host);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Uses getAppPartner, the only method here that does, with token as the third argument.
     */
    public String buildTokenUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Same getAppSecureKey lookup as buildHostUrl and buildVersionUrl, differing only in passing
     * channel.
     */
    public String buildChannelUrl() {
        long startTime = System.currentTimeMillis();
        String url =  PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Uses getAppKey, shared with buildUserIdUrl and buildDeviceUrl, passing secret as the third
     * argument.
     */
    public String buildSecretUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), secret);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public String buildUserIdUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public String buildDeviceUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Uses getAppId, the only method here that does, with path as the third argument.
     */
    public String buildPathUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Passes version to getAppSecureKey; the result depends on that key-store call alone, since
     * this method adds nothing to it.
     */
    public String buildVersionUrl() {
        long startTime = System.currentTimeMillis();
        String url = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185306472L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
