/*
 * Shows an ad's visual inside a caller-supplied container, either by loading the ad's first image
 * URL into a new ImageView or by attaching the ad's own media view. For images, render builds the
 * view with createImageView and fetches the bitmap through requestImage. A failed load is retried
 * once through retryRequest. On success it posts applyBitmap, which sizes the container from its
 * width and the bitmap's aspect ratio. For media views, videoMode selects fitHeightToContainer or
 * adjustAspectRatio, and each waits for a global layout pass with a non-zero size before resizing.
 */
package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageBannerRender
extends BaseAdView {
    /**
     * Equals the initial imageStyle; style 1 is the value that applyBitmap and
     * fitHeightToContainer treat specially.
     */
    public static final int DEFAULT_IMAGE_STYLE = 1;
    public static final String TAG = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by render to the first URL in the ad's list; requestImage reads this field, so a retry
     * reloads the same URL.
     */
    private String imageUrl;
    @ImageStyle
    private int imageStyle = 1;
    @VideoMode
    private int videoMode = 0;
    /**
     * Ensures applyBitmap registers at most one deferred layout listener per instance; it is never
     * reset.
     */
    private boolean layoutListenerAdded = false;
    private boolean customCorners;
    /**
     * Counts deferred layout callbacks; only the first one re-enters applyBitmap.
     */
    private final AtomicInteger layoutChangeCount = new AtomicInteger(0);
    /**
     * These four radii apply only when customCorners is set by the five-argument constructor.
     */
    private int cornerTopLeft;
    private int cornerBottomRight;
    private int cornerTopRight;
    private int cornerBottomLeft;
    /**
     * Counts load failures over the instance's lifetime; render never resets it.
     */
    private int retryCount;
    private boolean autoCircle;
    /**
     * Uniform corner radius; zero or negative values, including the -1 the constructors pass, mean
     * no uniform rounding.
     */
    private int cornerRadius;
    /**
     * Must be non-null for render to do anything; its width drives all sizing, and its layout
     * height is overwritten.
     */
    public ViewGroup container;

    /**
     * Sizes the container for a loaded bitmap, then shows it. With a 1080 px container,
     * defaultHeight is (int)(1080 / 1.7777778) = 607. Style 1 with a tall bitmap (600x900, ratio
     * 0.667 ≤ 0.8) keeps 607 and lets CENTER_CROP trim it. A 1200x600 bitmap (ratio 2) gives 1080
     * / 2 = 540 with FIT_XY, which stretches without distortion because the view box matches the
     * bitmap ratio.
     */
    public void applyBitmap(final Bitmap bitmap, final ImageView imageView) {
        long startTime = System.currentTimeMillis();
        AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = this.container.getWidth();
        // A zero width means the container has not been measured yet, so sizing is deferred to a
        // layout callback.
        if (containerWidth != 0) {
            int targetHeight;
            int defaultHeight = (int)((float)containerWidth / 1.7777778f);
            if (this.imageStyle == 1 && (double)bitmapWidth / (double)bitmapHeight <= 0.8) {
                AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                targetHeight = defaultHeight;
            } else {
                targetHeight = (int)((double)containerWidth / ((double)bitmapWidth / (double)bitmapHeight));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            }
            AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            // The height is always written, but a new layout is requested only when the target
            // differs from the 16:9 default height.
            this.container.getLayoutParams().height = targetHeight;
            if (defaultHeight != targetHeight) {
                AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                this.container.requestLayout();
            }
        } else if (!this.layoutListenerAdded) {
            AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is set before the listener is added, so later calls made while the width is
            // still zero do not stack more listeners.
            this.layoutListenerAdded = true;
            // The listener is attached to the image view, which render has already added to the
            // container, so it fires once that view is laid out.
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){

                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long startTime = System.currentTimeMillis();
                    AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + left + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + top + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + right + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removing the listener first makes it one-shot, even if the re-entry below
                    // defers again.
                    imageView.removeOnLayoutChangeListener(this);
                    // Only the first callback re-enters applyBitmap; if the width is still zero
                    // then, layoutListenerAdded blocks another listener, and only the bitmap is
                    // set.
                    if (ImageBannerRender.this.layoutChangeCount.getAndIncrement() == 0) {
                        ImageBannerRender.this.applyBitmap(bitmap, imageView);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299525L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The bitmap is shown in every branch, including while sizing is deferred.
        imageView.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without effect when the container or ad is null, or when the ad has no media view
     * and no image URLs.
     */
    @Override
    public void render(NativeAdBase<?> ad) {
        long startTime = System.currentTimeMillis();
        if (this.container == null || ad == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299526L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View mediaView = ad.getMediaView();
        if (mediaView == null) {
            List<String> lists = ad.getImageUrls();
            if (lists == null || lists.size() == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299526L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The image view is created before loading so the listener's callbacks can capture it.
            ImageView imageView = this.createImageView();
            this.imageUrl = lists.get(0);
            AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl);
            // On failure the listener passes itself to retryRequest, so a retry reports back to
            // this same listener.
            this.requestImage(new SimpleImageLoadingListener(){

                private void deliverBitmap(Bitmap bitmap, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    ImageBannerRender.this.applyBitmap(bitmap, imageView);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299524L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    ImageBannerRender.this.retryRequest(this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299524L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                    long startTime = System.currentTimeMillis();
                    AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container queues applyBitmap on the container's UI thread
                    // instead of running it inside the loader callback.
                    ImageBannerRender.this.container.post(new Runnable(){

                        @Override
                        public void run() {
                            deliverBitmap(bitmap, imageView);
                        }
                    });
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299524L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The view is added right away with MATCH_PARENT in both dimensions (-1, -1), before
            // its bitmap arrives.
            this.container.addView(imageView, -1, -1);
        } else {
            // addView throws if the view still has a parent, so the media view goes through
            // ViewUtils.detachView first.
            ViewUtils.detachView(mediaView);
            this.container.addView(mediaView, -1, -1);
            // Mode 0 resizes the container and mode 1 resizes the media content; any other value
            // leaves sizes as laid out.
            if (this.videoMode == 0) {
                this.fitHeightToContainer(mediaView);
            } else if (this.videoMode == 1) {
                this.adjustAspectRatio(mediaView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a null or empty URL nothing is requested, so the listener is never called.
     */
    private void requestImage(ImageLoadingListener callback) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.imageUrl)) {
            ImageLoader.getInstance().loadImage(this.imageUrl, MediaCacheHelper.getSettings(), callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resizes the media content, or the inner content view of a MediaViewLayout, rather than the
     * container. The listener stays registered until it actually applies a resize.
     */
    public void adjustAspectRatio(final View target) {
        long startTime = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View view = target;
                if (view instanceof MediaViewLayout) {
                    view = ((MediaViewLayout)target).getContentView();
                }
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                // A zero-size pass returns early and keeps the listener for the next layout.
                if (viewWidth == 0 || viewHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299525L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double ratio = (double)viewWidth / (double)viewHeight;
                // Landscape keeps its own ratio; anything else is shown at 16:9 on a filled background
                double targetRatio = viewHeight < viewWidth ? ratio : 1.7777777910232544;
                // For a 1280x720 landscape content in a 1080 px container, the target height is
                // (int)(1080 / 1.7778) = 607 and the width is (int)(607 × 1.7778) = 1079, with no
                // fill. For a 720x1280 portrait content, the height is again 607 but the width is
                // (int)(607 × 0.5625) = 341, and the background is filled.
                int fillBackground = viewHeight < viewWidth ? 0 : 1;
                int containerWidth = ImageBannerRender.this.container.getWidth();
                int containerHeight = ImageBannerRender.this.container.getHeight();
                int targetHeight = (int)((float)containerWidth / targetRatio);
                int targetWidth = (int)((float)targetHeight * ratio);
                AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // When the sizes already match, it returns while still registered, so later layout
                // passes run this check again.
                if (targetHeight == containerHeight && targetWidth == containerWidth) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299525L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                view.getLayoutParams().height = targetHeight;
                // A width that truncates to zero is skipped, so the content keeps its previous
                // width.
                if (targetWidth != 0) {
                    view.getLayoutParams().width = targetWidth;
                }
                if (fillBackground != 0) {
                    // Color.parseColor throws IllegalArgumentException if the decoded string is
                    // not a colour it recognises.
                    target.setBackgroundColor(Color.parseColor(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                ImageBannerRender.this.container.requestLayout();
                // The listener is removed only after a resize has been applied.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299525L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resizes the container's height from the media view's shape. The listener is removed at the
     * first non-zero size, before the height is computed, so it runs its resize logic once.
     */
    public void fitHeightToContainer(final View target) {
        long startTime = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                int viewWidth = target.getWidth();
                int viewHeight = target.getHeight();
                if (viewWidth == 0 || viewHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299525L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double ratio = (double)viewWidth / (double)viewHeight;
                // imageStyle is read when layout happens, not when this method is called.
                int defaultStyle = ImageBannerRender.this.imageStyle == 1 ? 1 : 0;
                // Landscape with style 1 keeps the native ratio, and landscape with any other
                // style is forced to 9:16 (1080 px wide gives 1920 tall). Portrait with style 1 is
                // forced to 16:9 (1080 gives 607), and portrait with any other style keeps its
                // native ratio.
                if (viewHeight < viewWidth) {
                    if (defaultStyle == 0) {
                        ratio = 0.5625;
                    }
                } else if (defaultStyle != 0) {
                    ratio = 1.7777777910232544;
                }
                int containerWidth = ImageBannerRender.this.container.getWidth();
                int containerHeight = ImageBannerRender.this.container.getHeight();
                int targetHeight = (int)((float)containerWidth / ratio);
                AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The height is written and a layout requested only when it changes.
                if (targetHeight != containerHeight) {
                    AppLog.info(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    ImageBannerRender.this.container.getLayoutParams().height = targetHeight;
                    ImageBannerRender.this.container.requestLayout();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299525L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain ImageView: the chain passes autoCircle false and radius -1.
     */
    public ImageBannerRender(ViewGroup container) {
        this(container, false);
    }

    /**
     * Uniform rounded corners with the given radius; autoCircle is false.
     */
    public ImageBannerRender(ViewGroup container, int cusCornerRadius) {
        this(container, false, cusCornerRadius);
    }

    /**
     * Passes radius -1, so only autoCircle can select a rounded view.
     */
    public ImageBannerRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * render reads videoMode once, so this must be set before render to affect a media view.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by applyBitmap and by fitHeightToContainer's listener when they run, so a change can
     * affect sizing still pending from an earlier render.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precedence is autoCircle first, then a positive cornerRadius, then the four custom corners,
     * then a plain ImageView. Every branch starts with CENTER_CROP, which applyBitmap may switch
     * to FIT_XY.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView target;
        if (this.autoCircle) {
            target = new RoundImageView(this.container.getContext());
            ((RoundImageView)target).setAutoCircle(true);
        } else if (this.cornerRadius > 0) {
            target = new RoundImageView(this.container.getContext());
            ((RoundImageView)target).setCusCorner(this.cornerRadius);
        } else if (this.customCorners) {
            target = new RoundImageView(this.container.getContext());
            ((RoundImageView)target).setCusCorner(this.cornerTopLeft, this.cornerBottomLeft, this.cornerTopRight, this.cornerBottomRight);
        } else {
            target = new ImageView(this.container.getContext());
        }
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * The first failure makes the count 1 and reloads; the second makes it 2 and only logs an
     * error. Because the count is never reset, a later render on this instance gets no retry once
     * the count has passed 1.
     */
    private void retryRequest(SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        this.retryCount++;
        AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
        if (this.retryCount > 1) {
            AppLog.error(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299526L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(TAG, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.requestImage(imageLoadListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299526L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main constructor; customCorners stays false, so the four corner fields are ignored.
     */
    public ImageBannerRender(ViewGroup container, boolean autoCircle, int cusCornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cusCornerRadius;
        this.retryCount = 0;
    }

    /**
     * Parameters arrive as topLeft, topRight, bottomRight, bottomLeft, but createImageView passes
     * them to setCusCorner as top-left, bottom-left, top-right, bottom-right. cornerRadius -1
     * skips the uniform branch, so the custom-corner branch is taken.
     */
    public ImageBannerRender(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = topLeft;
        this.cornerBottomLeft = bottomLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.retryCount = 0;
    }

}
