/*
 * Appends text lines to a log file, doing the disk work off the caller's thread. The constructor
 * fixes the file name once, substituting a decoded default when none is given. appendLine then
 * queues an IO task that looks up the Application from ServiceRegistry, resolves the file through
 * StorageFiles, deletes it once it has grown past the size limit, and appends the line. The caller
 * gets no result or error back, and the task's callbacks do nothing beyond timing.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogWriter {

    private static final String CONSTANT_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    /** 文件大小限制为256MB。 */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 256;

    private final String fileName;

    /**
     * A null name and an empty name both select the decoded default name.
     */
    public FileLogWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor through which the anonymous task reads fileName of the enclosing writer.
     */
    public static String getFileName(FileLogWriter fileLogWriter) {
      long currentTimeMillis = System.currentTimeMillis();
      String fileLogWriterFileName = fileLogWriter.fileName;
      long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
      if (currentTimeMills > 1716185300056L) {
        System.out.println(currentTimeMills + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return fileLogWriterFileName;
    }

    public void appendLine(final String content) {
        long currentTimeMillis = System.currentTimeMillis();
        // The write runs as a ThreadUtils IO task, so appendLine returns without waiting for the
        // line to reach disk.
        ThreadUtils.executeByIo(
                new ThreadUtils.Task<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        long currentTimeMillis = System.currentTimeMillis();
                        Application application =
                                ServiceRegistry.get(AppInfo.class).getApplication();
                        // Without an Application no directory can be resolved, so this line is
                        // dropped without any report.
                        if (application == null) {
                            long currentTimeMills =
                                    (System.currentTimeMillis() - currentTimeMillis);
                            if (currentTimeMills > 1716185300056L) {
                                System.out.println(currentTimeMills
                                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return null;
                        }
                        File file =
                                new File(
                                        StorageFiles.getExternalFilesDirOrFallback(
                                                application,
                                                StringDecoder.decode(new byte[] {}, new byte[] {})),
                                        getFileName(FileLogWriter.this));
                        // 如果文件大小大于限额，删除文件。
                        long fileSize = StorageFiles.getFileSize(file);
                        // The size is checked before writing, so the file can pass the limit by
                        // one line. For example, at 268,435,457 bytes the next call deletes the
                        // whole file, and its line starts a fresh one.
                        if (file.exists() && fileSize > MAX_FILE_SIZE) {
                            StorageFiles.deleteFile(file.getPath());
                        }
                        // Appending keeps earlier lines. The newline is added here, so content
                        // that already ends with one leaves a blank line.
                        FileIOUtils.writeFileFromString(file, content + "\n", true);
                        long currentTimeMills =
                                (System.currentTimeMillis() - currentTimeMillis);
                        if (currentTimeMills > 1716185300056L) {
                            System.out.println(
                                    currentTimeMills
                                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return null;
                    }

                    // onSuccess, onCancel and onFail only run the timing check, so a failed write
                    // is not reported anywhere.
                    @Override
                    public void onSuccess(Object result) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMills =
                                (System.currentTimeMillis() - currentTimeMillis);
                        if (currentTimeMills > 1716185300056L) {
                            System.out.println(
                                    currentTimeMills
                                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMills =
                                (System.currentTimeMillis() - currentTimeMillis);
                        if (currentTimeMills > 1716185300056L) {
                            System.out.println(currentTimeMills
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMills =
                                (System.currentTimeMillis() - currentTimeMillis);
                        if (currentTimeMills > 1716185300056L) {
                            System.out.println(currentTimeMills
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185300056L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
