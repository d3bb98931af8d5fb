/*
 * Fails the task with FileNotFoundException when the file is not a valid archive package, and
 * declares that failure not retryable.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileCheckTask extends BaseTask {


    @Override
    public void execute() throws Exception {
        if (!AppUtils3.isArchivePackageValid(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean canRetry() throws Exception {
        return false;
    }
}
