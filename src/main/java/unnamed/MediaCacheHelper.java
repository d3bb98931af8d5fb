package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MediaCacheHelper {
    private static final ImageDisplayOptions settings = new ImageDisplayOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private static boolean hasStoragePermission() {
        long start = System.currentTimeMillis();
        boolean boolean_ = ContextCompat.checkSelfPermission(AppContextHolder.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(),StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300039L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return boolean_;
    }

    public static void initCache(Context context) {
        long start = System.currentTimeMillis();
        ImageLoader.getInstance().init(new ImageConfigBuilder
                .Builder(context)
                .diskCache(new FileDiskCache(new File(((StorageConstants.StoragePaths) null).path), null, new FileNameGenerator(){
                    @Override
                    public String generate(String url) {
                        long start = System.currentTimeMillis();
                        String string;
                        if (url == null || TextUtils.isEmpty(url)){
                            string = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716185300038L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return string;
                        }
                        String suffix = null;
                        String segment = Uri.parse(url).getLastPathSegment();
                        if (segment != null) {
                            String separatorLess = FileUtils2.getFileExtensionOrPath(segment);
                            if (separatorLess != null && !separatorLess.equals(segment)) {
                                suffix = segment;
                            }
                        }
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
                .imageDownloader(new ContextStreamDownloader(context){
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

        FileUtils2.createDirAndMarkerFile(((StorageConstants.StoragePaths) null).path);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300039L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static ImageDisplayOptions getSettings() {
        long start = System.currentTimeMillis();
        ImageDisplayOptions response = settings;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300039L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }
}
