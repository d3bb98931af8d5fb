package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog put over a reward or full-screen ad so that the back key reaches AdSlotController's key listener.
 */
public class BackKeyDialog extends Dialog {
    /**
     * Adds nothing to Dialog; the caller supplies content and the key listener.
     */
    public BackKeyDialog(Context context) {
        super(context);
    }
}
