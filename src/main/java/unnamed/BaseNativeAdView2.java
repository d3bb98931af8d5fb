/*
 * Fills an inflated native-ad layout from a NativeAdBase ad and then hands the layout back to the
 * ad for binding and click registration. Subclasses supply the layout id and the view lookups; the
 * constructor inflates the layout and calls initViews, and setNativeDate does all the rendering.
 * Brand names from bindExtras stand in for a missing headline or description. Flags set beforehand
 * (shake, ad style) decide whether a shake layer is added during setNativeDate.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 基类
 */
@SuppressWarnings("unused")
public abstract class BaseNativeAdView2 implements AdConfig7 {

    public static final boolean LOG_ENABLED = true;
    public static final boolean LOG_DISABLED = false;
    public ViewGroup rootView;
    /**
     * Stored only; nothing in this class reads it, and the same holds for visibility and isTrack.
     */
    public boolean clickEnabled;
    private Context mContext;
    public ScaleAware listener;
    public boolean visibility;
    /**
     * Read in setNativeDate; it must be set before that call to have any effect.
     */
    private boolean shakeEnabled;
    /**
     * First choice when a title or description is empty; fallbackName is used when this is empty.
     */
    private String brandName;
    /**
     * Matters only on the shake path, where the value 51 makes setNativeDate build the overlay
     * dynamically.
     */
    private int adStyle;
    public boolean isTrack;
    private String fallbackName;

    public BaseNativeAdView2(Context context, ViewGroup viewGroup) {
        // Keeps the application context rather than the caller's, so the view object does not hold
        // on to an activity.
        this.mContext = context.getApplicationContext();
        // Passing the parent with attachToRoot false gives the inflated root layout params from
        // viewGroup without adding it there; callers attach rootView themselves.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), viewGroup, false);
        // Runs after mContext and rootView are assigned, so an overriding initViews can use
        // getContext() and findViewById on rootView.
        initViews();
    }

    @Nullable
    public ViewGroup getShakeContainer(){
        // Returning null sends an enabled shake effect down the dynamic-overlay path in
        // setNativeDate.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getRootView() {
        return (T) rootView;
    }

    private String resolveDescription(NativeAdBase<?> ad) {
        String desc = ad.getDescription();
        if (TextUtils.isEmpty(desc)) {
            desc = resolveBrandName();
        }
        return desc;
    }

    private String resolveTitle(NativeAdBase<?> ad) {
        String title = ad.getHeadline();
        if (TextUtils.isEmpty(title)) {
            title = resolveBrandName();
        }
        return title;
    }

    private String resolveBrandName() {
        // May return null if neither name was supplied through bindExtras.
        return !TextUtils.isEmpty(brandName) ? brandName : fallbackName;
    }

