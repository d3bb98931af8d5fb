/*
 * Maps a request URL to a file inside a named subdirectory of the app cache, using external cache
 * storage when it exists and internal cache otherwise. Each resource or temp lookup first queues a
 * background sweep that deletes the other plain files in that directory, then creates the
 * directory and returns a file handle named from the URL.
 */
package unnamed;

import java.io.File;

/**
 * 文件缓存
 * - clearOldFiles
 */
public class CacheFileStrategy extends CacheStrategy {

    private final String dirName;

    public CacheFileStrategy(String dirName) {
        this.dirName = dirName;
    }

    // 返回目录，不返回文件
    private File clearOldFiles(final String currentKey) {
        final File dir = getCacheFile(dirName);
        TaskExecutor3.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        // 删除所有不匹配 currentKey 的旧文件
                        if (!f.isDirectory() && !f.getName().equals(currentKey)) {
                            f.delete();
                        }
                    }
                }
            }
        });
        return dir;
    }

    public static String getResourceKey(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    public static File getCacheFile(String dirName){
        // getExternalCacheDir returns null when shared storage is unavailable, hence the internal
        // fallback; no directory is created here.
        File cacheDir = AppHelper.getApplication().getExternalCacheDir();
        if(cacheDir == null) cacheDir = AppHelper.getApplication().getCacheDir();
        String filePath = cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return new File(filePath, dirName);
    }

    public static String getTempName(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    @Override
    public File getResourceFile(CacheRequest request) {
        File dir = clearOldFiles(getResourceKey(request.getUrl()));
        // The sweep never creates the directory, so mkdirs is needed before the file can be
        // written; the file itself is not created.
        dir.mkdirs();
        File file = new File(dir, getResourceKey(request.getUrl()));
        return file;
    }

    @Override
    public File getTempFile(CacheRequest request) {
        // 清理目录中的其他文件
        File temp = clearOldFiles(getTempName(request.getUrl()));
        temp.mkdirs();
        return new File(temp, getTempName(request.getUrl()));
    }

}
