/*
 * Maps each cache request to a file named from its key, inside a subdirectory of the app's
 * external cache directory, or of the internal cache directory when external storage is
 * unavailable. Both overridden methods resolve that root the same way getCacheDirectory does. If
 * getCacheDirectory differs from the directory just built, they delete it. They then create the
 * subdirectory with mkdirs and return the file path without creating the file. The context comes
 * from the PlayerManager singleton, so PlayerManager must already hold a context before either
 * method is called.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends CacheStrategy {

    // Clears getCacheDirectory() before handing out a file, unless that is the directory the file is in
    @Override
    public File getResourceFile(CacheRequest request) {
        Context context = PlayerManager.getInstance().getContext();
        // getExternalCacheDir returns null when external storage is not available, which is why
        // the internal cache directory is the fallback.
        File rootDirectory = context.getExternalCacheDir();
        if (rootDirectory == null) {
            rootDirectory = context.getCacheDir();
        }
        File videoCacheDirectory = new File(rootDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!getCacheDirectory().equals(videoCacheDirectory)) {
            FileHelper.deleteRecursively(getCacheDirectory().getAbsolutePath());
        }
        // mkdirs runs after any deletion so the returned file's parent exists; its boolean result
        // is ignored, so a failed creation only shows up when the caller writes the file.
        videoCacheDirectory.mkdirs();
        // Only the path is built here; the file itself is neither created nor checked for
        // existence.
        return new File(videoCacheDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey());
    }

    @Override
    public File getTempFile(CacheRequest request) {
        Context context = PlayerManager.getInstance().getContext();
        File rootDirectory = context.getExternalCacheDir();
        if (rootDirectory == null) {
            rootDirectory = context.getCacheDir();
        }
        File videoCacheDirectory = new File(rootDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!getCacheDirectory().equals(videoCacheDirectory)) {
            FileHelper.deleteRecursively(getCacheDirectory().getAbsolutePath());
        }
        videoCacheDirectory.mkdirs();
        return new File(videoCacheDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getKey());
    }

    /**
     * Recomputed on every call rather than stored, so it follows whichever root directory is
     * available at that moment.
     */
    private File getCacheDirectory() {
        Context context = PlayerManager.getInstance().getContext();
        File rootDirectory = context.getExternalCacheDir();
        if (rootDirectory == null) {
            rootDirectory = context.getCacheDir();
        }
        return new File(rootDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