    private void showShakeLayer() {
        AppLog.debugSplit(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final ViewGroup container = getBannerContainer();
        // The container has no measured size until layout, so the overlay is built in the first
        // global-layout callback.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the overlay get added once, not on every later
                // layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) container.getParent();
                Context context = container.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                View shakeView = inflater.inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The shake view is added to the container's parent with the container's measured
                // size and placed at its X/Y, so it covers the container.
                parent.addView(shakeView, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                shakeView.setX(container.getX());
                shakeView.setY(container.getY());
            }
        });
    }

    public void bindExtras(Map<String, String> extraData) {
        // A null or empty map leaves both names as they were.
        if (extraData != null && extraData.size() > 0) {
            this.brandName = extraData.get(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            this.fallbackName = extraData.get(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            String log = new StringBuilder()
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(brandName)
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(fallbackName).toString();
            AppLog.debugSplit(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), log);
        }
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    public void setListener(ScaleAware listener) {
        this.listener = listener;
    }

    public void setShakeEnabled(boolean enabled) {
        this.shakeEnabled = enabled;
    }

    public void initViews() {
        ImageView badgeView = getBadgeView();
        if (badgeView != null) {
            // Installs an ImageAdBinder as the renderer only when the subclass has a badge view;
            // otherwise the listener stays null.
            setListener(new ImageAdBinder(badgeView));
        }
    }

    public void addIfNotNull(List<View> container, View target) {
        if (target != null) {
            container.add(target);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setVisible(boolean visibility) {
        this.visibility = visibility;
    }

    public void setAdStyle(int style) {
        this.adStyle = style;
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        isTrack = enabled;
    }

    /**
     * Collects, in a fixed order, the action button, banner container, image, title, info and
     * click views, and skips any that are null.
     */
    public List<View> collectClickViews() {
        List<View> allClickAbleChildren = new ArrayList<>();
        addIfNotNull(allClickAbleChildren, getActionButton());
        addIfNotNull(allClickAbleChildren, getBannerContainer());
        addIfNotNull(allClickAbleChildren, getImageView());
        addIfNotNull(allClickAbleChildren, getTitleView());
        addIfNotNull(allClickAbleChildren, getInfoView());
        addIfNotNull(allClickAbleChildren, getClickView());

        return allClickAbleChildren;
    }

    public TextView getDescView() {
        return null;
    }

    public ScaleAware getListener() {
        return listener;
    }

    //核心代码
    @Override
    public void setNativeDate(NativeAdBase<?> mediaAd) {
        AppLog.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A null ad leaves every view unchanged and registers nothing.
        if (mediaAd == null) {
            return;
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(mediaAd));
        }

        TextView descView = getDescView();
        if (descView != null) {
            // The description view shows the ad's getAdId() text and is hidden with GONE when that
            // text is empty.
            String desc = mediaAd.getAdId();
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
            }
        }

        // The logo is chosen in priority order: a resource id if non-zero, else getAdAction()
        // loaded as an image URL, else the logo is hidden.
        if (mediaAd.getLogoResId() != 0) {
            ImageView logoView = getLogoView();
            if (logoView != null) {
                logoView.setImageResource(mediaAd.getLogoResId());
            }
            ViewUtils.showView(logoView);
        } else if (!TextUtils.isEmpty(mediaAd.getAdAction())) {
            ImageView logoView = getLogoView();
            if (logoView != null) {
                ImageLoader.getInstance().displayImage(mediaAd.getAdAction(), logoView, MediaCacheHelper.getSettings());
            }
            ViewUtils.showView(logoView);
        } else {
            ViewUtils.hideView(getLogoView());
        }

        //按钮
        TextView clickBtn = getActionButton();
        if (clickBtn != null) {
            clickBtn.setText(mediaAd.getButtonText());
        }

        TextView infoView = getInfoView();
        if (infoView != null) {
            infoView.setText(resolveDescription(mediaAd));
        }

        //核心代码
        if (listener != null) {
            // The renderer runs after the text views are filled and before the shake layer and
            // image are set.
            listener.render(mediaAd);
        }

        if (shakeEnabled) {
            // A subclass-supplied container gets the shake layout inflated and attached directly
            // into it.
            ViewGroup shakeContainer = getShakeContainer();
            if(shakeContainer != null){
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer,shakeContainer,true);
            }else {
                //动态创建摇一摇的logo
                if (adStyle == 51) {
                    showShakeLayer();
                }
            }
        }

        ImageView imageView = getImageView();
        if (imageView != null) {
            // The icon URL is used first; if it is empty, the first entry of getImageUrls() is
            // used.
            String icon = mediaAd.getIconUrl();
            if (TextUtils.isEmpty(icon)) {
                List<String> imageUrls = mediaAd.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    icon = imageUrls.get(0);
                }
            }
            // With no URL the image is made INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            if (icon != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(icon, imageView, MediaCacheHelper.getSettings());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        //核心代码
        ViewGroup bannerContainers = getBannerContainer();
        // getBannerContainer must not return null here; the tags let code that holds only the
        // container look up the layout id and this renderer.
        bannerContainers.setTag(R.id.tag_layout_id, getLayoutId());
        bannerContainers.setTag(R.id.tag_native_render, this);//本类


        //核心代码
        mediaAd.setAdConfig(this);
        List<View> clickViews = collectClickViews();
        mediaAd.bindAdView(bannerContainers, getRootView());
        mediaAd.registerViewsOnce(bannerContainers, clickViews);
    }
}
