/*
 * Writes diagnostic log lines about the ad SDK's setup and runtime state, but only while
 * SdkFacade.isDebugMode() is true. Each public static method checks that flag first and returns
 * without logging when it is false. Otherwise it builds one message from its arguments and from
 * SDK state (config, device ids, policy, caches), then sends it to AppLog.info or AppLog.error
 * depending on a condition. reportState also posts two delayed background checks. reportOnce keeps
 * the static reportedKeys set, so each loader name is logged at most once for as long as that set
 * lives.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdStatReporter {

    // 已记录过的 loader 名称，每个只记录一次
    public static HashSet<String> reportedKeys;

    /**
     * Logs a snapshot of the given config and device identity in a fixed order, then schedules
     * follow-up checks at 5000 ms and 60000 ms. Debug mode is read only at entry, so checks that
     * have already been posted still run if debug mode is later switched off.
     */
    public static void reportState(AdConfig3 config) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config means nothing is logged and no delayed checks are posted.
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The message comes from two independent two-way choices: adType equal to 1 or not, and
        // enabled or not. That gives four possible texts.
        String content = StringCipher.decrypt(new byte[]{}, new byte[]{})
                + (config.getAdType() == 1 ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}))
                + (config.isEnabled() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Only the combination adType 1 with enabled false logs at info level. Every other
        // combination, for example adType 2 with enabled true, logs at error level with an extra
        // suffix.
        if (config.getAdType() == 1 && !config.isEnabled()) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), content);
        } else {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), content + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // platform is compared against a fixed string. On a match nothing more is appended; on a
        // mismatch a further suffix is appended after the value.
        String platform = SdkFacade.getDeviceKey();
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + config.getAdSourceIdKey()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + platform
                        + (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(platform) ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{})));
        // The download permission is reduced to one of two fixed texts, chosen by
        // config.isAllowDownload().
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + (config.isAllowDownload() ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{})));
        // 设备id 与 androidId 是否一致
        String deviceId = SdkFacade.getDeviceId(SdkFacade.getApplication());
        String androidId = DeviceInfo.getAndroidId(SdkFacade.getApplication());
        // equals is called on deviceId, so deviceId must not be null here. A null androidId simply
        // counts as a mismatch and goes to the error branch together with both values.
        if (!deviceId.equals(androidId)) {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + deviceId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + androidId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + deviceId);
        }
        // The posted task runs about 5000 ms later on the background handler. It logs an error
        // only if check item 0 is still unchecked by then, and logs nothing otherwise.
        HandlerUtils.postBackgroundDelayed(() -> {
            long t = System.currentTimeMillis();
            if (!StandardCheckManager.isItemChecked(0)) {
                AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - t;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // 预加载是否已开始
        HandlerUtils.postBackgroundDelayed(() -> {
            long t = System.currentTimeMillis();
            // The result is read once, when the 60000 ms delay ends. A load started at any point
            // before that counts, and a load started afterwards is never reported by this task.
            if (!AdPreloadManager3.getInstance().isLoadStarted()) {
                AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - t;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a numeric code with its message. For two specific codes it also appends explanatory
     * text; any other code gets an empty extension. A null msg is concatenated as the text "null".
     */
    public static void reportCode(int code, String msg) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String msgExt = "";
        switch (code) {
            case 183002:
                // For 183002 the extension depends on the current SDK config's adType (1 versus
                // anything else), so SdkFacade.getConfig() must return non-null when this code is
                // reported.
                String type = SdkFacade.getConfig().getAdType() == 1 ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{});
                msgExt = StringCipher.decrypt(new byte[]{}, new byte[]{}) + type + StringCipher.decrypt(new byte[]{}, new byte[]{});
                break;
            case 183004:
                // For 183004 the extension is a fixed text that does not depend on any state.
                msgExt = StringCipher.decrypt(new byte[]{}, new byte[]{});
                break;
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + msgExt);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the caller's content between a fixed prefix and suffix and logs it at info level.
     * Nothing is checked or looked up.
     */
    public static void logMessage(String content) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + content + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the privacy policy has been dealt with.
     */
    public static void reportPolicyState(boolean confirm) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The state counts as satisfied if the caller passes confirm=true or PrivacyPolicyManager
        // says the policy was already shown. For example, confirm=false with the policy shown
        // still logs at info level; only when both are false does it log at error level.
        if (confirm || PrivacyPolicyManager.getInstance().isPolicyShown()) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs which loader was picked, by name.
     */
    public static void reportLoader(String loaderName, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String content = StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaderName + StringCipher.decrypt(new byte[]{}, new byte[]{});
        // The ad key is appended only when both the loader and its ad source are non-null. With a
        // null loader, for example, only the wrapped loader name is logged.
        if (adLoader != null && adLoader.getAdSource() != null) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getAdKey();
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), content);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a loader's name and target at most once per name. A later call with the same
     * getLoaderName() returns silently.
     */
    public static void reportOnce(BaseAdLoader2 adLoader) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created on the first debug-mode call, even when adLoader turns out to be
        // null.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null adLoader logs nothing and leaves the set unchanged.
        if (adLoader != null) {
            if (reportedKeys.contains(adLoader.getLoaderName())) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716185299441L) {
                    System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // The name is recorded before the registry lookup and the log call. If anything
                // after this point fails, the name stays marked and will not be logged again.
                reportedKeys.add(adLoader.getLoaderName());
            }
            // If AdVersionRegistry has version info for this loader name, its target name is
            // logged. Otherwise the loader's own source name is used.
            AdVersionRegistry.VersionInfo targetInfo = AdVersionRegistry.loadVersionInfo(adLoader.getLoaderName());
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + (targetInfo != null ? targetInfo.getTargetName() : adLoader.getSourceName()));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an action string together with the platform's priority and name. A null platformInfo
     * contributes an empty tail, so only the action is logged.
     */
    public static void reportSource(String action, PlatformInfo platformInfo) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + action + StringCipher.decrypt(new byte[]{}, new byte[]{}) + (platformInfo != null ? (StringCipher.decrypt(new byte[]{}, new byte[]{}) + platformInfo.getPriority() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + platformInfo.getName()) : ""));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs msg between a fixed prefix and suffix at info level.
     */
    public static void logText(String msg) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs msg with wording chosen by success: success logs at info level, failure logs at error
     * level.
     */
    public static void logResult(String msg, boolean success) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the account outcome.
     */
    public static void reportAccount(boolean success) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On success the current session id from SdkFacade.getStore() is appended, so the store
        // must be available at that point. On failure a fixed error text is logged and the store
        // is not touched.
        if (success) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + SdkFacade.getStore().getSessionId());
        } else {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Emits a single fixed info line marking the start. It takes no arguments and reads no state
     * apart from the debug flag.
     */
    public static void reportStart() {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad event code with an optional readable description and the caller's message, at a
     * level chosen by the two flags.
     */
    public static void reportAdEvent(int event, String msg, boolean ignore, boolean main) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String desc;
        // Only events 5, 6, 7, 10, 10029 and 10030 get a description. Any other code, for example
        // 3, gets an empty desc and is logged as the bare number.
        if (5 == event) {
            desc = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (6 == event) {
            desc = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (7 == event) {
            desc = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (10 == event) {
            desc = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (10029 == event) {
            desc = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (10030 == event) {
            desc = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else {
            desc = "";
        }
        // ignore takes precedence over main. When ignore is true the event always logs at error
        // level, whatever main is. When ignore is false, main=true logs at info level and
        // main=false logs at error level. For example, event 6 with ignore=false and main=true
        // produces an info line.
        if (ignore) {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + event + desc + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else if (main) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + event + desc + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + event + desc + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a logical position id, its cached strategy id when one exists, the remarks, and at most
     * one hint derived from the remarks text.
     */
    public static void reportPosition(String logicPositionId, String remarks) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String content = StringCipher.decrypt(new byte[]{}, new byte[]{}) + logicPositionId + StringCipher.decrypt(new byte[]{}, new byte[]{});
        // The position config comes from AdCacheStore. If no config is cached for this id, the
        // strategy id segment is skipped and the rest of the line is unchanged.
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(logicPositionId);
        if (positionConfig != null) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        // contains is called on remarks below, so remarks must be non-null even though the
        // concatenation here would accept a null.
        content += StringCipher.decrypt(new byte[]{}, new byte[]{}) + remarks;
        // The keyword tests run in order and the first match wins. Even if the remarks contain
        // keywords from several groups, only one hint is appended; if none match, nothing is
        // appended.
        if (remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{})) || remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (remarks.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            content += StringCipher.decrypt(new byte[]{}, new byte[]{});
        }
        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), content);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the outcome of a config request: first the exception text if present, then the response
     * fields. Both are logged when both are supplied.
     */
    public static void reportDetails(ConfigResponse response, String exception) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299441L) {
                System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as absent, so neither case produces an
        // exception line.
        if (!TextUtils.isEmpty(exception)) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + exception);
        }
        // A null response skips the field line. Otherwise its code, message, request id and config
        // id are logged in that order in one line.
        if (response != null) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + response.code
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + response.message
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + response.requestId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + response.configId);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299441L) {
            System.out.println(duration + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
