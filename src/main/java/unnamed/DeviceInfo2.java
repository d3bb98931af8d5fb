/*
 * Static helpers that read device identifiers and telephony, locale, display, package and network
 * state from Android system services, each taking the Context it needs. Service names given to
 * getSystemService are decoded strings, and the results are cast to TelephonyManager,
 * WindowManager or ConnectivityManager. Two values live in static state: an id set once through
 * setCachedId and read by getCachedId, and a large-screen result computed on the first
 * isLargeScreenCached call. getMacAddress depends on getLocalIpAddress to choose the interface.
 * Several methods catch failures and return an empty, zero or default value instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo2 {
    /**
     * Set-once id: it stays empty until setCachedId receives a non-empty value, then never
     * changes.
     */
    private static String cachedId = null;

    /**
     * Memo pair for isLargeScreenCached. Once the checked flag is true, the stored value is
     * returned for every later context.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenValue = false;

    /**
     * Evaluated once, when the class is initialised.
     */
    public static final boolean isApi19Plus = android.os.Build.VERSION.SDK_INT >= 19;

    /**
     * Masks screenLayout down to its size bits and compares them with SCREENLAYOUT_SIZE_LARGE.
     * Large and xlarge screens both give true, while a normal screen (size 2) is below large (3)
     * and gives false.
     */
    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceId(Context context) {
        return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDeviceId();
    }

    public static void setCachedId(String id) {
        // Only the first non-empty id is kept. A null or empty argument leaves the field unset, so
        // a later call can still fill it.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = id;
        }
    }

    /**
     * Returns an empty string for a null context; otherwise it returns whatever getLine1Number
     * reports.
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            phoneNumber = telephonyManager.getLine1Number();
        }
        return phoneNumber;
    }

    /**
     * Prefers the SIM country: when it is non-empty, it and the default locale's language are
     * lowercased and combined through a decoded format string. Any Throwable, a missing
     * TelephonyManager or an empty SIM value falls back to the same format over the locale's
     * language and country.
     */
    public static String getCountryCode(Context context) {
        String code = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                code = telephonyManager.getSimCountryIso();
                if (code != null && !code.equals("")) {
                    code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), code.toLowerCase());
                }
            }
        } catch (Throwable throwable) {
        }
        if (code == null || code.equals("")) {
            code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        return code == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : code;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getSimOperator(Context context) {
        // Starts from a decoded default, which is returned for a null context or when the
        // telephony lookup throws.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = telephonyManager.getSimOperator();
            } catch (Throwable throwable) {
            }
        }
        return operator;
    }

    /**
     * The first context decides the result; later calls skip isLargeScreen even if the
     * configuration has since changed.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (largeScreenChecked) {
            return largeScreenValue;
        }
        largeScreenChecked = true;
        largeScreenValue = isLargeScreen(context);
        return largeScreenValue;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the default display's metrics through the WindowManager and joins width and height
     * with a decoded separator; 1080 and 1920 give "1080", then the separator, then "1920".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * True only when an active network exists and reports connected. Only NoSuchFieldError is
     * caught here, so other exceptions reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return connected;
    }

    /**
     * Reads a Settings.Secure value keyed by a decoded name; a null context gives null.
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Ignores the context and turns an unset id into an empty string.
     */
    public static String getCachedId(Context context) {
        if (TextUtils.isEmpty(cachedId)) {
            return "";
        }
        return cachedId;
    }

    /**
     * Finds the interface that holds the address from getLocalIpAddress and formats its hardware
     * bytes as colon-separated, two-digit, uppercase hex.
     */
    public static String getMacAddress() {
        String address = null;
        try {
            byte[] hardwareAddress = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < hardwareAddress.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                // Masking with 255 turns the signed byte into 0 to 255, so 0xFF prints "ff"
                // instead of a negative value. A single digit such as "a" is padded to "0a", and
                // the final uppercase turns those two bytes into "0A:FF".
                String hex = Integer.toHexString(hardwareAddress[i] & 255);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                buffer.append(hex);
            }
            address = buffer.toString().toUpperCase();
        } catch (Exception e) {
            // Any exception, such as no matching interface or no hardware address, yields null.
            return null;
        }
        return address;
    }

    /**
     * Like isNetworkConnected, but it also requires type 1 (ConnectivityManager.TYPE_WIFI) and
     * catches every Exception.
     */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1) {
                        connected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Scans interfaces in enumeration order and returns the first accepted address.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress address = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            address = null;
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    address = inetAddresses.nextElement();
                    // first non-loopback address whose host text does not contain the filtered marker
                    if (!address.isLoopbackAddress()
                            && address.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        break;
                    }
                    // Rejected addresses are reset to null, so an interface with no acceptable
                    // address ends its inner loop at null and the scan moves on. If none qualify,
                    // or a SocketException occurs, the result is null.
                    address = null;
                }
                if (address != null) {
                    return address;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Returns an empty string when there is no active network or any exception occurs. Wi-Fi (type
     * 1) and mobile (type 0) get their own decoded labels, and any other type gets a further one.
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "";
            }
            if (networkInfo.getType() == 1) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (networkInfo.getType() == 0) {
                // Mobile subtypes follow the TelephonyManager NETWORK_TYPE values. GPRS, EDGE,
                // CDMA, 1xRTT and iDEN form one group. UMTS, the EVDO revisions, HSDPA, HSUPA,
                // HSPA, eHRPD and HSPA+ form another. LTE (13) stands alone, and unlisted subtypes
                // fall to the default.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    case 13:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    default:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unlike getCountryCode, this returns the bare SIM ISO code. It falls back to the default
     * locale's lowercased country when the SIM value is missing or empty, or when the lookup
     * throws.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable throwable) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }
}
