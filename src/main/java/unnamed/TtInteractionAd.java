package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtInteractionAd extends AbstractBiddingAdLoader {
    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    private int adStyle;

    public TtInteractionAd(Context context, BaseAdLoader2 adLoader2, PositionConfigBean.PositionConfigItem configItem, AdListener3 adListener, AdRequestState requestState, String label) {
        super(context, adLoader2, configItem, adListener, requestState, label);
        this.adStyle = configItem.getAdStyle();
    }

    @Override
    public void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        getAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(TtInteractionAd.getErrorLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                TtInteractionAd ttInteractionAd = TtInteractionAd.this;
                TtInteractionAd.notifyLoadFailed(ttInteractionAd, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                TtInteractionAd.notifyLoadError(TtInteractionAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716185298894L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list == null || list.size() == 0) {
                    TtInteractionAd.notifyNoAd(TtInteractionAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716185298894L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                TtInteractionAd.setExpressAd(TtInteractionAd.this, list.get(0));
                TtInteractionAd.this.applyExtrasMap(TtInteractionAd.getExpressAd(TtInteractionAd.this).getMediaExtraInfo());
                TtInteractionAd.getExpressAd(TtInteractionAd.this).setDownloadListener(new AdDownloadListener(TtInteractionAd.this));
                TtInteractionAd ttInteractionAd = TtInteractionAd.this;
                TtInteractionAd.setInteractionListener(ttInteractionAd, new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.error(TtInteractionAd.getRenderFailLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]) + str);
                        TtInteractionAd.notifyRenderError(TtInteractionAd.this);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (TtInteractionAd.getLoadCallback(TtInteractionAd.this) != null) {
                            TtInteractionAd.getLoadCallbackRef(TtInteractionAd.this).onAdLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(TtInteractionAd.getShowLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (TtInteractionAd.getShowCallback(TtInteractionAd.this) != null) {
                            TtInteractionAd.getShowCallbackRef(TtInteractionAd.this).onAdShown();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(TtInteractionAd.getClickLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (TtInteractionAd.getClickCallbackRef(TtInteractionAd.this) != null) {
                            TtInteractionAd.getClickCallback(TtInteractionAd.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(TtInteractionAd.getDismissLogTag(TtInteractionAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (TtInteractionAd.getCloseCallback(TtInteractionAd.this) != null) {
                            TtInteractionAd.getCloseCallbackRef(TtInteractionAd.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716185298893L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                TtInteractionAd.getExpressAd(TtInteractionAd.this).setExpressInteractionListener(TtInteractionAd.getInteractionListener(TtInteractionAd.this));
                TtInteractionAd.getExpressAd(TtInteractionAd.this).render();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716185298894L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null && activity != null) {
            this.expressAd.setDownloadListener(new AdDownloadListener(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) 350, (float) calcExpressHeight(350)).setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        configureSlotBuilder(builder);
        AdSlot build = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return build;
    }

    private int calcExpressHeight(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        int i2 = this.adStyle;
        if (i2 == 52) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185298894L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return i;
        } else if (i2 == 53) {
            int i3 = i / 2;
            int i4 = i3 * 3;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716185298894L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return i4;
        } else if (i2 != 54) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1716185298894L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } else {
            int i5 = i / 3;
            int i6 = i5 * 2;
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1716185298894L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return i6;
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject fetchExtraJson = fetchExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return fetchExtraJson;
    }

    // Reads the SDK ad's internal JSON data through reflection.
    public JSONObject fetchExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = this.expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        Object invoke = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]), new Class[0]).invoke(obj, new Object[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (JSONObject) invoke;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener3 getLoadCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static AdListener3 getCloseCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static String getClickLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static TTNativeExpressAd getExpressAd(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = ttInteractionAd.expressAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tTNativeExpressAd;
    }

    public static AdListener3 getShowCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static String getErrorLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static AdListener3 getClickCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static AdListener3 getClickCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static String getShowLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static String getRenderFailLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener adInteractionListener = ttInteractionAd.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInteractionListener;
    }

    public static String getDismissLogTag(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLogTag = ttInteractionAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLogTag;
    }

    public static AdListener3 getLoadCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static AdListener3 getShowCallbackRef(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static TTNativeExpressAd setExpressAd(TtInteractionAd ttInteractionAd, TTNativeExpressAd tTNativeExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.expressAd = tTNativeExpressAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tTNativeExpressAd;
    }

    public static void notifyLoadError(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdListener3 getCloseCallback(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener5 = ttInteractionAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener5;
    }

    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(TtInteractionAd ttInteractionAd, TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.interactionListener = adInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInteractionListener;
    }

    public static void notifyNoAd(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void notifyLoadFailed(TtInteractionAd ttInteractionAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.recordLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void notifyRenderError(TtInteractionAd ttInteractionAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttInteractionAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185298894L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
