/*
 * Writes crash text to a new timestamped file on device storage when debug mode is on. uploadLog
 * registers a crash callback with CrashReportHelper. On a crash the callback joins the what,
 * message and crash text and picks a writer by SDK level: Android Q and later insert a Downloads
 * entry through MediaStore, while older versions append to a file under the external storage root.
 * All I/O failures are swallowed, so logging never interrupts crash handling. A single shared
 * instance is held by the nested Holder.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 用来打印日志使用
 */
public class DebugLogger {

    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Static entry used by the crash callback to reach the private file writer.
     */
    public static void logToFile(DebugLogger debugLogger, String logs) {
        debugLogger.writeFileLog(logs);
    }

    /**
     * The file path is external storage, then ROOT_DIR_NAME, then a subfolder, then a name of
     * prefix plus current millis plus suffix. Each call therefore normally creates a new file;
     * FileUtils creates any missing parents. Any exception, such as missing storage access, is
     * caught and dropped.
     */
    private void writeFileLog(String logs) {
        try {
            String sdPath = Environment.getExternalStorageDirectory() + File.separator;
            String fileName = sdPath + ConfigConstants2.ROOT_DIR_NAME + File.separator
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + File.separator + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + System.currentTimeMillis() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

            File file = new File(fileName);
            FileUtils.createOrExistsFile(file);

            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            // replaceAll treats its first argument as a regular expression, and each match becomes
            // a newline before writing.
            writeLog(fileOutputStream, logs.replaceAll(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "\n"));
            fileOutputStream.flush();
            // The stream is closed here because writeLog only flushes its writer and leaves the
            // stream open.
            fileOutputStream.close();
        } catch (Exception exception) {
        }
    }

    /**
     * Used on Android Q and later, where direct path writes to shared storage are restricted. The
     * entry is created under Downloads/ROOT_DIR_NAME/subfolder through MediaStoreUtils. A null uri
     * means nothing is written, and every failure is ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String logs) {
        String subPath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants2.ROOT_DIR_NAME + File.separator
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String displayName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        try {
            Uri uri = MediaStoreUtils.insertDownload(displayName, displayName, subPath, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (uri != null) {
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                Writer writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);
                try {
                    writer.write(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(logs);
                    writer.flush();
                } catch (IOException ignore) {
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the
                        // content-resolver stream beneath it.
                        writer.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    public static DebugLogger getInstance() {
        return Holder.getInstance();
    }

    /**
     * Null text writes nothing. Otherwise it writes a header, the current date, a line separator
     * (the system property, falling back to "\n") and then the text. An unknown encoding name
     * throws UnsupportedEncodingException, which writeFileLog catches.
     */
    private void writeLog(OutputStream outputStream, String text) throws IOException {

        if (text == null) {
            return;
        }
        String newLine = System.getProperty(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (newLine == null) {
            newLine = "\n";
        }
        String encoding = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        Writer writer = new OutputStreamWriter(outputStream, encoding);
        writer.write(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(newLine);

        writer.write(text);
        writer.flush();
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialized, and JVM class
     * initialization makes that happen once, even across threads.
     */
    public static class Holder {
        private static final DebugLogger INSTANCE = new DebugLogger();

        private Holder() {
        }

        public static DebugLogger getInstance() {
            return INSTANCE;
        }
    }

    public static void logToDownloads(DebugLogger debugLogger, String logs) {
        debugLogger.writeToDownloads(logs);
    }

    /**
     * Passes the app id, component name, device model, project name, process name and current
     * debug flag to CrashReportHelper. The callback below does the local logging.
     */
    public void uploadLog(String appId,  String projectName, String processName) {
        CrashReportHelper.initCrashReport(AppHelper.getApplication(),
            appId, DeviceInfoUtils.getComponentName(AppHelper.getApplication()), Build.MODEL,
            projectName, processName, DebugConfig.isDebugEnabled(), new CrashReportHelper.CrashCallback() {
                @Override
                public Map<String, String> onCrashStart(int type, String what, String message, String crash) {
                    // 写入到SD卡
                    if (DebugConfig.isDebugEnabled()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(what).append("\n");
                        builder.append(message).append("\n");
                        builder.append(crash).append("\n");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            logToDownloads(DebugLogger.this, builder.toString());
                        } else {
                            logToFile(DebugLogger.this, builder.toString());
                        }
                    }
                    // Returns null rather than a map of extra crash data.
                    return null;
                }
            });
    }
}
