package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** A yes/no dialog: a title, a message, and what each button does. */
public class ConfirmDialog {

    private final Activity activity;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // Shows no dialog over an activity that is finishing, since its window may already be
        // going.
        if (activity.isFinishing()) {
            return;
        }
        // Uses the platform's OK and Cancel labels, so they follow the device language.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Either action may be null; the button then only closes the dialog.
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
