/*
 * Groups advertising constants: a log tag, negative error codes for unknown, null-ad,
 * load-failure, empty-content and timeout cases, and one config key.
 */
package unnamed;

/**
 * <p>
 * 广告某些常量域
 */
public interface AdConstants {

    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 错误码
     */
    interface ErrorCode {

        /**
         * All codes share the -1111000x pattern, so each value stays distinct and below zero.
         */
        int ERROR_UNKNOWN = -11110001;

        int ERROR_NULL_AD = -11110002;

        int ERROR_LOAD_FAILED = -11110003;

        int ERROR_EMPTY_CONTENT = -11110004;

        int ERROR_TIMEOUT = -11110005;
    }

    interface ConfigKey {

        String KEY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
