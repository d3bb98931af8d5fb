/*
 * Ties crash reporting to a boolean in the default shared preferences. init stores the context,
 * registers this object as a preference listener, and starts reporting when the flag is true or
 * not yet set. Starting fills the CrashReportConfig singleton with the report URI, the
 * NOTIFICATION interaction mode, an extras Bundle and the application context, and then calls
 * start. Later changes to that preference key start or stop the singleton. The URI, mode and
 * extras come from public non-final methods, so a subclass can override them, and init must run
 * before anything else, because initCrashReport needs context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReporter implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Of these public constants, only logTag and enabledPrefKey are read within this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String crashLogPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String buildKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String enabledPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Runs from init and from the listener, so each enable reconfigures and restarts the same
     * singleton. The setters run before start so that it starts with this configuration.
     */
    private void initCrashReport() {
        ReportLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReportConfig config = CrashReportConfig.getInstance();
        config.setReportUri(getReportUri());
        config.setInteractionMode(getInteractionMode());
        config.setExtras(createExtras());
        config.setContext(context.getApplicationContext());
        config.start();
    }

    public String getServerUrlSuffix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        boolean isEnabled = false;
        try {
            // The default of true means a missing key turns reporting on. The catch handles a
            // stored value that is not a boolean, which leaves isEnabled false.
            isEnabled = this.preferences.getBoolean(enabledPrefKey, true);
        } catch (Exception ignored) {
        }
        if (isEnabled) {
            initCrashReport();
        } else {
            ReportLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri getReportUri() {
        // The URI is a decoded prefix, then the suffix, then a decoded tail, so overriding
        // getServerUrlSuffix changes only the middle part of the endpoint.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getServerUrlSuffix() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle createExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the enable key has an effect. Turning it true calls initCrashReport again even if
        // reporting is already running, and turning it false stops the singleton.
        if (enabledPrefKey.equals(key)) {
            Boolean isEnabled = false;
            try {
                isEnabled = this.preferences.getBoolean(enabledPrefKey, true);
            } catch (Exception ignored) {
            }
            if (isEnabled) {
                initCrashReport();
            } else {
                CrashReportConfig.getInstance().stop();
            }
        }
    }
}
