/*
 * Resolves the app's channel identifier and caches it in a static field for later calls.
 * getChannel first asks ChannelReader, then uses a name found by scanning the installed APK's zip
 * entries, and finally, if the result is not an integer, a debug store value or the default
 * channel. saveChannel writes an integer channel to the default SharedPreferences under a decoded
 * key, and getChannel never reads that stored value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    /**
     * Cached result of getChannel; once it is non-empty, every later call returns it without
     * rechecking any source.
     */
    public static String channel;
    private static final String channelPrefKey= StringDecoder.decode(new byte[]{},new byte[]{});

    private static int defaultChannel = AppConfig.DEFAULT_CHANNEL;
    public static void saveChannel(Context context, int ch){
        // -1 means no channel was given, so the default channel is stored in its place.
        if(ch == -1) {
            putChannelId(context,defaultChannel);
        } else {
            putChannelId(context,ch);
        }
    }
    public static String getChannel(Context context) {
        if(!TextUtils.isEmpty(channel))
            return channel;
        channel = ChannelReader.getChannel(context);
        if(TextUtils.isEmpty(channel)) {
            // readChannelFromApk always leaves channelEntryName non-null, so later calls skip the
            // zip scan.
            if(channelEntryName == null)
                readChannelFromApk(context);
            // split takes a regular expression; a name without the separator gives one element,
            // which leaves channel empty and leads to the fallback below.
            String[] res = channelEntryName.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            channel = "";
            if(res.length>=2) {
                channel = res[1];
            }
        }
        try{
            // Only whether the parse succeeds matters; an empty or non-numeric channel throws and
            // leads to the fallback.
            Integer.parseInt(channel);
        } catch(Exception e){
            if(DebugConfig.isEnabled()) {
                // In debug mode a stored value replaces the channel and is returned without a
                // numeric check.
                channel = MediaStoreKvStore.getInstance().getString(StringDecoder.decode(new byte[]{},new byte[]{}),"");
            }

            if(TextUtils.isEmpty(channel))  {
                channel = String.valueOf(defaultChannel);
            }
        }

        return channel;

    }

    private static int loadChannelId(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(channelPrefKey,defaultChannel);
    }
    private static void putChannelId(Context ctx,int channel) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putInt(channelPrefKey,channel);
        editor.apply();
    }
    private static String channelEntryName;
    private static synchronized void readChannelFromApk(Context ctx) {
        String apkFile = ctx.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String searchFor = StringDecoder.decode(new byte[]{},new byte[]{});
        try {
            zipFile = new ZipFile(apkFile);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // An entry containing the marker ends the scan through the catch below, and any
                // match already recorded is kept.
                if (entryName.contains(StringDecoder.decode(new byte[]{},new byte[]{})))
                    throw new Exception(StringDecoder.decode(new byte[]{},new byte[]{}));
                // Each matching entry overwrites the previous one, so the last match in zip order
                // wins.
                if (entryName.startsWith(searchFor)) {
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty name marks the scan as done and keeps the split in getChannel from failing
            // on null.
            if(channelEntryName==null)
                channelEntryName = "";
        }
    }
}
