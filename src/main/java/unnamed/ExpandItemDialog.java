/*
 * A Dialog that keeps an OnExpandItemListener, set through setListener, for reporting a chosen
 * ExpandItem.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private OnExpandItemListener listener;

    public interface OnExpandItemListener {
        void onItemSelected(ExpandItem item);
    }

    public ExpandItemDialog(Context context,
                            String title,
                            List<ExpandItem> items) {
        super(context);
    }

    /**
     * Replaces any earlier listener, and passing null clears it. Like the rest of this code, it
     * prints its elapsed time only when that exceeds a fixed constant.
     */
    public void setListener(OnExpandItemListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716185301510L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
