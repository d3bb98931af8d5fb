/*
 * Builds string constants and a set of directory paths from values returned by
 * StringDecoder.decode, joined with a shared separator. The paths in StoragePaths are mutable
 * statics that start under the device's shared external storage root when the class loads. On
 * Android 11 and later, updateStoragePaths moves every path under the app's documents directory
 * when the app lacks all-files access. Callers should run that method before reading the paths,
 * because until then they still point at the shared root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Storage-related constants.
 */
public interface StorageConstants {

    /**
     * Interface fields are implicitly public, static and final, so each decode call runs once,
     * when the interface is initialized.
     */
    String dataKeyA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String dataKeyB = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String dataKeyC = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String dataKeyD = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Every path below is joined with this one separator.
     */
    String separator = AppConstants8.PATH_SEPARATOR;

    /**
     * Because these values come from method calls rather than constant expressions, this nested
     * interface is initialized, and its thirty decode calls run, only when one of its fields is
     * first read.
     */
    interface PathKeysA {
        String keyA01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Initialized lazily like PathKeysA, on first access to one of its twelve fields.
     */
    interface PathKeysB {
        String keyB01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Storage paths.
     */
    class StoragePaths {

        /**
         * These fields are deliberately non-final so updateStoragePaths can rebind them; each
         * later path is built from the one above it.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run in textual order, so externalRoot and then baseDir are set
         * before the paths that are built from them.
         */
        public static String baseDir = externalRoot + separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = baseDir + separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The package name sits between the separator and the decoded suffix, with no separator
         * added after it.
         */
        public static String appDir = baseDir + separator + AppUtils.getAppPackageName() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String tempDir = baseDir + separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The annotation only silences lint; the SDK_INT check below is what keeps the API 30
         * calls off older devices.
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void updateStoragePaths(Context context) {
            long tick = System.currentTimeMillis();

            // All three conditions must hold: the app targets R or higher, the device runs R or
            // higher, and all-files access is not granted. Short-circuit evaluation means
            // isExternalStorageManager is reached only on R or later, where it exists.
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                // Without all-files access, fall back to the app's documents directory
                externalRoot = StorageFiles.getExternalFilesDirOrFallback(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // The paths are recomputed in the same order as the static initializers so that
                // each one uses the new baseDir; when the branch is skipped, all five fields keep
                // their earlier values.
                baseDir = externalRoot + separator +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                cacheDir = baseDir + separator +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                appDir = baseDir + separator + AppUtils.getAppPackageName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                tempDir = baseDir + separator +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Elapsed milliseconds for the method; the line below prints them with a decoded
            // suffix only when they exceed the fixed threshold.
            long timeDiff = System.currentTimeMillis() - tick;
            if (timeDiff > 1716185300020L) {
                System.out.println(timeDiff +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
