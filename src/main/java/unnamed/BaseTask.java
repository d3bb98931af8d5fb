package unnamed;

import java.io.File;

/** A job on a file that may be retried when it fails. */
public abstract class BaseTask {

    /**
     * Null until setFile is called; a later call replaces it.
     */
    protected File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract void execute() throws Exception;

    /** Whether the job may run again after a failure. */
    public abstract boolean canRetry() throws Exception;
}
