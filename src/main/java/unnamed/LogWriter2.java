/*
 * Writes log messages to dated files under a directory on external storage, filtered by tag and,
 * for timings, by a cost threshold. logIfSlow and logJson skip tags whose extracted segment is in
 * blockedKeys. They build a message only when DebugConfig is enabled and pass it to logAsync or
 * logMessage. Both feed writeLogAsync, which on a background thread names a file from the combined
 * tag and time of day and gets the day's directory from createLogDir. It then writes the message
 * with FileHelper. Each createLogDir call also prunes older entries of the log root.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter2
{
    /**
     * Inclusive lower bound for the cost read in logIfSlow: a cost of 499 is skipped, 500 is
     * logged.
     */
    public static final int threshold = 500;

    /**
     * Filled once by the static block below and only read afterwards.
     */
    private static final Set<String> blockedKeys =
        new HashSet<>();

    static
    {
        blockedKeys.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        blockedKeys.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        blockedKeys.add(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    private LogWriter2() {}

    /**
     * Both public write methods pass key as the category tag and differ only in the decoded tag
     * they prepend; neither blocks the caller.
     */
    public void logMessage(final String key, final String message)
    {
        writeLogAsync(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
            key,
            message);
    }

    public void logAsync(String key, String message)
    {
        writeLogAsync(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
            key,
            message);
    }

    /**
     * Returns the text from six characters past the first marker up to the second, or null when
     * either marker is absent; if the second marker begins before that point, substring throws
     * StringIndexOutOfBoundsException.
     */
    private String extractTag(final String categoryTag)
    {
        int start = categoryTag.indexOf(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

        int end = categoryTag.indexOf(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

        if (start == -1 || end == -1)
        {
            return null;
        }

        return categoryTag.substring(
            start + 6,
            end);
    }

    public static LogWriter2 getInstance()
    {
        return LogWriterHolder.getInstance();
    }

    /**
     * Logs only when the tag passes blockedKeys, the cost reaches threshold and debug output is
     * on; optInt gives 0 for a missing or non-numeric field, so such metadata is never logged.
     */
    public void logIfSlow(final String tag, final String taskName,
        final JSONObject metadata)
    {
        if (blockedKeys.contains(extractTag(tag)))
        {
            return;
        }

        final int costMs = metadata.optInt(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

        if (costMs >= threshold)
        {
            if (DebugConfig.isEnabled())
            {
                final String logMsg = String.format(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    tag,
                    taskName,
                    costMs);

                logAsync(tag,
                    logMsg);
            }
        }
    }

    /**
     * Same tag filter as logIfSlow but with no cost check; the whole metadata object is serialized
     * into the message.
     */
    public void logJson(String tag, final String title, final JSONObject metadata)
    {
        if (blockedKeys.contains(extractTag(tag)))
        {
            return;
        }

        if (DebugConfig.isEnabled())
        {
            final String logMsg = String.format(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                tag,
                title,
                metadata.toString());

            logMessage(tag,
                logMsg);
        }
    }

    /**
     * Returns the absolute path of the day's subdirectory, or null when the log root cannot be
     * listed; pruning runs before that subdirectory is created, so three old entries plus a new
     * day folder leave four.
     */
    private String createLogDir(final String date)
    {
        final String appDir = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

        final String logFilePath = String.format(appDir,
            Environment.getExternalStorageDirectory());

        final File temp = new File(logFilePath);
        if (!temp.exists())
        {
            temp.mkdirs();
        }

        final File[] files = temp.listFiles();

        if (files == null) { return null;}

        // Oldest first, so all but the three newest entries get deleted below
        Arrays.sort(files,
            new Comparator<File>()
            {
                @Override
                public int compare(final File file, final File other)
                {
                    // Uses the sign of the long difference instead of casting it to int, which
                    // could overflow for timestamps far apart.
                    final long diff = file.lastModified() - other.lastModified();
                    if (diff > 0)
                    { return 1;}
                    else if (diff == 0)
                    { return 0;}
                    else
                    { return -1;}
                }
            });

        final int length = files.length;
        // Example: five entries give numDelt 2, so files[0] and files[1], the two oldest, are
        // deleted.
        if (length > 3)
        {
            final int numDelt = length - 3;
            for (int i = 0; i < numDelt; i++)
            {
                FileHelper.deleteFile(files[i].getAbsolutePath());
            }
        }

        final String dirPath = logFilePath + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + date;

        File tempDir = new File(dirPath);
        if (!tempDir.exists())
        {
            if (tempDir.mkdirs())
            {
                return tempDir.getAbsolutePath();
            }
            else
            {
                return tempDir.getAbsolutePath();
            }
        }
        return tempDir.getAbsolutePath();
    }

    /**
     * Returns tag, a decoded separator and either the segment five characters past the first
     * marker up to the second, or the whole categoryTag when a marker is missing.
     */
    private String combineTag(final String tag, final String categoryTag)
    {
        final int start = categoryTag.indexOf(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

        final int end = categoryTag.indexOf(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

        final String newTag;
        if (start != -1 && end != -1)
        {
            newTag = categoryTag.substring(
                start + 5,
                end);
        }
        else
        {
            newTag = categoryTag;
        }

        return tag + StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + newTag;
    }

    /**
     * Rewrites the name with a decoded regular expression before it becomes part of a file path.
     */
    private String sanitizeFileName(final String fileName)
    {
        return fileName.replaceAll(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    private void writeLogAsync(final String tag, final String categoryTag, final String msg)
    {
        // Each call starts its own cached thread pool, so callers return at once and concurrent
        // writes are not ordered with respect to each other.
        final ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                final String logKey = combineTag(tag,
                    categoryTag);

                // The day comes from Clock, while the time of day in the file name comes from
                // System.currentTimeMillis.
                final Date now = new Date(Clock.getInstance().currentTimeMillis());
                final String currentDay = DateUtils2.formatDate(now,
                    DateStyle.YYYY_MM_DD);

                final String logPath = createLogDir(currentDay);

                // When the log root cannot be listed, the message is dropped.
                if (logPath == null) { return;}

                final Date date = new Date(System.currentTimeMillis());

                final String newMsg = String.format(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    logKey,
                    DateUtils2.formatDate(date,
                        DateStyle.HH_MM_SS_MERGE));

                final String filePathFormat = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

                // The name holds only the combined tag and formatted time, so writes whose tag and
                // formatted time match resolve to the same path.
                final String filePath = String.format(filePathFormat,
                    logPath,
                    sanitizeFileName(newMsg));

                FileHelper.writeFile(filePath,
                    msg,
                    false);
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is created once, when this class is first initialized.
     */
    public static class LogWriterHolder
    {
        private static final LogWriter2 INSTANCE = new LogWriter2();

        private LogWriterHolder() {}

        public static LogWriter2 getInstance()
        {
            return INSTANCE;
        }
    }
}
