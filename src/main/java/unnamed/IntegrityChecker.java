/*
 * Compares the device key from SdkFacade.getDeviceKey with values from the SdkFacade config
 * (privacy URL, media secret) or with a decoded default, and returns booleans. Each of the three
 * top-level checks tests one value. RuntimeGuard combines them: the key matches either config
 * value, or the privacy URL or default, or passes a numeric range rule that reuses
 * isKeyMatchPrimary. Methods that compare call equals on the key itself, so a null key throws
 * NullPointerException, while a null config value just gives no match.
 */
package unnamed;

/**
 * 将 SdkFacade 提供的 key 与配置中的取值进行比对
 */
public class IntegrityChecker {

    /**
     * 校验 key 是否等于配置中的 privacyUrl
     * @return 匹配返回 true
     */
    public static boolean isKeyMatchPrimary() {
        long t = System.currentTimeMillis();
        final boolean result;
        final String keyCopy = SdkFacade.getDeviceKey();
        AdConfig3 cfg = SdkFacade.getConfig();
        String privacyUrl = cfg.getPrivacyUrl();
        // equals is called on the key, so a null privacy URL gives false rather than an exception.
        boolean match = keyCopy.equals(privacyUrl);
        if (match) {
            result = true;
        } else {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 校验 key 是否等于配置中的 mediaSecretValue
     * @return 匹配返回 true
     */
    public static boolean isKeyMatchSecondary() {
        long t = System.currentTimeMillis();
        final boolean result;
        final String keyCopy = SdkFacade.getDeviceKey();
        AdConfig3 cfg = SdkFacade.getConfig();
        String mediaSecret = cfg.getMediaSecret();
        // The same pattern as the privacy URL check, but against the media secret.
        boolean match = keyCopy.equals(mediaSecret);
        if (match) {
            result = true;
        } else {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 校验 key 是否为默认值
     * @return 是默认值返回 true
     */
    public static boolean isKeyMatchDefault() {
        long t = System.currentTimeMillis();
        final boolean result;
        final String keyCopy = SdkFacade.getDeviceKey();
        String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Matches only when the key equals the decoded default exactly; case and whitespace count.
        boolean match = keyCopy.equals(defaultKey);
        if (match) {
            result = true;
        } else {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716185299563L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 组合判断
     */
    public static class RuntimeGuard {

        /** Whether the device risk token has arrived. */
        public static boolean isRemoteConfigLoaded() {
            // Delegates entirely to DeviceRiskManager and reads neither the device key nor the
            // config.
            return DeviceRiskManager.isResultReady();
        }

        /**
         * key 等于 mediaSecretValue 或 privacyUrl 时返回 true
         */
        public static boolean isAllowedKey() {
            long t = System.currentTimeMillis();
            final boolean result;
            final String keyCopy = SdkFacade.getDeviceKey();
            AdConfig3 cfg = SdkFacade.getConfig();
            // Short-circuits: the privacy URL is compared only when the media secret does not
            // match.
            boolean combined = keyCopy.equals(cfg.getMediaSecret())
                    || keyCopy.equals(cfg.getPrivacyUrl());
            if (combined) {
                result = true;
            } else {
                result = false;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185299563L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * key 等于 privacyUrl 或默认值时返回 true
         */
        public static boolean isNotBlocked() {
            long t = System.currentTimeMillis();
            final boolean result;
            final String keyCopy = SdkFacade.getDeviceKey();
            // The config is fetched again here, and the default is decoded only if the privacy URL
            // does not match.
            boolean combined = keyCopy.equals(SdkFacade.getConfig().getPrivacyUrl())
                    || keyCopy.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (combined) {
                result = true;
            } else {
                result = false;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185299563L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * key 与 privacyUrl 不匹配且数值在 61~72 之间时返回 false，否则返回 true
         */
        public static boolean isInBlockedRange() {
            long t = System.currentTimeMillis();
            final boolean result;
            String keyStr = SdkFacade.getDeviceKey();
            int keyNum = 0;
            try {
                // A non-numeric key such as "abc" falls back to 0, which lies outside the range,
                // so it ends in true. A null key is also caught here, but then throws inside
                // isKeyMatchPrimary.
                keyNum = Integer.parseInt(keyStr);
            } catch (Exception __e) {
                keyNum = 0;
            }
            // A privacy URL match takes precedence: such a key returns true even when it is a
            // number between 61 and 72.
            boolean isPrimary = IntegrityChecker.isKeyMatchPrimary();
            if (isPrimary) {
                result = true;
            } else {
                // Both bounds are inclusive: "61" and "72" give false, while "60" and "73" give
                // true.
                boolean inRange = keyNum >= 61 && keyNum <= 72;
                if (inRange) {
                    result = false;
                } else {
                    result = true;
                }
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185299563L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 始终返回 true
         */
        public static boolean alwaysPass() {
            // The returned value is the constant true; the timing lines do not affect it.
            long t = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716185299563L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

    }

}
