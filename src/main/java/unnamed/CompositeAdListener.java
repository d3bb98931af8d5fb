package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;

public class CompositeAdListener implements AdListener3 {

    public void setPrimaryListener(AdListener3 primaryListener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private AdListener3 primaryListener;

    private final List<AdListener3> listeners;

    public CompositeAdListener(List<AdListener3> listeners) {
        this(null, listeners);
    }

    public CompositeAdListener(AdListener3 primaryListener, List<AdListener3> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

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
    public void onAdPause() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdPause();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdPause();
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
    public void onAdResume() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdResume();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdResume();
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
    public void onAdError(PlatformInfo adInfo) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            if (primaryListener instanceof AdListener3) {
                ((AdListener3) primaryListener).onAdError(adInfo);
            }
            if (primaryListener != null) {
                primaryListener.onAdPreload();
            }
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener3) {
                        ((AdListener3) listener).onAdError(adInfo);
                    }
                    listener.onAdPreload();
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
    public void onAdStart() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdStart();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdStart();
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

    @Override
    public void onAdPreload() {
        long startTime = System.currentTimeMillis();
        PlatformInfo empty = new PlatformInfo();
        empty.setPriority(-500);
        empty.setName("");
        onAdError(empty);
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
    public void onAdReleased() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdReleased();
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdReleased();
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
    public void onAdEvent(AdError2 event) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener3) {
            ((AdListener3) primaryListener).onAdEvent(event);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof AdListener3) {
                    ((AdListener3) listener).onAdEvent(event);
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

    @Override
    public void onAdInfo(PlatformInfo info) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener3) {
            ((AdListener3) primaryListener).onAdInfo(info);
        }
        if (listeners != null) {
            for (AdListener3 listener : listeners) {
                if (listener != null && listener instanceof AdListener3) {
                    ((AdListener3) listener).onAdInfo(info);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185299255l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void reportBiddingFail(AdLoader p0) {
    }

    public void notifyBiddingFail(AdLoader p0) {
    }

    public void onBiddingFailed(AdLoader p0) {
    }

    public void reportBiddingFailure(AdLoader p0) {
    }

    public void onBidLost(AdLoader p0) {
    }

    public void resume() {
    }

    public void onLowerBid(AdLoader p0) {
    }
}
