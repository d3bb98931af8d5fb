package unnamed;

import android.widget.TextView;

/**
 * 插屏样式视图：多出倒计时/进度
 */
public interface BannerCallback extends AdConfig7 {
    void setCurrentIndex(int currentIndex);

    /**
     * The view the countdown or progress text is written into.
     */
    TextView getProgressView();
}
