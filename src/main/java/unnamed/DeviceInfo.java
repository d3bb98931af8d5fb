/*
 * Collects device, telephony, network, screen, package and location facts on Android through
 * static methods that read system services, secure settings, package metadata and network
 * interfaces. Several results (IMEI, Android ID, MAC address, location, install time, the
 * large-screen flag, user agent and OAID) are kept in static fields, so later calls return the
 * first stored value; each cache uses its own marker for "not loaded yet", such as null, zero or a
 * separate boolean. getUniqueDeviceId, getAndroidId, getImei and adjustFlagByLastChar read AppInfo
 * from ServiceRegistry, so the registry must hold an AppInfo before they run. initUserAgentAsync
 * hands a task to HandlerUtils.execute that fills the user agent and OAID, and getUserAgent and
 * getOaid return null until that task has set them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * All state lives in static fields, so every caller in the process shares the same cached values,
 * and nothing here resets them apart from the two setters.
 */
public class DeviceInfo {

  public static final boolean isKitKatOrLater = android.os.Build.VERSION.SDK_INT >= 19;
  /**
   * Zero means not loaded; getFirstInstallTime returns this cache only when it is positive, so a
   * failed lookup that leaves 0 is tried again on the next call.
   */
  private static long firstInstallTime;
  /**
   * Null means not looked up yet; once non-null, including an empty string, getImei returns it
   * without querying the telephony service again.
   */
  private static String imei = null;
  /**
   * Written only through setUserAgent, normally from the task started by initUserAgentAsync.
   */
  private static String userAgent;
  /**
   * Filled by getAndroidId and by getUniqueDeviceId; null means the secure setting has not been
   * read yet.
   */
  private static String androidId;
  /**
   * Written only through setOaid; initUserAgentAsync schedules its task only while both this and
   * userAgent are null.
   */
  private static String oaid;
  /**
   * Holds longitude first, then latitude, of the best last known fix; it is stored only when a fix
   * was found, so a null result is retried next time.
   */
  private static double[] location;
  /**
   * Only non-null results are stored, so an empty string is cached just like a real address.
   */
  private static String macAddress = null;
  /**
   * Set after the task is handed off so that a second initUserAgentAsync call does not schedule it
   * again.
   */
  private static boolean userAgentInitStarted;
  /**
   * Separates "computed and false" from "not computed", which largeScreenCache alone cannot
   * express because its default is false.
   */
  private static boolean largeScreenChecked;
  private static boolean largeScreenCache;

