package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheFileProviderTest {

    /** A resource file written once is still there when the same request asks for it again. */
    @Test
    public void aCachedResourceFileIsKeptForItsNextRequest() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        CacheFileProvider provider = new CacheFileProvider();
        CacheRequest request = new CacheRequest("a.mp4");
        try (FileOutputStream out = new FileOutputStream(provider.getResourceFile(request))) {
            out.write(new byte[]{1, 2, 3});
        }
        File file = provider.getResourceFile(request);
        assertTrue(file.exists());
    }
}
