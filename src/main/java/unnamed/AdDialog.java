/*
 * A Dialog whose content view is inflated once in the constructor and installed in onCreate, so
 * callers can reach child views through getContentView before the dialog is shown. It records when
 * onStop has run, and it catches exceptions from show and dismiss so they never reach the caller;
 * show logs the message only in debug builds.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * 记录自身是否已停止的 Dialog
 */
public class AdDialog extends Dialog {
    public View contentView;
    private boolean stopped;
    private int layoutResId;

    public AdDialog(Activity activity, int layout) {
        this(activity, R.style.customDialog, layout);
    }

    public AdDialog(Activity activity, int theme, int layout) {
        super(activity, theme);
        layoutResId = layout;
        // Inflated with no parent, so the view exists and can be filled in before onCreate calls
        // setContentView.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    @Override
    public void dismiss() {
        // Any exception thrown by super.dismiss is discarded.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never reset, so once true it stays true for this instance.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                LogWriter.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}), e.getMessage());
            }
        }
    }
}