  /**
   * Returns the subscriber id only when the app's targetSdkVersion is below 29 and the permission
   * check passes; this tests the app's target level, while getImei tests the device's
   * Build.VERSION.SDK_INT.
   */
  public static String getImsi(Context context) {
    // Start of the cost check used in most methods here: the elapsed milliseconds are printed only
    // when they exceed the fixed constant compared below.
    long startTime = System.currentTimeMillis();
    int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
    // With a target of 29 or higher the method only logs a warning and falls through to the
    // default value, without asking TelephonyManager.
    if (targetSdkVersion >= 29) {
      AppLog.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    } else if (ContextCompat.checkSelfPermission(context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
        == PackageManager.PERMISSION_GRANTED) {
      TelephonyManager tm =
          (TelephonyManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      // getSubscriberId can return null, for example with no SIM, and that null is returned as is.
      String result = tm.getSubscriberId();
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    // Default shared by the target-29 path and the permission-denied path.
    String result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Reads a Settings.Secure integer with default 0: any nonzero value gives true, a missing
   * setting reads as 0 and gives false, and any Throwable also gives false.
   */
  public static boolean isAdbEnabled(Context context) {
    long startTime = System.currentTimeMillis();
    try {
      boolean result = Settings.Secure.getInt(context.getContentResolver(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0) != 0;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return result;
    } catch (Throwable th) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return false;
    }
  }

  /**
   * Joins width and height of the default display with a separator, for example 1080 and 2340 give
   * "1080", the separator, then "2340"; getMetrics reports the current orientation, so the two
   * numbers swap when the device rotates.
   */
  public static String getScreenSize(Context context) {
    long startTime = System.currentTimeMillis();
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    wm.getDefaultDisplay().getMetrics(dm);
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    String screenSize = String.valueOf(width) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + String.valueOf(height);
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return screenSize;
  }

  /**
   * Returns true only for a non-null context whose ConnectivityManager reports an active network
   * that is connected; a null context, missing service, no active network or any exception all
   * give false.
   */
  public static boolean isNetworkConnected(Context context) {
    long startTime = System.currentTimeMillis();
    boolean result = false;
    if (context != null) {
      try {
        ConnectivityManager conMgr =
            (ConnectivityManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (conMgr != null) {
          NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
          if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            result = true;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Compares the trimmed Build.MANUFACTURER with a fixed value, ignoring case, so " Foo " and
   * "FOO" match "foo" alike.
   */
  public static boolean isManufacturerMatch() {
    long startTime = System.currentTimeMillis();
    String manu = Build.MANUFACTURER;
    // A null manufacturer is replaced first so that trim is never called on null.
    if (manu == null) {
      manu = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    } else {
      manu = manu.trim();
    }
    boolean result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(manu);
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Not cached, because availableProcessors can change while the process runs; the Java runtime
   * never reports fewer than one.
   */
  public static int getCpuCount() {
    long startTime = System.currentTimeMillis();
    int result = Runtime.getRuntime().availableProcessors();
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Same structure as isAdbEnabled: a nonzero setting gives true, and a missing setting or any
   * Throwable gives false.
   */
  public static boolean isAdbEnabledCompat(Context context) {
    long startTime = System.currentTimeMillis();
    try {
      boolean result =
          Settings.Secure.getInt(context.getContentResolver(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0) != 0;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return result;
    } catch (Throwable th) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return false;
    }
  }

  /**
   * Same structure as isManufacturerMatch: trim, null replaced by a default, then a
   * case-insensitive comparison.
   */
  public static boolean isManufacturerMatchAlt() {
    long startTime = System.currentTimeMillis();
    String manu = Build.MANUFACTURER;
    if (manu == null) {
      manu = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    } else {
      manu = manu.trim();
    }
    boolean result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(manu);
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * The cache check comes first, so only the first call on a device pays for the Wi-Fi, shell or
   * interface lookup.
   */
  public static String getMacAddress(Context context) {
    long startTime = System.currentTimeMillis();
    if (macAddress != null) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return macAddress;
    }
    // The source of the MAC address depends on the platform version.
    String result = "";
    // Below API 23 the Wi-Fi service is asked; on API 23 only the first line of a shell command is
    // used; from API 24 the network interfaces are walked.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      result = getWifiMacAddress(context);
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      result = execAndReadLine();
    } else {
      result = getMacFromInterface();
    }
    // Only null is skipped here, so an empty result, such as when no interface matched, is cached
    // and later calls return it without trying again.
    if (result != null) {
      macAddress = result;
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns false when no device id is available, whatever flag was passed; otherwise returns flag
   * or its inverse depending on the last character of the id.
   */
  public static boolean adjustFlagByLastChar(boolean flag) {
    long startTime = System.currentTimeMillis();
    AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
    Application app = appInfo.getApplication();
    // A null Application gives an empty id, which takes the early false return below.
    String did = app == null ? "" : DeviceInfoHelper.getDeviceIdOrDefault(app);
    if (TextUtils.isEmpty(did)) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    // The flag is inverted when the device id ends in an even character.
    char last = did.charAt(did.length() - 1);
    // The test uses the char's numeric code: an id ending in '7' (code 55, 55 % 2 = 1) keeps the
    // flag, and one ending in '8' (code 56) inverts it; char codes are never negative, so the
    // remainder is only 0 or 1.
    if (last % 2 != 1) {
      flag = !flag;
    }
    // Logs the character that decided the result, which helps trace why a flag flipped on a given
    // device.
    AppLog.debugSplit(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + last + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return flag;
  }

  /**
   * Prefers the SIM's country code and falls back to the default Locale's country, lowercased,
   * when the SIM gives null or empty; the result can still be empty if the locale has no country.
   */
  public static String getCountryCode(Context context) {
    long startTime = System.currentTimeMillis();
    String country = null;
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      if (telephonyManager != null) {
        country = telephonyManager.getSimCountryIso();
      }
    } catch (Throwable th) {
    }
    if (country == null || country.equals("")) {
      country = Locale.getDefault().getCountry().toLowerCase();
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return country;
  }

  /**
   * Height in pixels of the default display in its current orientation, read fresh on every call.
   */
  public static int getScreenHeight(Context context) {
    long startTime = System.currentTimeMillis();
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    wm.getDefaultDisplay().getMetrics(dm);
    int result = dm.heightPixels;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns 0 when the package lookup throws, so callers cannot tell a failed lookup from a real
   * version code of 0.
   */
  public static int getVersionCode(Context context) {
    long startTime = System.currentTimeMillis();
    int code = 0;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      code = info.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return code;
  }

  /**
   * Builds a string from the language of the default Locale and a country, taking the SIM country
   * first and the Locale country second.
   */
  public static String getLocaleString(Context context) {
    long startTime = System.currentTimeMillis();
    Locale locale = Locale.getDefault();
    String countryIso = null;
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      if (telephonyManager != null) {
        countryIso = telephonyManager.getSimCountryIso();
        // Only a non-empty SIM country is formatted; otherwise countryIso keeps the null or empty
        // value and the fallback below replaces it.
        if (countryIso != null && !countryIso.equals("")) {
          countryIso =
              String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryIso.toLowerCase());
        }
      }
    } catch (Throwable th) {
    }
    // Fallback when no SIM, no telephony service or an exception left the value null or empty.
    if (countryIso == null || countryIso.equals("")) {
      countryIso =
          String.format(
              IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
    }
    if (countryIso == null) {
      countryIso = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return countryIso;
  }

  /**
   * Masks the low four bits of screenLayout, which hold the screen size class: for example 0x13 &
   * 15 = 3 (large) gives true, 0x12 & 15 = 2 (normal) gives false, and 4 (xlarge) also gives true.
   */
  private static boolean computeLargeScreen(Context context) {
    long startTime = System.currentTimeMillis();
    int screenLayout = context.getResources().getConfiguration().screenLayout;
    boolean result = (screenLayout & 15) >= 3;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns true when either of the two checked providers is enabled; the LocationManager is used
   * without a null check.
   */
  private static boolean isLocationEnabled(Context context) {
    long startTime = System.currentTimeMillis();
    LocationManager service =
        (LocationManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    boolean gpsEnabled = service.isProviderEnabled(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    boolean locEnabled = service.isProviderEnabled(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    boolean result = gpsEnabled || locEnabled;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Starts filling userAgent and oaid at most once per process, and only when neither has been set
   * yet.
   */
  public static void initUserAgentAsync(final Context context) {
    long startTime = System.currentTimeMillis();
    if (userAgentInitStarted) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // If either value is already present the method returns without setting userAgentInitStarted,
    // so a later call checks the two fields again.
    if (userAgent == null && oaid == null) {
      HandlerUtils.execute(
          new Runnable() {
            @Override
            public void run() {
              long startTime = System.currentTimeMillis();
              try {
                // The OAID is stored before the user agent is fetched, so it is kept even if
                // getDefaultUserAgent throws afterwards.
                DeviceInfo.setOaid(System.getProperty(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                // getDefaultUserAgent needs a Context, which is why the caller's context is
                // captured as final for the task.
                DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
              } catch (Throwable e) {
                e.printStackTrace();
              }
              long currentCost = System.currentTimeMillis() - startTime;
              if (currentCost > 1716185300054L) {
                System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
              }
            }
          });
      // Set on the calling thread right after hand-off, before the task has necessarily run;
      // getUserAgent can still return null at this point.
      userAgentInitStarted = true;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the stored value without starting any lookup, so it is null until initUserAgentAsync's
   * task or a setUserAgent call has run.
   */
  public static String getUserAgent() {
    long startTime = System.currentTimeMillis();
    String cachedUserAgent = userAgent;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return cachedUserAgent;
  }

  /**
   * Computes the large-screen flag once and then serves the cached value, so a later configuration
   * change does not update it.
   */
  public static boolean isLargeScreen(Context context) {
    long startTime = System.currentTimeMillis();
    if (largeScreenChecked) {
      boolean cachedLargeScreen = largeScreenCache;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return cachedLargeScreen;
    }
    // The checked flag is set before computing, so if computeLargeScreen throws, later calls
    // return the default false without trying again.
    largeScreenChecked = true;
    largeScreenCache = computeLargeScreen(context);
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return largeScreenCache;
  }

  /**
   * Same value as getFirstInstallTime, the first install time in milliseconds since the epoch.
   */
  public static long getTimestamp(Context context) {
    return getFirstInstallTime(context);
  }

  public static long getFirstInstallTime(Context context) {
    long startTime = System.currentTimeMillis();
    if (firstInstallTime > 0) {
      long cachedInstallTime = firstInstallTime;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return cachedInstallTime;
    }
    PackageManager packageManager = context.getPackageManager();
    long installTime = 0;
    try {
      // Reads the app's own package, so NameNotFoundException is not expected; if it happens 0 is
      // stored and the next call tries again.
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      installTime = packageInfo.firstInstallTime;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    firstInstallTime = installTime;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return firstInstallTime;
  }

  /**
   * Returns the value just stored, so the caller can chain the assignment.
   */
  public static String setUserAgent(String agent) {
    long startTime = System.currentTimeMillis();
    userAgent = agent;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return userAgent;
  }

  /**
   * Tries sources in order: the custom IMEI from AppInfo, then in debug mode the provider lookup
   * and TokenStore, then the cached Android ID, then the skip flag, and finally a fresh Android ID
   * read.
   */
  public static String getUniqueDeviceId(Context context) {
    long startTime = System.currentTimeMillis();
    AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
    if (appInfo != null) {
      String id = appInfo.getCustomImei();
      if (!TextUtils.isEmpty(id)) {
        long currentCost = System.currentTimeMillis() - startTime;
        if (currentCost > 1716185300054L) {
          System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return id;
      }
    }
    // Both debug sources are keyed by AppInfo's debug key; an empty answer from the first falls
    // through to the second.
    if (appInfo != null && appInfo.isDebug()) {
      String id2 = getIdFromProviders(context, appInfo.getDebugKey());
      if (!TextUtils.isEmpty(id2)) {
        long currentCost = System.currentTimeMillis() - startTime;
        if (currentCost > 1716185300054L) {
          System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return id2;
      }
      String id3 = TokenStore.getOrFetchValue(context, appInfo.getDebugKey());
      if (!TextUtils.isEmpty(id3)) {
        long currentCost = System.currentTimeMillis() - startTime;
        if (currentCost > 1716185300054L) {
          System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return id3;
      }
    }
    // A cached Android ID wins even when AppInfo now asks to skip device ids, because this check
    // comes first.
    if (androidId != null) {
      String cachedAndroidId = androidId;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return cachedAndroidId;
    } else if (appInfo.isSkipDeviceId()) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return "";
    } else {
      String android_id = getAndroidId(context);
      // Only a non-empty id is cached here, so a null or empty read is repeated on the next call.
      if (!TextUtils.isEmpty(android_id)) {
        androidId = android_id;
      }
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return android_id;
    }
  }

  /**
   * Returns the device IMEI only when the device runs below API 29, AppInfo does not disable it
   * and the permission check passes; the first answer is cached in the imei field.
   */
  @SuppressLint({"HardwareIds"})
  public static String getImei(Context context) {
    long startTime = System.currentTimeMillis();
    // Any cached value, including an empty string, is returned; the log line is written only for a
    // non-empty one.
    if (imei != null) {
      if (!TextUtils.isEmpty(imei)) {
        AppLog.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + imei);
      }
      String cachedImei = imei;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return cachedImei;
    }
    String id = null;
    AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
    // From API 29 the IMEI is not readable by ordinary apps, so an empty string is stored and
    // returned.
    if (Build.VERSION.SDK_INT >= 29) {
      AppLog.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      id = "";
    } else if (!appInfo.isImeiDisabled()
        && ContextCompat.checkSelfPermission(context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
            == PackageManager.PERMISSION_GRANTED) {
      TelephonyManager tm =
          (TelephonyManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      // getImei exists from API 26; older devices are asked through getDeviceId instead.
      if (Build.VERSION.SDK_INT >= 26) {
        id = tm.getImei();
      } else {
        id = tm.getDeviceId();
      }
      if (id == null) {
        imei = "";
        AppLog.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      } else {
        AppLog.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + id);
      }
    } else {
      // With IMEI reading disabled or the permission missing, only a warning is logged and id
      // stays null.
      AppLog.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    imei = id;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return id;
  }

  /**
   * Returns an empty string when the lookup throws; a package without a versionName yields null
   * instead.
   */
  public static String getVersionName(Context context) {
    long startTime = System.currentTimeMillis();
    String version = "";
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      version = info.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return version;
  }

  /**
   * Any Throwable from PhoneUtils is treated as a ready SIM, so failures lean towards true.
   */
  public static boolean isSimReady() {
    long startTime = System.currentTimeMillis();
    try {
      boolean simCardReady = PhoneUtils.isSimCardReady();
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return simCardReady;
    } catch (Throwable th) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return true;
    }
  }

  /**
   * Checks an app-op for this app's uid and package and returns true only for result 0, which is
   * AppOpsManager.MODE_ALLOWED; below API 19 it returns true without asking.
   */
  public static boolean checkAppOpsAllowed(Context context) {
    long startTime = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= 19) {
      int checkOpNoThrow;
      try {
        ApplicationInfo appInfo =
            context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        AppOpsManager appOpsManager =
            (AppOpsManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        appOpsManager.checkOpNoThrow(
            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
        checkOpNoThrow =
            appOpsManager.checkOpNoThrow(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
      } catch (Exception e) {
        e.printStackTrace();
        long currentCost2 = System.currentTimeMillis() - startTime;
        if (currentCost2 > 1716185300054L) {
          System.out.println(currentCost2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
      }
      boolean allowed = checkOpNoThrow == 0;
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return allowed;
    } else {
      long currentCost3 = System.currentTimeMillis() - startTime;
      if (currentCost3 > 1716185300054L) {
        System.out.println(currentCost3 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return true;
    }
  }

  /**
   * Returns the stored OAID without starting any lookup; null until initUserAgentAsync's task or
   * setOaid has run.
   */
  public static String getOaid() {
    long startTime = System.currentTimeMillis();
    String cachedOaid = oaid;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return cachedOaid;
  }

  /**
   * Width in pixels of the default display in its current orientation, read fresh on every call.
   */
  public static int getScreenWidth(Context context) {
    long startTime = System.currentTimeMillis();
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    wm.getDefaultDisplay().getMetrics(dm);
    int result = dm.widthPixels;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Looks for one network interface by name, ignoring case, and turns its hardware address into
   * text; an empty string means no match, no address or an error.
   */
  private static String getMacFromInterface() {
    long startTime = System.currentTimeMillis();
    try {
      Enumeration<NetworkInterface> networkInterfaceEnumeration =
          NetworkInterface.getNetworkInterfaces();
      while (true) {
        // An exception anywhere in the walk, including from the enumeration itself, ends in the
        // empty string returned at the end.
        NetworkInterface intf = networkInterfaceEnumeration.nextElement();
        if (intf == null) {
          break;
        }
        if (intf.getName().equalsIgnoreCase(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
          byte[] mac = intf.getHardwareAddress();
          // Interfaces without a readable hardware address return an empty string at once instead
          // of trying the remaining interfaces.
          if (mac == null) {
            long currentCost = System.currentTimeMillis() - startTime;
            if (currentCost > 1716185300054L) {
              System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return "";
          }
          StringBuilder buf = new StringBuilder();
          // Each of the address bytes is formatted on its own, so a six-byte address yields six
          // pieces, each ending in the separator that is removed below.
          for (byte b : mac) {
            buf.append(String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new Object[] {Byte.valueOf(b)}));
          }
          // Drop the trailing separator.
          if (!TextUtils.isEmpty(buf)) {
            buf.deleteCharAt(buf.length() - 1);
          }
          String result = buf.toString();
          long currentCost2 = System.currentTimeMillis() - startTime;
          if (currentCost2 > 1716185300054L) {
            System.out.println(currentCost2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          return result;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return "";
  }

  /**
   * Reads Settings.Secure once and caches the result; the skip flag from AppInfo only applies
   * while nothing is cached yet.
   */
  public static String getAndroidId(Context context) {
    long startTime = System.currentTimeMillis();
    String cachedAndroidId = androidId;
    if (cachedAndroidId != null) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return cachedAndroidId;
    } else if (ServiceRegistry.get(AppInfo.class).isSkipDeviceId()) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return "";
    } else {
      String ai = null;
      // With a null context nothing is read or cached and null is returned, so a later call with a
      // context still does the lookup.
      if (context != null) {
        ai = Settings.Secure.getString(context.getContentResolver(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The raw result is cached even when null, which keeps it in the "not loaded" state for
        // the next call.
        androidId = ai;
      }
      long currentCost2 = System.currentTimeMillis() - startTime;
      if (currentCost2 > 1716185300054L) {
        System.out.println(currentCost2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return ai;
    }
  }

  /**
   * Returns a cached fix, or, when the permission check passes, the most accurate last known fix
   * among enabled providers; null when location is off, no permission is held or no provider has a
   * fix.
   */
  public static double[] getLocation(Context context) {
    long startTime = System.currentTimeMillis();
    double[] dArr = location;
    if (dArr != null) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return dArr;
    } else if (Build.VERSION.SDK_INT < 23
        || (ContextCompat.checkSelfPermission(context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) == 0
            || ContextCompat.checkSelfPermission(
                    context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                == 0)) {
      // Returns null without touching any provider when neither of the providers checked by
      // isLocationEnabled is on.
      if (!isLocationEnabled(context)) {
        long currentCost2 = System.currentTimeMillis() - startTime;
        if (currentCost2 > 1716185300054L) {
          System.out.println(currentCost2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
      }
      LocationManager lm =
          (LocationManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      List<String> providers = lm.getProviders(true);
      // Keep the most accurate last known location among the enabled providers.
      Location bestLocation = null;
      for (String provider : providers) {
        Location l = lm.getLastKnownLocation(provider);
        if (l != null
            && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
          bestLocation = l;
        }
      }
      if (bestLocation != null) {
        // Longitude is stored first, latitude second; callers must read the array in that order.
        location =
            new double[] {
              bestLocation.getLongitude(),
              bestLocation.getLatitude()
            };
        double[] dArr2 = location;
        long currentCost3 = System.currentTimeMillis() - startTime;
        if (currentCost3 > 1716185300054L) {
          System.out.println(currentCost3 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return dArr2;
      }
      long currentCost4 = System.currentTimeMillis() - startTime;
      if (currentCost4 > 1716185300054L) {
        System.out.println(currentCost4 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return null;
    } else {
      long currentCost5 = System.currentTimeMillis() - startTime;
      if (currentCost5 > 1716185300054L) {
        System.out.println(currentCost5 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return null;
    }
  }

  /**
   * Maps the active network to a label: empty for no network or an error, one label for Wi-Fi, one
   * per group of mobile subtypes, and one for any other type.
   */
  public static String getNetworkType(Context context) {
    String netType;
    long startTime = System.currentTimeMillis();
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo == null) {
        netType = "";
      } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        netType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
      } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        // Subtypes are TelephonyManager network type codes: 1 and 2 are GPRS and EDGE, 13 is LTE,
        // and codes not listed, such as 16 or anything above 17, fall to the default label.
        switch (networkInfo.getSubtype()) {
          case 1:
          case 2:
            netType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            break;
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 14:
          case 15:
          case 17:
            netType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            break;
          case 13:
            netType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            break;
          default:
            netType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            break;
        }
      } else {
        netType = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
      }
    } catch (Exception ex) {
      netType = "";
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return netType;
  }

  /**
   * Passes true, so the result is true only when the device id exists and its last character has
   * an odd code, and false otherwise.
   */
  public static boolean isParityOk() {
    long startTime = System.currentTimeMillis();
    boolean result = adjustFlagByLastChar(true);
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the SIM operator code from TelephonyManager, or keeps the default value when the
   * context is null or any Throwable occurs.
   */
  public static String getSimOperator2(Context context) {
    long startTime = System.currentTimeMillis();
    String simOperator = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    if (context != null) {
      try {
        TelephonyManager tm =
            (TelephonyManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        simOperator = tm.getSimOperator();
      } catch (Throwable th) {
      }
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return simOperator;
  }

  /**
   * Returns the value just stored, so the caller can chain the assignment.
   */
  public static String setOaid(String value) {
    long startTime = System.currentTimeMillis();
    oaid = value;
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return oaid;
  }

  /**
   * Runs one command and returns its first output line, trimmed; null when the command prints
   * nothing or an IOException occurs.
   */
  private static String execAndReadLine() {
    long startTime = System.currentTimeMillis();
    try {
      Process process =
          Runtime.getRuntime().exec(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      LineNumberReader input =
          new LineNumberReader(new InputStreamReader(process.getInputStream()));
      String line = "";
      // The loop returns on the first non-null line, so only that line is ever read.
      while (line != null) {
        line = input.readLine();
        if (line != null) {
          String trim = line.trim();
          long currentCost = System.currentTimeMillis() - startTime;
          if (currentCost > 1716185300054L) {
            System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }
          return trim;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Like isNetworkConnected but also requires the active network type to be 1, which is
   * ConnectivityManager.TYPE_WIFI.
   */
  public static boolean isWifiConnected(Context context) {
    long startTime = System.currentTimeMillis();
    boolean result = false;
    if (context != null) {
      try {
        ConnectivityManager conMgr =
            (ConnectivityManager) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (conMgr != null) {
          NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
          if (activeNetworkInfo != null
              && activeNetworkInfo.isConnected()
              && activeNetworkInfo.getType() == 1) {
            result = true;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the first non-empty answer from TokenStore.queryProvider for the key, or an empty
   * string when the queries give nothing.
   */
  public static String getIdFromProviders(Context context, String key) {
    long startTime = System.currentTimeMillis();
    String val = TokenStore.queryProvider(context, key);
    if (!TextUtils.isEmpty(val)) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return val;
    }
    String val2 = TokenStore.queryProvider(context, key);
    if (!TextUtils.isEmpty(val2)) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return val2;
    }
    long currentCost = System.currentTimeMillis() - startTime;
    if (currentCost > 1716185300054L) {
      System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return "";
  }

  /**
   * Reads the MAC address from the current Wi-Fi connection info; an empty string for a null
   * context, null when the info is unavailable.
   */
  private static String getWifiMacAddress(Context context) {
    long startTime = System.currentTimeMillis();
    if (context == null) {
      long currentCost = System.currentTimeMillis() - startTime;
      if (currentCost > 1716185300054L) {
        System.out.println(currentCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return "";
    }
    // The application context is used because on older platform versions a WifiManager obtained
    // from an Activity context can hold on to that Activity.
    WifiManager wifi =
        (WifiManager) context.getApplicationContext().getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    WifiInfo wifiinfo = null;
    try {
      wifiinfo = wifi.getConnectionInfo();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (wifiinfo == null) {
      long currentCost2 = System.currentTimeMillis() - startTime;
      if (currentCost2 > 1716185300054L) {
        System.out.println(currentCost2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    String macAddress = wifiinfo.getMacAddress();
    if (!TextUtils.isEmpty(macAddress)) {
      // Locale.ENGLISH keeps uppercasing independent of the device language, so hex letters always
      // map to plain A to F.
      macAddress = macAddress.toUpperCase(Locale.ENGLISH);
    }
    long currentCost3 = System.currentTimeMillis() - startTime;
    if (currentCost3 > 1716185300054L) {
      System.out.println(currentCost3 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return macAddress;
  }
}
