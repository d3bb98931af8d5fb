/*
 * Clears the declared screen orientation of a translucent activity, and does so only when running
 * on API level 26. fixOrientation first checks translucency through reflective lookups of a
 * styleable attribute array and an ActivityInfo static method. It then overwrites the orientation
 * held in the activity's ActivityInfo field.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @description 在 Android 8.0（API 26）上，清除透明 Activity 的屏幕方向
 */
public class OrientationFixer {

    public static void fixOrientation(Activity activity) {
        // Both checks must pass; on any other API level the activity is left untouched.
        if (Build.VERSION.SDK_INT == 26 && isTranslucent(activity)) {
            clearScreenOrientation(activity);
        }
    }

    private static boolean isTranslucent(Activity activity) {
        boolean isTranslucent = false;
        try {
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field windowIsTranslucentField = styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TypedArray typedArray = activity.obtainStyledAttributes((int[]) windowIsTranslucentField.get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            // A missing class, field or method, or a failing call, lands in the catch and leaves
            // the result false, so the orientation is then not cleared.
            isTranslucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    private static boolean clearScreenOrientation(Activity activity) {
        try {
            Field activityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);
            // Writes SCREEN_ORIENTATION_UNSPECIFIED (-1) into the activity's own ActivityInfo
            // instance; the method returns false if the field cannot be read.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
