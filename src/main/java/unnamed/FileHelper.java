package unnamed;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

public final class FileHelper {
    private FileHelper() {
    }

    public static boolean deleteFile(String path) {
        // Both deletes call the same FileUtils.delete, which also removes a directory's contents.
        // Each returns false on failure.
        return FileUtils.delete(path);
    }

    public static boolean deleteRecursively(String path) {
        return FileUtils.delete(path);
    }

    public static boolean writeFile(String path, String content, boolean append) {
        // With append false the file is overwritten. Returns false if the write fails.
        return FileIOUtils.writeFileFromString(path, content, append);
    }
}
