/*
 * Looks up a string value stored under a key in three places: the clipboard, a content provider
 * row, and a text file in external storage. The clipboard and provider lookups hold no state: each
 * parses one key-separator-value text and returns the value only when the key matches, else an
 * empty string. getOrFetchValue keeps its first result in a volatile static field guarded by
 * double-checked locking, and when the file has no entry it falls back to the Android ID and
 * appends it to the file so later runs find it there.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenStore {

    /**
     * Decoded once at class load and shared by every method; separator is passed to String.split,
     * so it is read as a regular expression.
     */
    private final static String separator;
    private final static String storeKey;
    /**
     * volatile so a value set inside the synchronized block is seen by threads doing the unlocked
     * first check.
     */
    private volatile static String cachedValue;

    static {
        separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String readClipboard(Context context, String needKey) {
        long currentTimeMillis = System.currentTimeMillis();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm != null && cm.hasPrimaryClip()) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    String textStr = text.toString();
                    // split drops trailing empty parts, so a key and separator with no value gives
                    // one part and is rejected; text with two separators gives three parts and is
                    // rejected too.
                    String[] split = textStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split != null && split.length == 2) {
                        String key = split[0];
                        if (!TextUtils.isEmpty(key)) {
                            if (key.equals(needKey)) {
                                String value = split[1];
                                long cost = System.currentTimeMillis() - currentTimeMillis;
                                if (cost > 1716185300053L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return value;
                            }
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1716185300053L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty string, not null, covers no clip, no text, a wrong shape or a different key.
        return "";

    }

    public static String queryProvider(Context context, String needKey) {
        //read from content provider
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentResolver contentResolver = context.getContentResolver();
        Uri providerUri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        String value = "";
        try {
            cursor = contentResolver.query(providerUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is missing, and a null cell makes
                // split throw; both are caught below, so the method returns "" instead.
                String columnValue = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] split = columnValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split != null && split.length == 2) {
                    String key = split[0];
                    if (!TextUtils.isEmpty(key)) {
                        if (key.equals(needKey)) {
                            value = split[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1716185300053L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return value;
    }

    public static String getOrFetchValue(Context mContext, String needKey) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cachedValue == null) {
            try {
                synchronized (TokenStore.class) {
                    if (cachedValue == null) {
                        // Appending the separator makes the key match only as a whole field, so
                        // key "ab" does not match a stored line keyed "abc"; needKey goes into the
                        // pattern unescaped, so regex metacharacters in it act as pattern syntax.
                        needKey = needKey + separator;
                        String readTextFormSDCard = StorageFiles.readExternalStorageTextTimed(mContext, storeKey);
                        Pattern patten = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + needKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher m = patten.matcher(readTextFormSDCard);

                        if (m.find()) {
                            String group = m.group();
                            if (!TextUtils.isEmpty(group)) {
                                // Newlines are stripped so the value carries no line end; a stored
                                // line is key, separator, value, so index 1 is the value.
                                String[] values = group.replace("\n", "").split(separator);
                                if (values.length >= 2)
                                    cachedValue = values[1];
                            }
                        }
                        // An empty or absent match falls back to the Android ID; the appended line
                        // has the same key-separator-value shape the pattern reads.
                        if (TextUtils.isEmpty(cachedValue)) {
                            //保存androidId
                            cachedValue = DeviceInfo.getAndroidId(mContext);
                            // Only a non-empty ID is written; an empty one is still cached and,
                            // being non-null, returned by later calls without rereading, while a
                            // null ID leaves the cache unset so later calls retry.
                            if (!TextUtils.isEmpty(cachedValue)) {
                                StorageFiles.appendExternalText(mContext, storeKey, needKey + cachedValue, "\n");
                            }

                        }
                    }
                }
            } catch (Throwable e) {
                // Failures reach the caller unchanged; cachedValue keeps whatever was set before
                // the throw.
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1716185300053L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1716185300053L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedValue;
    }
}
