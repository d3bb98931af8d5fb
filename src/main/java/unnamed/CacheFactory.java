package unnamed;

import android.content.Context;

import java.io.File;

/** The played videos' file cache (ImagePreloader's store; the player drops a failed video's file from it). */
public class CacheFactory {
    private static final String DIR_NAME = "video_cache";

    public static CacheFileStrategy create(Context context) {
        // A new strategy on every call, always over the same video_cache directory name.
        return new CacheFileStrategy(DIR_NAME);
    }

    public static void deleteCache(Context context, String url) {
        CacheFileStrategy cache = create(context);
        // Both the finished file and its partial temp file are removed; either may be absent.
        File file = cache.getResourceFile(new CacheRequest(url));
        if (file.exists()) {
            file.delete();
        }
        File tempFile = cache.getTempFile(new CacheRequest(url));
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }
}
