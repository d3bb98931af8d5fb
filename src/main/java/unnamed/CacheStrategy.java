package unnamed;

import java.io.File;

/** Where a cached request's file and its temporary file live. */
public abstract class CacheStrategy {
    public abstract File getResourceFile(CacheRequest request);

    /**
     * Kept apart from the resource file; CacheFactory deletes both for a URL.
     */
    public abstract File getTempFile(CacheRequest request);
}
