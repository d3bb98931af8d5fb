/*
 * Static helpers that take a primary ad loader and, only when its ad is already ready, attach a
 * second loader to it. showWithFallback attaches a timeout loader and prefers the second-time
 * loader when one is given. showAd attaches a link loader and falls back to the primary loader
 * itself. A null primary returns early, a loader that is not ready only gets a log line, and each
 * method times itself against a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowHelper {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String logTagExtra = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 统一处理预加载和展示流程
    public static void showWithFallback(AdLoader rootAdLoader, AdLoader timeoutLoader, AdLoader secondTimeLoader) {
        // The start time is read first, so the elapsed check also covers the early return when the
        // root loader is null.
        long startTime = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no root loader nothing is attached; the method logs and returns.
        if (rootAdLoader == null) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299305L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 第二次加载器优先作为超时加载器
        if (secondTimeLoader!=null){
            // This overwrites the parameter, so a non-null second loader always wins; if both are
            // null, null is what gets attached.
            timeoutLoader=secondTimeLoader;
        }

        // Both branches call getAdInfo() on the root loader, so each one expects it to return
        // non-null.
        if (rootAdLoader.isAdReady()) {
            rootAdLoader.setTimeoutAdLoader(timeoutLoader);

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getAdInfo().getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getCacheState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getAdInfo().getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootAdLoader.getCacheState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299305L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /****
     *
     * @param fatherAdLoader  父类广告
     * @param linkAdLoader  链表广告
     */
    public static void showAd(AdLoader fatherAdLoader, AdLoader linkAdLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null father loader returns right after the entry log, without the ready or not-ready
        // log.
        if (fatherAdLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299305L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 未指定链表广告时使用父类广告自身
        linkAdLoader = (linkAdLoader != null) ? linkAdLoader : fatherAdLoader;

        // This uses the same readiness gate as showWithFallback: only a ready loader gets the link
        // loader, which may be the father itself.
        if (fatherAdLoader.isAdReady()) {
            fatherAdLoader.setLinkAdLoader(linkAdLoader);

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299305L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
