/*
 * Gives default handlers for the Baidu NativeCPU ad callbacks, so a subclass overrides only the
 * events it needs. The error and loaded callbacks do nothing with their arguments. The dislike and
 * video download callbacks each write one trace entry through ErrorLogger, and the dislike entry
 * includes the reason text. The class has no fields, so the callbacks share no state and work in
 * any order.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * 百度 NativeCPU 广告监听器的默认实现，子类按需覆盖
 */
public abstract class NativeCpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * The error message and code are dropped here, so a subclass must override this to react to
     * load failures.
     */
    @Override
    public void onAdError(String message, int errorCode) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * The loaded list is never consumed here; without an override, the returned ad data goes
     * nowhere.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only the reason text is logged; the position index is ignored.
     */
    @Override
    public void onDisLikeAdClick(int position, String reason) {
        long startTime = System.currentTimeMillis();
        ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A failed download only leaves a trace entry and triggers no retry or callback.
     */
    @Override
    public void onVideoDownloadFailed() {
        long startTime = System.currentTimeMillis();
        ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A successful download is only traced; the logged text alone tells it apart from a failure.
     */
    @Override
    public void onVideoDownloadSuccess() {
        long startTime = System.currentTimeMillis();
        ErrorLogger.logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
