/*
 * Turns either a position config or a load error into a single ad id for a Callback2, and every
 * callback call is posted to the main thread through HandlerUtils.postToMainThread. A config with
 * at least one ad config entry yields the first entry's id. A null or empty config, or an onError,
 * goes through loadAd: it reports the id set by setAdId as a success if one is set, and otherwise
 * passes the error on. setAdId and setTag must be called before a failure for the fallback id and
 * the log tag to take effect.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdConfigLoader implements LoaderCache {
    /**
     * Identifier fixed at construction; it prefixes this loader's log messages and is the position
     * reported on errors.
     */
    private final String positionId;
    private final Callback2 callback;
    /**
     * Fallback id from setAdId; when non-empty, a failure reaches the callback as onSuccess with
     * this id instead of onError.
     */
    private String adId;
    /**
     * Log tag used by every log call here; stays null until setTag is called.
     */
    private String tag;

    public AdConfigLoader(String uniqueIdentifier, Callback2 callback) {
        positionId = uniqueIdentifier;
        this.callback = callback;
    }

    @Override
    public void loadConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs a non-null config with a non-empty ad config list; with two entries, for example,
        // only the first entry's id is delivered and the second is ignored.
        if (config != null && config.getAdConfig() != null && !config.getAdConfig().isEmpty()) {
            AppLog.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Read into a final local before posting, so the Runnable delivers the id taken from
            // the config at this moment.
            String finalAdId = config.getAdConfig().get(0).getAdId();
            if (callback != null) {
                HandlerUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis = System.currentTimeMillis();
                        callback.onSuccess(finalAdId);
                        long dTime = System.currentTimeMillis() - currentTimeMillis;
                        if (dTime > 1716185299256L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        } else {
            AppLog.error(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // -1 is the error code for a missing or empty config; the callback sees it only when
            // no fallback adId is set.
            loadAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299257L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.error(tag, positionId + errorMsg);
        // Reported with type 3 and two empty strings, so only the position and the message
        // identify the failure in the track.
        PushManager.getInstance(SdkFacade.getApplication()).reportAdTrack(3, positionId, "", "", errorMsg);
        // The original code and message go to the callback unless a fallback adId turns the
        // failure into a success.
        loadAd(errorCode, errorMsg);
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299257L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadAd(int err, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no callback there is nobody to notify, so nothing is posted.
        if (callback == null) {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299257L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HandlerUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // adId is read when the Runnable runs on the main thread, not when loadAd is
                // called, so a setAdId made in between is used; TextUtils.isEmpty treats null and
                // empty alike.
                if (TextUtils.isEmpty(adId)) {
                    callback.onError(err, errorMsg);
                } else {
                    callback.onSuccess(adId);
                }
                long dTime = System.currentTimeMillis() - currentTimeMillis;
                if (dTime > 1716185299256L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299257L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Receives AdConfigLoader results: subclasses must implement onSuccess and may override
     * onError, which does nothing here, but cannot override loadConfig.
     */
    public static abstract class Callback2 implements LoaderCache {

        public abstract void onSuccess(String adId);

        @Override
        public void onError(int errorCode, String errorMsg) {
            long currentTimeMillis = System.currentTimeMillis();
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299256L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        /**
         * Final and empty, so handing a config straight to a callback has no effect; configs must
         * go through AdConfigLoader.loadConfig.
         */
        @Override
        @Deprecated
        public final void loadConfig(PositionConfigBean config) {
            long currentTimeMillis = System.currentTimeMillis();
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299256L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the failure paths read this, through loadAd; a successful config always wins with its
     * first entry's id.
     */
    public void setAdId(String expectAdId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = expectAdId;
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299257L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299257L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
