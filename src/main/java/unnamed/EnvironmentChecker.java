package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {

    public static final String EXPECTED_PACKAGE_A     = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXPECTED_PACKAGE_B     = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXPECTED_PACKAGE_C     = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final List<String> blockedPackages = new ArrayList<>();

    static {
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The names the main business service asks by, mapped to the nearest checks here.
    /** A review/audit channel: the channel is blocked or in one of the package groups. */
    public static boolean isAuditDevice(Context context) {
        return isFlagged(context);
    }

    /** The special environment: matching build type, flag, package group and manufacturer. */
    public static boolean isAbnormalDevice(Context context) {
        return isEnvironmentSafe(context);
    }

    /** A blocked user with a matched splash-timeout value. */
    public static boolean isModifiedDevice(Context context) {
        return hasValidSession();
    }

    public static boolean isEnvironmentSafe(Context context) {
        boolean flag         = AppSettings.getInstance().getBooleanFlag();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String  detailsLog   = StringDecoder.decode(new byte[]{}, new byte[]{})
                               + isBuildTypeMatch()
                               + StringDecoder.decode(new byte[]{},
                new byte[]{})
                               + flag
                               + StringDecoder.decode(new byte[]{},
                new byte[]{})
                               + isAllowedPackageGroupD(context)
                               + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isSpecialManufacturer();
        return isBuildTypeMatch() && flag && isAllowedPackageGroupD(context) && isSpecialManufacturer();
    }

    public static boolean isTargetPackage(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String msg    = StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = channel;
            String log    = StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            return true;
        }
        return false;
    }

    public static boolean isAllowedPackageGroupA(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String msg    = StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = channel;
            String log    = StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            return true;
        }
        return false;
    }

    public static boolean matchesExpectedPackageC(Context context) {
        return EXPECTED_PACKAGE_C.equals(ChannelUtil.getChannel(context));
    }

    public static boolean isAllowedPackageGroupB(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String msg    = StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = channel;
            String log    = StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            return true;
        }
        return false;
    }

    public static boolean isAllowedPackageGroupC(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String msg    = StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = channel;
            String log    = StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            return true;
        }
        return false;
    }

    public static String getPackageCategory(Context context) {
        String packageName = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(packageName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isFlagged(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (blockedPackages.contains(channel)) {
            return true;
        }
        if (isAllowedPackageGroupB(context)) {
            return true;
        }
        if (isAllowedPackageGroupD(context)) {
            return true;
        }
        if (isAllowedPackageGroupC(context)) {
            return true;
        }
        if (isAllowedPackageGroupE(context)) {
            return true;
        }
        if (isAllowedPackageGroupA(context)) {
            return true;
        }
        return false;
    }

    public static boolean hasValidSession() {
        boolean           isBlocked    = AppSettings.getInstance().isBlocked();
        String            matchedValue = SplashTimeoutConfig.getInstance()
                .findMatchedValue();
        if (TextUtils.isEmpty(matchedValue)) {
            return false;
        }
        if (isBlocked) {
            return true;
        }
        return false;
    }

    public static boolean isPackageTypeB(Context context) {
        return EXPECTED_PACKAGE_B.equals(ChannelUtil.getChannel(context));
    }

    public static boolean isPackageTypeA(Context context) {
        return ChannelUtil.getChannel(context).equals(EXPECTED_PACKAGE_A);
    }

    public static boolean isAllowedPackageGroupD(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String msg    = StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = channel;
            String log    = StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            return true;
        }
        return false;
    }

    public static boolean isAllowedPackageGroupE(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String msg    = StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = channel;
            String log    = StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
            return true;
        }
        return false;
    }

    public static String getBuildKind() {
        String buildName = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(buildName)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isSpecialManufacturer() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Build.MANUFACTURER);
    }

    public static List<String> getBlockedPackages() {
        List<String> collection = new ArrayList<>();
        Context      appContext = AppHelper.getApplication();
        collection.add(getPackageCategory(appContext));
        collection.add(EXPECTED_PACKAGE_A);
        return collection;
    }

    public static boolean isBuildTypeMatch() {
        String flavorName = AppConfig.flavor;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(flavorName)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(flavorName)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(flavorName)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(flavorName)) {
            return true;
        }
        return false;
    }

}
