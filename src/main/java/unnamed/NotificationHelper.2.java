package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {
    private static final String checkOpMethodName;
    private static final String opModeFieldName;

    @SuppressLint({"NewApi"})
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        int i = Build.VERSION.SDK_INT;
        if (i < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299428L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        boolean enabled = false;
        if (i < 24) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                // AppOpsManager.checkOp is looked up reflectively on API 19-23
                Class cls = Class.forName(AppOpsManager.class.getName());
                Integer integer = (Integer) cls.getMethod(checkOpMethodName, new Class[] { Integer.TYPE, Integer.TYPE, String.class }).invoke(appOpsManager, new Object[] { Integer.valueOf(((Integer) cls.getDeclaredField(opModeFieldName).get(Integer.class)).intValue()), Integer.valueOf(uid), pkg });
                if (integer.intValue() == AppOpsManager.MODE_ALLOWED) {
                    enabled = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299428L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return enabled;
            } catch (Exception exception) {
                exception.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299428L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
        } else {
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299428L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return enabled;
        }
    }

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.addFlags(268435456);
        if (isModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), (String) null));
        } else {
            int i = Build.VERSION.SDK_INT;
            if (i >= 26) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else if (i > 21) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), (String) null));
            }
        }
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299428L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isModelMatch() {
        long startTime = System.currentTimeMillis();
        boolean matches = false;
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MODEL))
            matches = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299428L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return matches;
    }

    static {
        checkOpMethodName = StringDecoder.decode(new byte[] {}, new byte[] {});
        opModeFieldName = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
