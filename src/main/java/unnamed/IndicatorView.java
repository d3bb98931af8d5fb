package unnamed;

import android.widget.TextView;

/**
 * 插屏样式的倒计时/进度文字
 */
public interface IndicatorView {
    TextView getView();

    /**
     * Implementations turn the progress number into the text of the view that getView returns.
     */
    void setProgressText(int progress);
}
