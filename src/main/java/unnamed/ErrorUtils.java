/*
 * Converts exceptions and Volley errors into errors the UI can show, and supplies text that
 * depends on the server type. toVolleyError passes a YGServerError through unchanged and wraps any
 * other exception in a new YGServerError whose negative code depends on the exception type.
 * normalizeError replaces a null error and network-type Volley errors with errors whose messages
 * come from the content SDK's string resources. getDefaultText and getFallbackText each pick one
 * of two texts by the AppInfo server type. Each method times itself with System.currentTimeMillis,
 * and the class holds no state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {

    /**
     * Throwing here, rather than leaving the body empty, also blocks creating an instance through
     * reflection, so the class can only be used through its static methods.
     */
    private ErrorUtils() {
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringUtils2.parseString(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null only for a CancellationException, so callers must read null as cancelled, with
     * nothing to report. Any other input, including null (which fails every instanceof test and
     * reaches the final branch), yields a non-null error.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        long current = System.currentTimeMillis();

        VolleyError volleyError = null;
        // An existing YGServerError is returned as it is and keeps its own code and message.
        if (e instanceof YGServerError) {
            volleyError = (VolleyError) e;
        } else {
            if (e instanceof JSONException) {
                final String message = StringUtils2.parseString(new byte[]{}, new byte[]{});
                final YGServerError ecServerError = new YGServerError();
                ecServerError.setErrorCode(-11110002);
                ecServerError.setMessage(message);
                volleyError = ecServerError;
            } else if (e instanceof ConnectException) {
                final String message = StringUtils2.parseString(new byte[]{}, new byte[]{});
                final YGServerError ecServerError = new YGServerError();
                ecServerError.setErrorCode(-11110003);
                ecServerError.setMessage(message);
                volleyError = ecServerError;
            } else if (e instanceof SocketTimeoutException) {
                final String message = StringUtils2.parseString(new byte[]{}, new byte[]{});
                final YGServerError ecServerError = new YGServerError();
                ecServerError.setErrorCode(-11110004);
                ecServerError.setMessage(message);
                volleyError = ecServerError;
            }else if (e instanceof CancellationException) {
                volleyError = null;
            } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException){
                final String message = StringUtils2.parseString(new byte[]{}, new byte[]{});
                final YGServerError ecServerError = new YGServerError();
                ecServerError.setErrorCode(-11110005);
                ecServerError.setMessage(message);
                volleyError = ecServerError;
            } else {
                final String message = StringUtils2.parseString(new byte[]{}, new byte[]{});
                final YGServerError ecServerError = new YGServerError();
                ecServerError.setErrorCode(-11110001);
                ecServerError.setMessage(message);
                volleyError = ecServerError;
            }

        }

        // Elapsed wall-clock milliseconds for the conversion, printed only when it exceeds the
        // threshold below.
        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1716185306494L) {
            System.out.println(costTime + StringUtils2.parseString(new byte[]{}, new byte[]{}));
        }
        return volleyError;
    }

    /**
     * Returns the first text when the registered AppInfo reports server type 0, and the second for
     * any other type. Each branch measures and prints its elapsed time itself because it returns
     * from inside the branch.
     */
    public static String getDefaultText() {
        long current = System.currentTimeMillis();
        final AppInfo appHost = ServiceRegistry.get(AppInfo.class);
        String text = null;
        if (appHost.getServerType() == 0) {
            text = StringUtils2.parseString(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - current;
            if (costTime > 1716185306494L) {
                System.out.println(costTime + StringUtils2.parseString(new byte[]{}, new byte[]{}));
            }
            return text;
        } else {
            text = StringUtils2.parseString(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - current;
            if (costTime > 1716185306494L) {
                System.out.println(costTime + StringUtils2.parseString(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Uses the same server-type selection as getDefaultText, with its own pair of texts.
     */
    public static String getFallbackText() {
        long current = System.currentTimeMillis();
        final AppInfo appHost = ServiceRegistry.get(AppInfo.class);
        String text = null;
        if (appHost.getServerType() == 0) {
            text = StringUtils2.parseString(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - current;
            if (costTime > 1716185306494L) {
                System.out.println(costTime + StringUtils2.parseString(new byte[]{}, new byte[]{}));
            }
            return text;
        } else {
            text = StringUtils2.parseString(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - current;
            if (costTime > 1716185306494L) {
                System.out.println(costTime + StringUtils2.parseString(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Never returns null: a null input becomes an error with a generic message, and every other
     * input is either replaced or returned unchanged. The ContentSdk application context is looked
     * up on every call, even when the error is returned unchanged.
     */
    @NonNull
    public static VolleyError normalizeError(VolleyError error) {
        long current = System.currentTimeMillis();
        final Context applicationContext = ModuleRegistry.getModule(ContentSdk.class).getApplicationContent();

        // Starts as the input so that error types not matched below, such as a TimeoutError, are
        // returned unchanged with their own message.
        VolleyError errorNormal = error;
        if (error == null) {
            errorNormal = new VolleyError(applicationContext.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            errorNormal = new VolleyError(applicationContext.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            errorNormal = new VolleyError(applicationContext.getString(R.string.content_sdk_error_message_network_error));
        }

        long costTime = System.currentTimeMillis() - current;
        if (costTime > 1716185306494L) {
            System.out.println(costTime + StringUtils2.parseString(new byte[]{}, new byte[]{}));
        }
        return errorNormal;
    }

}
