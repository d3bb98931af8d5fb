/*
 * Measures, formats and clears the app's file and image caches. getCacheSize walks one subfolder
 * of the cache directory recursively and formats the byte total in steps of 1024. clearCacheDir
 * deletes that same folder. The two Glide methods clear the image library's disk and memory caches
 * under different thread rules. No state is shared; each method takes the Application and reports
 * failure through false or a fallback string instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理类
 */
public class CacheManager {

    /**
     * Sums file lengths depth-first. A path that is not a directory lists as null and counts as 0,
     * even if it is a file. If an exception occurs mid-walk, the partial sum found so far is
     * returned.
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (null != fileList) {
                for (File aFileList : fileList) {
                    if (aFileList.isDirectory()) {
                        size = size + getFolderSize(aFileList);
                    } else {
                        size = size + aFileList.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Deletes children depth-first, each with isDeleteRoot true, then removes the root only once
     * it is empty. Returns true whenever no exception occurs, even if some deletions quietly
     * failed.
     */
    private boolean deleteFolder(String folderPath, boolean isDeleteRoot) {

        try {
            File root = new File(folderPath);
            if (root.isDirectory()) {
                //删除根目录下所有文件及文件夹
                File[] files = root.listFiles();
                for (File aFile : files) {
                    deleteFolder(aFile.getAbsolutePath(),true);
                }
            }
            if (isDeleteRoot) {//删除根目录
                if(!root.isDirectory()){
                    root.delete();//非文件夹子目录
                }else if(root.listFiles().length==0){
                    root.delete();//文件夹为空才能删除
                }
            }
            return true;
        } catch (Exception e) {//异常
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 格式化单位
     */
    private static String formatSize(double size) {
        // Example: 512 gives 0.5 KB, which is below 1, so the result is "512.0" plus the first
        // suffix; 1536 gives "1.50". Rounding mode 4 is ROUND_HALF_UP.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the short decimal form; the last branch passes the
            // double directly instead.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application context) {
        try {
            // Built from the same two segments as clearCacheDir, so both methods must change
            // together to refer to the same folder.
            File file = new File(context.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatSize(getFolderSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the path or formatting fails, since getFolderSize catches its
        // own errors.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 清除缓存
     */
    public boolean clearDiskCache2(Application context) {
        try {
            // On the main thread the cleanup runs in a new thread, and true is returned before it
            // finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {      //如果在UI线程，在子线程进行清理操作
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {        //不是在UI线程，就在当前线程进行清理操作
                Glide.get(context).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除缓存
     */
    public boolean clearMemoryCache(Application context) {
        try {
            // On any other thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }


    /**
     * 清除缓存目录
     */
    public boolean clearCacheDir(Application context) {
        // isDeleteRoot is true, so the folder itself also goes once it is empty.
        return deleteFolder(context.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{}),true);
    }

}
