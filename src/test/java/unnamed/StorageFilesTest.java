package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageFilesTest {

    /** A write or append to an external file that lands (TokenStore appends the device id so) reports success. */
    @Test
    public void aWriteThatLandsReportsSuccess() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(StorageFiles.writeExternalText(context, "ids.txt", "a"));
        assertTrue(StorageFiles.appendExternalText(context, "ids.txt", "b", "\n"));
        assertEquals("ab\n", StorageFiles.readExternalStorageText(context, "ids.txt"));
    }
}
