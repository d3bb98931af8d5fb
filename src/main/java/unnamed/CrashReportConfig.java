package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** Catches uncaught crashes once started: logs each with the report extras and keeps it in a file, then hands it on. */
public final class CrashReportConfig {
    /**
     * The one instance: there is one default handler per process, so a second config would chain
     * onto this one.
     */
    private static final CrashReportConfig INSTANCE = new CrashReportConfig();
    private static final String TAG = "CrashReport";

    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle extras = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    private boolean started;

    private CrashReportConfig() {
    }

    public static CrashReportConfig getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Synchronized and guarded by the started flag, so calling start twice installs the handler
     * once.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // The handler found here is kept so each crash still reaches it afterwards.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // The crash is recorded first, because the handler passed on to may end the process.
            record(thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        // Puts back the handler seen at start, replacing whatever is installed now.
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private void record(Thread thread, Throwable error) {
        String report = thread.getName() + " " + extras + " -> " + reportUri + "\n" + ReportLogger.getStackTraceString(error);
        ReportLogger.error(TAG, report);
        // Without a context the crash is only logged and no file is written.
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.print(report);
        } catch (IOException e) {
            ReportLogger.error(TAG, e.toString());
        }
    }
}
