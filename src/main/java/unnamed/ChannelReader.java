/*
 * Finds a numeric channel string for the running app and caches it in static fields. getChannel
 * first takes any non-empty value from ApkInfoReader. Failing that, it scans the installed APK,
 * opened as a zip from the application's sourceDir, for an entry whose name starts with a decoded
 * key. It splits that name with a decoded separator and keeps the second piece only when it parses
 * as an integer. The entry name is cached apart from the channel, so a later call with an empty
 * channel repeats only the ApkInfoReader lookup, not the scan.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cached result shared by all callers; a non-empty value makes getChannel return at once,
     * while an empty value leaves it recomputed on the next call.
     */
    public static String channel;
    /**
     * Name of the matching APK entry; null means the scan has not run yet, and an empty string
     * means it ran and found nothing or failed.
     */
    private static String channelEntryName;
    private static synchronized void loadChannelEntry(Context context) {
        long stime = System.currentTimeMillis();
        ApplicationInfo ai = context.getApplicationInfo();
        String sourceDir = ai.sourceDir;
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<?> entries = apkZip.entries();
            // Every entry is checked, so when several names start with the key, the last one in
            // the zip's order wins.
            while (entries.hasMoreElements()) {
                String entryName = ((ZipEntry) entries.nextElement()).getName();
                if (entryName.startsWith(key)) {
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after an IOException, so a failed open still marks the scan as done and
            // later calls do not retry it.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
            long etime = System.currentTimeMillis();
            long costTime = etime - stime;
            if (costTime > 1716185299425L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long stime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String tmp = channel;
            long etime = System.currentTimeMillis();
            long costTime = etime - stime;
            if (costTime > 1716185299424L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }

        channel = ApkInfoReader.getApkFileValueOrNull(context);
        if (TextUtils.isEmpty(channel)) {

            // This null check sits outside the synchronized method, so two first callers may both
            // scan; each writes the same result.
            if (channelEntryName == null) {
                loadChannelEntry(context);
            }

            String[] channelEntryStrs = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            channel = "";
            // An empty entry name splits to a single empty piece, so channel stays empty; with
            // pieces a, 42, b the second, 42, is chosen.
            if (channelEntryStrs.length >= 2) {
                channel = channelEntryStrs[1];
            }
            try {
                // Only numeric values survive: 42 is kept, while abc or an empty string throws and
                // resets channel to empty. A value from ApkInfoReader skips this check.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        String tmp = channel;
        long etime = System.currentTimeMillis();
        long costTime = etime - stime;
        if (costTime > 1716185299425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }
}
