/*
 * Fans each ad event out to an optional primary listener and then to every non-null listener in a
 * list, in list order, so one source can drive several observers. The primary listener can be
 * swapped at any time through setPrimaryListener, while the list is fixed at construction and held
 * by reference. Most callbacks forward unchanged. A present failure also sends onAdHidden to each
 * listener, and onAdHidden on this object is itself routed through onAdPresentFailed with a
 * placeholder PlatformInfo, so listeners see a present-failed event followed by onAdHidden in both
 * cases.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdListener3 {

    /**
     * Replaces the listener that is notified ahead of the list; passing null leaves only the list
     * entries receiving events, because every dispatch method checks primaryListener for null
     * first.
     */
    public void setPrimaryListener(AdListener3 primaryListener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Optional first recipient of every event; not final, so it can change between dispatches, and
     * whichever value is current when a callback runs is the one notified.
     */
    private AdListener3 primaryListener;

    /**
     * Stored as given, without a copy, so entries the caller adds or removes later are seen by the
     * next dispatch; null is allowed and simply skips the loop, and null entries inside it are
     * skipped one by one.
     */
    private final List<AdListener3> listeners;

    /**
     * Builds a composite with no primary listener, so events reach only the list entries.
     */
    public CompositeAdListener(List<AdListener3> listeners) {
        this(null, listeners);
    }

    /**
     * Either argument may be null; each dispatch method guards both, so a composite with neither
     * still accepts every callback and does nothing.
     */
    public CompositeAdListener(AdListener3 primaryListener, List<AdListener3> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    /**
     * Notifies the primary listener first, then each list entry in iteration order; the same order
     * is kept by every forwarding method below.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdStarted();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdStarted();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwarded like the other events, so a reward is reported once to the primary listener and
     * once to each non-null list entry.
     */
    @Override
    public void onAdRewardEarned() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdRewardEarned();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdRewardEarned();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the plain forwarding methods, this sends two callbacks to each recipient: first
     * onAdPresentFailed with the given info, then onAdHidden. The primary listener gets both
     * before any list entry is touched; for example, with a primary P and list [A, null, B] the
     * order is P.failed, P.hidden, A.failed, A.hidden, B.failed, B.hidden.
     */
    @Override
    public void onAdPresentFailed(PlatformInfo adInfo) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            if (primaryListener instanceof AdListener3) {
                primaryListener.onAdPresentFailed(adInfo);
            }
            if (primaryListener != null) {
                primaryListener.onAdHidden();
            }
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener3) {
                        listener.onAdPresentFailed(adInfo);
                    }
                    // Sent after the failure callback for the same listener, so each listener sees
                    // the failure before it is told the ad was hidden.
                    listener.onAdHidden();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdShown();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdShown();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not forward onAdHidden directly. It builds a placeholder PlatformInfo and reuses
     * onAdPresentFailed, so every listener receives onAdPresentFailed with that placeholder and
     * then onAdHidden. Listeners that must tell a real present failure from a hide can check for
     * priority -500 and an empty name.
     */
    @Override
    public void onAdHidden() {
        long startTime = System.currentTimeMillis();
        PlatformInfo empty = new PlatformInfo();
        // Priority -500 and the empty name set on the next line are the only values that mark this
        // info as a placeholder rather than a real platform result.
        empty.setPriority(-500);
        empty.setName("");
        onAdPresentFailed(empty);
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message through unchanged, including null, to the primary listener and each list
     * entry.
     */
    @Override
    public void onAdFailed(String msg) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(msg);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(msg);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdDismissed();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the event object unchanged to the primary listener and then to each non-null list
     * entry in order.
     */
    @Override
    public void onAdFinished(AdError2 event) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener3) {
            primaryListener.onAdFinished(event);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof AdListener3) {
                    listener.onAdFinished(event);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the failing platform info to the primary listener first, then to each non-null list
     * entry in order, without adding any onAdHidden call.
     */
    @Override
    public void onAdCallbackFailed(PlatformInfo info) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener3) {
            primaryListener.onAdCallbackFailed(info);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof AdListener3) {
                    listener.onAdCallbackFailed(info);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
