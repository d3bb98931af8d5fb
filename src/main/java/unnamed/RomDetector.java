/*
 * Classifies the device and its system build by comparing Build fields and two system properties
 * against fixed markers, and also checks an app-op or application flag and the screen size. A
 * static initializer reads both properties once, at class load. On API levels below 26 it first
 * reads them from a properties file under the system root, then fills any key still missing
 * through a reflectively found static getter. Each value is lowercased and cached in romName and
 * romVersion. The public predicates only read these cached fields and Build values, so they can be
 * called in any order once the class has loaded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"PrivateApi"})
public class RomDetector {
    private static final String romMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romMarkerC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Build.BOARD values accepted by boardInList through isBoardOrRomMatch; matching is exact and
    // case-sensitive.
    private static final String[] boardNames = {};
    // Guards the lazily computed isLargeScreen so the configuration is read once per process; the
    // Context of the first caller decides the cached answer.
    private static boolean isLargeScreenChecked = false;
    private static boolean isLargeScreen = false;
    // Lowercased once at class load, so the brand predicates only match lowercase markers.
    private static final String brand = Build.BRAND.toLowerCase();
    // Lowercased property values, or null when neither the file nor the getter supplied them; a
    // null here makes every equals check against a marker false.
    private static String romName;
    private static String romVersion;

    static {
        FileInputStream fileInputStream = null;
        Properties properties = new Properties();
        // Before API 26 the properties are first loaded from a file under the system root
        if (Build.VERSION.SDK_INT < 26) {
            try {
                // A failure to open or parse the file is logged and leaves properties empty or
                // partial; the stream is handed to closeQuietly in finally whether or not loading
                // succeeded.
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(fileInputStream);
            } catch (Exception e) {
                ErrorLogger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                NumberUtils.closeQuietly(fileInputStream);
            }
        }
        // Properties missing from the file are read through a reflective getter
        try {
            // If the class or getter cannot be found, the exception is logged and both fields stay
            // null, so every dependent check reads as no match.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{76, 87, 85, 66, 95, 95, 81, 27, 87, 75, 3, 106, 72, 67, 68, 83, 88, 101, 74, 87, 93, 92, 67, 68, 89, 83, 70}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            // Keys are looked up in the loaded file first, and the getter is used only for keys
            // the file lacks.
            romName = readProperty(properties, method, StringDecoder.decode(new byte[]{95, 86, 31, 93, 89, 67, 92, 27, 77, 81, 3, 79, 84, 66, 67, 95, 90, 91, 22, 86, 76, 84, 84}, new byte[]{}));
            romVersion = readProperty(properties, method, StringDecoder.decode(new byte[]{95, 86, 31, 82, 69, 95, 89, 81, 22, 92, 68, 74, 65, 92, 81, 79, 27, 92, 92}, new byte[]{}));
        } catch (Exception e) {
            ErrorLogger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    public static boolean isRomNameMatchA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    // True for any non-null, non-empty ROM name, whichever marker it matches.
    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romName);
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContainsCheck() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomNameMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    // On API 19 and above the answer comes from checkAppOp with op code 24; below that, bit 27
    // (value 134217728) of the application flags is tested instead, and any exception gives false.
    public static boolean isPackageOpAllowed(Context context) {
        boolean allowed = false;
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(context, 24);
        }
        try {
            if ((context.getApplicationInfo().flags & 134217728) == 134217728) {
                allowed = true;
            }
            return allowed;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isModelMatchA() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarkerB);
    }

    public static boolean isRomNameMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    // Finds an (int, int, String) method on AppOpsManager by reflection and calls it with the op,
    // Binder.getCallingUid() and this package name; only a returned mode of 0,
    // AppOpsManager.MODE_ALLOWED, counts as allowed. Any lookup, access or invocation failure, or
    // a null result that fails to unbox, ends in the catch and gives false.
    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op) {
        boolean allowed = false;
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Method declaredMethod = appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);
                if (((Integer) declaredMethod.invoke(appOpsManager, Integer.valueOf(op), Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue() == 0) {
                    allowed = true;
                }
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    // False when the version is null or empty; otherwise this is a substring test, and because
    // romVersion is lowercased only lowercase marker text can match.
    public static boolean romVersionHasMarker() {
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionMarker);
    }

    public static boolean isRomNameMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandHasMarker() {
        return brand.contains(brandMarker);
    }

    public static boolean isModelMatchB() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarkerA);
    }

    public static boolean isRomNameMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandMatchesPairA() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandMatchesPairB() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Either an exact board match or the version marker is enough; both version checks use this as
    // a shared gate.
    public static boolean isBoardOrRomMatch() {
        return boardInList(boardNames) || romVersionHasMarker();
    }

    @Nullable
    private static String readProperty(Properties properties, Method method, String key) {
        String property = properties.getProperty(key);
        if (property == null) {
            try {
                property = (String) method.invoke(null, key);
            } catch (Exception e) {
            }
        }
        return property != null ? property.toLowerCase() : property;
    }

    // Takes the first regex match in romVersion and, when it splits into exactly three parts,
    // requires at least 5, 2, 4 in major, minor, patch order. For example, 5, 2, 3 fails; 5, 2, 4,
    // then 5, 3, 0 and 6, 0, 0 pass; 4, 9, 9 leaves versionMatches false. A missing or empty
    // version, no match, an empty match, or a split of any other length all count as matching. The
    // result is true only if isBoardOrRomMatch also holds.
    public static boolean isVersionAllowed() {
        boolean versionMatches = false;
        boolean result = true;
        if (romVersion == null || romVersion.equals("")) {
            versionMatches = true;
        } else {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (group == null || group.equals("")) {
                    versionMatches = true;
                } else {
                    String[] split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split.length == 3) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric part, and
                        // nothing here catches it, so the exception reaches the caller.
                        int major = Integer.parseInt(split[0]);
                        if (major >= 5) {
                            if (major != 5) {
                                versionMatches = true;
                            } else {
                                int minor = Integer.parseInt(split[1]);
                                if (minor < 2) {
                                    versionMatches = false;
                                } else if (minor != 2) {
                                    versionMatches = true;
                                } else {
                                    versionMatches = Integer.parseInt(split[2]) >= 4;
                                }
                            }
                        }
                    } else {
                        versionMatches = true;
                    }
                }
            } else {
                versionMatches = true;
            }
        }
        if (!isBoardOrRomMatch() || !versionMatches) {
            result = false;
        }
        return result;
    }

    private static boolean computeLargeScreen(Context context) {
        // The low four bits are Configuration.SCREENLAYOUT_SIZE_MASK; a value of 3 or more means
        // SCREENLAYOUT_SIZE_LARGE or XLARGE, so small and normal screens give false.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    // A null board never matches; otherwise the first equal entry returns true.
    private static boolean boardInList(String[] boards) {
        if (Build.BOARD == null) {
            return false;
        }
        for (String board : boards) {
            if (Build.BOARD.equals(board)) {
                return true;
            }
        }
        return false;
    }

    // Unlike isVersionAllowed, a missing or empty version leaves versionMatches false, so the
    // method returns false. A present version needs a non-empty regex match whose first part is
    // below 8, plus isBoardOrRomMatch: 7 passes and 8 fails. A non-numeric first part throws
    // NumberFormatException.
    public static boolean isVersionBelowEight() {
        boolean versionMatches = false;
        boolean result = true;
        if (!(romVersion == null || romVersion.equals(""))) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (!(group == null || group.equals(""))) {
                    String[] split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split.length >= 1) {
                        versionMatches = Integer.parseInt(split[0]) < 8;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        if (!isBoardOrRomMatch() || !versionMatches) {
            result = false;
        }
        return result;
    }

    // Later calls return the cached value and ignore their own Context.
    public static boolean isLargeScreenCached(Context context) {
        if (!isLargeScreenChecked) {
            isLargeScreen = computeLargeScreen(context);
            isLargeScreenChecked = true;
            return isLargeScreen;
        }
        return isLargeScreen;
    }
}
