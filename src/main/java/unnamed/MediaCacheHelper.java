/*
 * Configures the shared Universal Image Loader instance and hands out one display-options object
 * that caches in both memory and on disk. initCache must run before ImageLoader.getInstance() is
 * used for loading, because it installs the configuration: an unlimited disk cache whose file
 * names come from a hash of the URL plus an optional suffix, and a downloader that returns null on
 * IOException. After that it passes the cache directory to StorageFiles. hasStoragePermission
 * checks two runtime permissions against the context held by AppContextHolder.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MediaCacheHelper {
    /**
     * Built once when the class loads and shared by every caller of getSettings, so a change here
     * affects every image displayed with these options.
     */
    private static final DisplayImageOptions settings = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * True only when both permissions are granted; the && short-circuits, so the second check is
     * skipped once the first is denied.
     */
    private static boolean hasStoragePermission() {
        long start = System.currentTimeMillis();
        boolean boolean_ = ContextCompat.checkSelfPermission(AppContextHolder.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300039L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return boolean_;
    }

    /**
     * Installs the image loader configuration for the given context and then prepares the cache
     * directory, so it belongs in startup code ahead of any image request.
     */
    public static void initCache(Context context) {
        long start = System.currentTimeMillis();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration
                .Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(((StorageConstants.StoragePaths) null).cacheDir), null, new HashCodeFileNameGenerator(){
                    // Names each cached file from the hash of the URL (super.generate), then
                    // decoded text, then the last path segment when StorageFiles reports it
                    // differs from what getFileExtensionOrPath returns. For a URL ending in
                    // /pic.jpg the segment is pic.jpg; if the helper returns anything non-null
                    // other than pic.jpg, the name is the hash, the decoded text, then pic.jpg.
                    @Override
                    public String generate(String url) {
                        long start = System.currentTimeMillis();
                        String string;
                        // url == null is tested first so neither Uri.parse nor the hash ever sees
                        // null; null or empty URLs get the decoded constant instead of a hashed
                        // name.
                        if (url == null || TextUtils.isEmpty(url)){
                            string = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716185300038L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return string;
                        }
                        String suffix = null;
                        // getLastPathSegment gives null for a URL with no path, which leaves
                        // suffix null and takes the hash-only branch.
                        String segment = Uri.parse(url).getLastPathSegment();
                        if (segment != null) {
                            String separatorLess = StorageFiles.getFileExtensionOrPath(segment);
                            // A segment for which the helper returns itself unchanged, or null, is
                            // not used as a suffix.
                            if (separatorLess != null && !separatorLess.equals(segment)) {
                                suffix = segment;
                            }
                        }
                        // No usable segment, so the name is only the hash followed by the decoded
                        // text.
                        if (suffix == null) {
                            string = super.generate(url)+StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716185300038L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return string;
                        }

                        string = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716185300038L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        return string;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context){
                    // Swallows IOException from the base downloader and returns null, so a failed
                    // fetch reaches the image loader as a null stream rather than as an exception.
                    @Override
                    public InputStream getStream(String uri, Object extra) throws IOException {
                        long start = System.currentTimeMillis();
                        try {
                            InputStream response = super.getStream(uri, extra);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716185300038L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return response;
                        }catch (IOException e){
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716185300038L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return null;
                        }
                    }
                })
                .build());

        // Runs only after the loader is configured, and passes the same cacheDir path used for the
        // disk cache above to createDirAndMarkerFile.
        StorageFiles.createDirAndMarkerFile(((StorageConstants.StoragePaths) null).cacheDir);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300039L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the shared options instance itself, so every display call gets the same in-memory
     * and on-disk caching settings.
     */
    public static DisplayImageOptions getSettings() {
        long start = System.currentTimeMillis();
        DisplayImageOptions response = settings;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300039L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }
}
