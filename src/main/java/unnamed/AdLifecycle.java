package unnamed;

import android.content.Context;

/**
 * 广告生命周期：预加载与展示（实现见 AdLauncher，由 ClassMappingRegistry 登记）
 */
public interface AdLifecycle {
    /**
     * Both take any Context, not only an Activity.
     */
    void preloadAd(Context context);

    void showAd(Context context);
}
