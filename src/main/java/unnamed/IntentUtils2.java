/*
 * Starts activities and opens URIs through intents. Any exception from the start call becomes a
 * false return and a printed stack trace. openUrl and openPrefixedUri build intents with a decoded
 * action and the new-task flag, then go through startActivitySafely. openUriWithFallback tries a
 * fixed URI first and opens a prefixed one only when that start fails. The last three methods
 * decode or format strings and keep no result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    
    /**
     * Every Exception is caught, not only a missing target activity, so a false result can come
     * from any failure inside startActivity.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    
    /**
     * Any exception from looking up the launch intent or starting it yields false.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    
    /**
     * The primary intent gets no new-task flag. If starting it from the given context throws,
     * startActivitySafely returns false and the prefixed URI is tried instead.
     */
    public static void openUriWithFallback(Context context) {
        String primaryUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        Intent primaryIntent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(primaryUrl));

        if (!startActivitySafely(context, primaryIntent)) {
            openPrefixedUri(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static boolean openPrefixedUri(Context context, String suffix) {
        // A null context, or a null or empty suffix, returns false before any URI is built.
        if (context == null || TextUtils.isEmpty(suffix)) {
            return false;
        }

        String uriPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullUri = uriPrefix + suffix;
        Uri uri = Uri.parse(fullUri);

        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                uri);
        // The new-task flag lets the intent start from a context that is not an activity, such as
        // the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafely(context, intent);
    }

    
    public static boolean openUrl(Context context, String url) {
        // Same guards as openPrefixedUri, but the URL is used exactly as given, with no prefix.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafely(context, intent);
    }

    
    /**
     * The value is URL-encoded with a decoded charset name and then placed into a decoded template
     * along with the other arguments. Any exception, from encoding or from formatting, is
     * swallowed.
     */
    public static void formatWithEncodedValue(String value,
                                              String extra,
                                              boolean isEnabled1,
                                              boolean isEnabled2,
                                              boolean isEnabled3,
                                              boolean isEnabled4,
                                              boolean isEnabled5) {
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String encodedValue = URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The formatted result is discarded
            String.format(template,
                    encodedValue,
                    extra,
                    isEnabled1,
                    isEnabled2,
                    isEnabled3,
                    isEnabled4,
                    isEnabled5);
        } catch (Exception e) {
        }
    }

    
    public static void warmUp() {
        // Decodes a string and discards the result
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    
    public static void reset() {
        // Decodes a string and discards the result
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
