/*
 * Reads the app's versionName from PackageManager and caches it in a static field. It derives
 * major, minor and patch numbers by splitting that name on a decoded separator. -1 means a number
 * has not been parsed yet, so parsing is tried again on each call until it stores a value.
 * getFullVersion joins major and minor with another decoded string and caches the result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    /**
     * Stays -1 when the version name has too few parts for that position.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    private static String versionName;
    private static String fullVersion;

    /**
     * Takes part 1 of the split name. Integer.parseInt throws NumberFormatException, passed on to
     * the caller, when that part is not a decimal integer.
     */
    private static int parseMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] versionNamePrefixs = getVersionName(context).split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (versionNamePrefixs.length >= 2) {
                minorVersion = Integer.parseInt(versionNamePrefixs[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] versionNamePrefixs = getVersionName(context).split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (versionNamePrefixs.length >= 3) {
                patchVersion = Integer.parseInt(versionNamePrefixs[2]);
            }
        }
        return patchVersion;
    }

    private static int parseMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] versionNamePrefixs = getVersionName(context).split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // An empty name still splits into one element, so parseInt("") then throws
            // NumberFormatException instead of leaving -1.
            if (versionNamePrefixs.length != 0) {
                majorVersion = Integer.parseInt(versionNamePrefixs[0]);
            }
        }
        return majorVersion;
    }

    public static String getFullVersion(Context context) {
        // Rebuilt while null or empty. Once set, it keeps its first value even if the major or
        // minor number changes later.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = parseMajorVersion(context) + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + parseMinorVersion(context);
        }
        return fullVersion;
    }

    /**
     * Cached only when the lookup succeeds. On an exception it returns "" and queries
     * PackageManager again on the next call.
     */
    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
