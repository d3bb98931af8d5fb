/*
 * Finds and creates MediaStore rows in the shared Downloads and Images collections on Android Q or
 * later, using the application's ContentResolver from AppHelper. Each lookup queries its
 * collection, reads column 0 of the first row as a row id, and appends that id to the collection
 * URI. The insert methods return that existing URI when a row matches and insert new values only
 * when none does. deleteDownload is built on findDownload.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers must check the version first.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUtils {
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns null when the cursor is null or has no rows.
     */
    public static Uri findImage(String displayName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri contentUri = IMAGES_URI;
        Cursor cursor = resolver.query(contentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        Uri uri = null;
        // moveToFirst is false on an empty cursor, which leaves uri null; when several rows match,
        // only the first is used.
        if (cursor != null && cursor.moveToFirst()) {
            // Column 0 is taken as the row id. For example, id 42 yields the images content URI
            // with /42 appended.
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(contentUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Looks up a matching download first and, if none exists, inserts a row built from the four
     * arguments. The result is the existing URI, the new one, or whatever resolver.insert returns
     * on failure.
     */
    public static Uri insertDownload(String fileName, String fileSize, String mimeType, String authority) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri contentUri = DOWNLOADS_URI;
        Cursor cursor = resolver.query(contentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(contentUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // Returning the found row avoids inserting a duplicate entry.
        if (uri != null) {
            return uri;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authority);
        return resolver.insert(DOWNLOADS_URI, values);
    }

    /**
     * Lookup-only version of insertDownload; returns null when nothing matches.
     */
    public static Uri findDownload(String fileName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri contentUri = DOWNLOADS_URI;
        Cursor cursor = resolver.query(contentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(contentUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Works like insertDownload against the Images collection, except that the fourth value is a
     * fixed decoded string instead of a parameter.
     */
    public static Uri insertImage(String fileName, String fileSize, String mimeType) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri contentUri = IMAGES_URI;
        Cursor cursor = resolver.query(contentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(contentUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(contentUri, values);
    }

    /**
     * Does nothing when findDownload finds no row; otherwise it deletes that single row through
     * its id URI.
     */
    public static void deleteDownload(String fileName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri uri = findDownload(fileName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }
}
