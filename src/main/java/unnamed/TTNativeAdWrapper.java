/*
 * Adapts a third-party native ad object, held in the inherited host field, to the NativeAdBase
 * contract by reading its title, description, icon, images, button text and media view on demand.
 * registerClickableViews is the point where the ad becomes interactive: it installs a download
 * listener built from the AdLoader and maps the ad's click, creative-click and show callbacks onto
 * the base class's postAdClicked and postAdExposed. prepareBinding uses reflection to decide
 * whether to fall back to registering a single view through that same method. Most getters read
 * from host directly on each call; only getImageUrls caches its result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNativeAdWrapper extends NativeAdBase<TTNativeAd> {

    /**
     * Kept only to build the AdDownloadListener installed on the ad each time views are
     * registered.
     */
    private AdLoader adLoader;

    /**
     * The ad and listener go to NativeAdBase; the loader stays here for download tracking.
     */
    public TTNativeAdWrapper(TTNativeAd nativeAd, AdListener3 listener, AdLoader adLoader) {
        super(nativeAd, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String title = host.getTitle();
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Looks up, through reflection, a method declared directly on NativeAdBase that takes a
     * ViewGroup and a List. getDeclaredMethod ignores inherited methods, so only a declaration in
     * NativeAdBase itself counts. When none is found, the stack trace is printed, a warning is
     * logged, and the single view is registered as the only clickable view. When the method
     * exists, this does nothing, and registration is left to other callers.
     */
    @Override
    public void prepareBinding(@NonNull ViewGroup container, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean isMethodDeclared = false;
        try {
            NativeAdBase.class.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
            isMethodDeclared = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Without that method on the base class, register the single view directly
        if (!isMethodDeclared) {
            AppLog.warn(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            registerClickableViews(container, clickableViews);
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = host.getDescription();
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * The brand name is a fixed value produced by IIi1Ill, not read from the ad, so every ad
     * returns the same brand.
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Calls destroy on the wrapped ad and discards any exception it throws, so callers never see a
     * failure from this step.
     */
    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        try {
            host.destroy();
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a drawable from this module's resources for the ad tag; it does not depend on the ad
     * instance.
     */
    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        int logoResId = R.drawable.ygsdk_csj_ad_tag;
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    /**
     * Returns null when the ad has no icon image, so callers must handle a missing icon URL.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        TTImage image = host.getIcon();
        if (image != null) {
            String imageUrl = image.getImageUrl();
            long endTime = System.currentTimeMillis();
            long obfuscationCost = endTime - startTime;
            if (obfuscationCost > 1716185298883l) {
                System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        } else {
            long endTime = System.currentTimeMillis();
            long obfuscationCost = endTime - startTime;
            if (obfuscationCost > 1716185298883l) {
                System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length text, so either case is replaced by
     * a default label from IIi1Ill and the result is never empty because of the ad alone.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String buttonText = host.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * Returns without registering when there is no ad, no list or an empty list. When the
     * container is null, it is taken from the first view: that view itself if it is a ViewGroup,
     * otherwise its parent; if neither applies, the container stays null. Every view is registered
     * both as clickable and as creative, using two independent copies of the list, so later
     * changes to the caller's list do not affect the registration.
     */
    @Override
    public void registerClickableViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        if (host == null || views == null || views.size() <= 0) {
            long endTime = System.currentTimeMillis();
            long obfuscationCost = endTime - startTime;
            if (obfuscationCost > 1716185298883l) {
                System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ViewGroup mContainer = container;
        if (mContainer == null) {
            View view = views.get(0);
            if (view instanceof ViewGroup) {
                mContainer = (ViewGroup) view;
            } else if (view.getParent() != null) {
                mContainer = (ViewGroup) view.getParent();
            }
        }

        List<View> clickableViews = new ArrayList<>(views);
        List<View> creativeViews = new ArrayList<>(views);

        // Installed before registration, and a new listener is created on every call, so each
        // registration replaces the download listener with one tied to the current loader.
        host.setDownloadListener(new AdDownloadListener(adLoader));

        // Both the generic click and the creative click report through postAdClicked, so consumers
        // see a single click event type whichever area was tapped; the show callback reports
        // exposure through postAdExposed.
        host.registerViewForInteraction(mContainer, clickableViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                long startTime = System.currentTimeMillis();
                postAdClicked();
                long endTime = System.currentTimeMillis();
                long obfuscationCost = endTime - startTime;
                if (obfuscationCost > 1716185298882l) {
                    System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                long startTime = System.currentTimeMillis();
                postAdClicked();
                long endTime = System.currentTimeMillis();
                long obfuscationCost = endTime - startTime;
                if (obfuscationCost > 1716185298882l) {
                    System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                long startTime = System.currentTimeMillis();
                postAdExposed();
                long endTime = System.currentTimeMillis();
                long obfuscationCost = endTime - startTime;
                if (obfuscationCost > 1716185298882l) {
                    System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever the ad reports from getSource(), without any parsing.
     */
    @Override
    public String getDeepLink() {
        long startTime = System.currentTimeMillis();
        String source = host.getSource();
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Starts from an empty string and keeps it unless the ad's extra-info map holds a JSONObject
     * under the looked-up key. A missing entry, which causes a null dereference, a value of
     * another type, which fails the cast, or any other exception is swallowed, so the result is
     * never null from this path. optString itself returns an empty string when the field is
     * absent.
     */
    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String adId = "";
        Map<String, Object> mediaExtraInfo = host.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject materialMeta = (JSONObject) mediaExtraInfo.get(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                adId = materialMeta.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the ad's own view as supplied by the ad object, with no wrapping.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        View adView = host.getAdView();
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Builds the URL list only on the first call and stores it in the inherited labelList field;
     * later calls return the same list even if the ad's images change. A null image list leaves an
     * empty list, and each TTImage adds its URL in list order, so for three images the result has
     * three entries.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (labelList == null) {
            labelList = new ArrayList<>();
            List<com.bytedance.sdk.openadsdk.TTImage> imageList = host.getImageList();
            if (imageList != null) {
                for (com.bytedance.sdk.openadsdk.TTImage image : imageList) {
                    labelList.add(image.getImageUrl());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return labelList;
    }

    /**
     * True only when the ad's interaction type equals 4; any other value, including other
     * video-like types, counts as not a video ad.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean isVideoAd = host.getInteractionType() == 4;
        long endTime = System.currentTimeMillis();
        long obfuscationCost = endTime - startTime;
        if (obfuscationCost > 1716185298883l) {
            System.out.println(obfuscationCost + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return isVideoAd;
    }
}
