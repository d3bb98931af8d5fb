/*
 * Finds the installed APK of the calling app through its ApplicationInfo.sourceDir and hands that
 * file to ApkReader, either to parse an ApkFile or to read a metadata map. Every public method
 * resolves the path again and reads the file again on each call, because nothing is cached in
 * fields. Failures in finding the path come back as null. The convenience methods turn that null
 * into a default value or a null lookup result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkInfoReader {

  private ApkInfoReader() {
  }

  /**
   * @return can return null if impossible to get the APK
   */
  @Nullable
  public static ApkFile getApkFile(@NonNull Context context) {
    long markSec = System.currentTimeMillis();

    // The path lookup never throws; a null or empty path means the APK could not be located.
    String apkPath = getApkSourcePath(context);

    // TextUtils.isEmpty is true for both null and "", so either case returns null before any File
    // is built.
    if (TextUtils.isEmpty(apkPath)) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185303065L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
    }

    // ApkReader parses the file on every call; its result is returned as is.
    ApkFile result = ApkReader.read(new File(apkPath));

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185303065L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * @return can return null if impossible to get the APK
   */
  @Nullable
  private static String getApkSourcePath(@NonNull Context context) {
    long markSec = System.currentTimeMillis();

    String sourceDir = null;
    try {
      // The catch below swallows any Throwable from this lookup, so every failure here becomes a
      // null return.
      ApplicationInfo info = context.getApplicationInfo();

      if (info == null) {
        long durationSec = System.currentTimeMillis() - markSec;
        if (durationSec > 1716185303065L) {
          System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A missing ApplicationInfo is treated the same as a failed lookup.
        return null;
      }

      sourceDir = info.sourceDir;
    } catch (Throwable e) {
    }

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185303065L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return sourceDir;
  }

  @Nullable
  public static Map<String, String> getApkMetadata(@NonNull Context context) {
    long markSec = System.currentTimeMillis();

    String apkPath = getApkSourcePath(context);

    if (TextUtils.isEmpty(apkPath)) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185303065L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
    }

    // The metadata map is whatever ApkReader.readMetadata returns for the file; this method
    // neither copies it nor changes it.
    Map<String, String> result = ApkReader.readMetadata(new File(apkPath));

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185303065L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  @Nullable
  public static String getApkFileValue(@NonNull Context context, @NonNull String defaultValue) {
    long markSec = System.currentTimeMillis();

    // This triggers a full path lookup and APK parse each time, so callers that need several
    // values should hold on to the ApkFile.
    ApkFile apkFile = getApkFile(context);

    if (apkFile == null) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185303065L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // The fallback applies only when the APK could not be found or read. If an ApkFile is
      // obtained, its getValue() result is returned even when a default was given.
      return defaultValue;
    }

    String result = apkFile.getValue();

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185303065L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  @Nullable
  public static String getApkFileValueOrNull(@NonNull Context context) {
    long markSec = System.currentTimeMillis();

    // Passing null as the default makes a missing APK yield null here.
    String result = getApkFileValue(context, null);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185303065L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  @Nullable
  public static String getApkMetaValue(@NonNull Context context, @NonNull String key) {
    long markSec = System.currentTimeMillis();

    // The whole metadata map is read again just to look up one key.
    Map<String, String> metadata = getApkMetadata(context);

    if (metadata == null) {
      long durationSec = System.currentTimeMillis() - markSec;
      if (durationSec > 1716185303065L) {
        System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
    }
    // Map.get returns null for a key that is not present, so the caller cannot tell a missing APK
    // from a missing key.
    String result = metadata.get(key);

    long durationSec = System.currentTimeMillis() - markSec;
    if (durationSec > 1716185303065L) {
      System.out.println(durationSec + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }
}
