/*
 * Appends timestamped log entries to one text file in the app's folder under the public Downloads
 * directory, but only while DebugConfig reports debugging as enabled. log hands each entry to
 * writeLog, which queues the work on a single background thread. Entries are therefore written in
 * submission order and never two at once. On Android 10 and later the file is reached through a
 * MediaStore download Uri and rewritten as its old content plus the new entry. On older versions
 * the entry is appended directly, after the file is deleted once it exceeds MAX_LOG_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {

    /**
     * Size cap of 512 * 1024 * 1024 = 536,870,912 bytes; past it, older content is dropped instead
     * of carried over.
     */
    public static final long MAX_LOG_SIZE = 512 * 1024 * 1024L;
    /**
     * Chunk of 524,288 chars used when copying existing log text back on Android 10 and later.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * Built once at class initialization, so the embedded millisecond time stays fixed and every
     * entry of one process run goes to the same file.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Relative folder under Downloads, used only for the MediaStore insert; the older-version
     * branch builds its own absolute path.
     */
    private static final String LOG_DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants2.appDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * the single executor
     */
    private static ExecutorService executor;

    /**
     * log
     *
     * @param tag    tag
     * @param message message
     */
    public static void log(String tag, String message) {
        // When debugging is off the entry is dropped silently and nothing is queued.
        if (DebugConfig.isEnabled()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
        }
    }

    /**
     * write log
     */
    private static void writeLog(final String type, final String tag, final String msg) {
        // Created lazily on first write and then reused; being single-threaded, it keeps the
        // read-copy-write of one entry from overlapping with the next.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Resolves the Uri of the log file in Downloads; when it is null the entry is
                // dropped.
                Uri logFileUri = MediaStoreUtils.insertDownload(logFileName, logFileName, LOG_DIR_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (logFileUri != null) {
                    InputStreamReader is = null;
                    OutputStreamWriter os = null;
                    ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                    try {
                        InputStream inputStream = contentResolver.openInputStream(logFileUri);
                        // Existing content is read back only when available() reports fewer than
                        // MAX_LOG_SIZE bytes; otherwise, or if opening fails, is stays null and
                        // only the new entry is written.
                        if (inputStream != null && inputStream.available() < MAX_LOG_SIZE) {
                            is = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If the output stream cannot be opened, os stays null and the whole write
                        // is skipped.
                        os = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(logFileUri)), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {
                    }
                    if (os != null) {
                        String logInfo = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), type, tag, msg);
                        int len;
                        try {
                            char[] data = new char[BUFFER_SIZE];
                            // copy the existing content back, then append the new entry
                            if (is != null) {
                                // Reads up to BUFFER_SIZE chars per pass; a 1,200,000-char log
                                // takes three passes of 524,288, 524,288 and 151,424 chars.
                                while ((len = is.read(data)) != -1) {
                                    os.write(data, 0, len);
                                }
                            }
                            os.write(logInfo);
                        } catch (IOException ignored) {
                        } finally {
                            try {
                                // os is closed before is; closing flushes the buffered writer, so
                                // the entry only reaches the file at this point.
                                os.close();
                            } catch (IOException ignored) {
                            }
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } else {
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants2.appDirName + File.separator + logFileName);
                // getFileSize returns -1 for a missing or non-regular path, so only an existing
                // file over the cap is deleted and started fresh.
                if (logFile.exists() && getFileSize(logFile) > MAX_LOG_SIZE) {
                    FileUtils.delete(logFile);
                }
                // The final true makes the library append to the file instead of overwriting it.
                FileIOUtils.writeFileFromString(
                        logFile,
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), type, tag, msg),
                        true);
            }
        });
    }

    private static String getTimestamp() {
        long millis = System.currentTimeMillis();
        long nanos = millis;
        // A value with fewer than 13 decimal digits is multiplied by 1000; for example
        // 999,999,999,999 becomes 999,999,999,999,000, while a current 13-digit millisecond time
        // passes through unchanged.
        if (String.valueOf(nanos).length() < 13) {
            nanos = millis * 1000L;
        }
        // A new SimpleDateFormat is created on each call, so no formatter state is shared between
        // calls.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(nanos));
    }

    private static long getFileSize(final File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }
}
