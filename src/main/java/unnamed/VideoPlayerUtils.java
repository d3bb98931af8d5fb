/*
 * Static helpers for the video player library. They give readable labels for two sets of integer
 * state codes, turn a Uri into a path through the ContentResolver, and read private fields of
 * VideoView, ControlWrapper and the global VideoViewConfig by reflection. They also detach a view
 * from a FrameLayout parent. The class holds no state, and its private constructor keeps it from
 * being instantiated.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class VideoPlayerUtils {

    private VideoPlayerUtils() {
    }

    /**
     * Codes 1 to 4, 6, 7 and -1 each get their own label; 0, 5 and every other value share the
     * default label, and the chosen label is inserted into a format string.
     */
    public static String getStateName(int state) {
        String s;
        switch (state) {
            case 1:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case -1:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * Only 11 and 12 have their own labels; every other code gets the default one before
     * formatting.
     */
    public static String getPlayerStateName(int state) {
        String s;
        switch (state) {
            case 11:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri whose scheme equals this fixed string is returned as its string form without
        // querying the ContentResolver.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        }
        String path = null;
        String[] projection = new String[]{};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // Only the first row is read, and the cursor is closed right after the single column
            // value is taken.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    public static Object getVideoViewField(VideoView videoView) {
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones; any failure, including a missing field, prints the stack trace and
            // returns null.
            Field field = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            return field.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getVideoViewFromControl(ControlWrapper controlWrapper) {
        try {
            // Reads the player object held by the ControlWrapper and, only when it is a VideoView,
            // returns the field that getVideoViewField reads from it; any other value gives null.
            Field field = controlWrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Object videoView = field.get(controlWrapper);
            if (videoView instanceof VideoView) {
                return getVideoViewField((VideoView) videoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getConfigField() {
        // Reads a private field from the shared config held by VideoViewManager; a lookup or
        // access failure returns null.
        VideoViewConfig videoViewConfig = VideoViewManager.getConfig();
        try {
            Field field = videoViewConfig.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            return field.get(videoViewConfig);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        // Only a FrameLayout parent is handled; a view inside any other kind of parent stays
        // attached.
        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(view);
        }
    }
}
