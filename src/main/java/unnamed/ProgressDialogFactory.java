/*
 * Creates a ProgressDialog with cancelling turned off, so the back key cannot dismiss it and the
 * caller must dismiss it in code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog pd;
        long startTime = System.currentTimeMillis();
        pd = new ProgressDialog(context);
        pd.setCancelable(false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185300011L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pd;
    }
}
