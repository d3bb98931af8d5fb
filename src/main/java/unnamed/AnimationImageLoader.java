/*
 * Loads Lottie animations and Glide still images into views from URLs, choosing the loader by
 * matching the lowercased URL's ending against decoded suffixes. loadAnimation sends
 * animation-suffixed URLs to Lottie's own URL loading and everything else through loadImageDefault
 * into loadImage. loadAnimationWithCallback and loadAnimationUrl go through playLottieFromUrl,
 * which attaches listeners, sets infinite repeat and starts playback, while the Glide fallback
 * reports to LoadCallback. The preload methods fill the Lottie or Glide caches without showing
 * anything. The class keeps no mutable state; its three suffixes are decoded once when the class
 * loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class AnimationImageLoader {
    /**
     * URLs ending with this suffix get DiskCacheStrategy.DATA, so Glide's disk cache keeps the
     * fetched source bytes rather than transformed results.
     */
    private static final String dataCachedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * URLs ending with this suffix are played as Lottie animations by loadAnimation and preloaded
     * through Lottie by preloadMedia.
     */
    private static final String primaryAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * loadAnimation also plays URLs with this suffix through Lottie, but preloadMedia sends them
     * to Glide.
     */
    private static final String secondaryAnimationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Downloads the URL itself and picks the player from the response content type. A type
     * containing the first decoded marker is read as a zip archive into a composition, and a type
     * containing the second is handed back to Lottie's URL loading. Any other type leaves the view
     * untouched.
     */
    private static void loadRemoteAnimation(final LottieAnimationView lottieAnimationView, final String url) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    httpURLConnection.connect();
                    // An error stream or any status other than 200 ends the attempt and leaves the
                    // view as it was.
                    if (httpURLConnection.getErrorStream() != null || httpURLConnection.getResponseCode() != 200) {
                        return;
                    }
                    String contentType = httpURLConnection.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        final InputStream inputStream = httpURLConnection.getInputStream();
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // The null cache key keeps this composition out of Lottie's composition
                        // cache.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition animationComposition) {
                                lottieAnimationView.setComposition(animationComposition);
                                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                                lottieAnimationView.playAnimation();
                                // The streams are closed only after the composition arrives,
                                // because the factory reads the zip stream asynchronously. Closing
                                // them before the listener fires would cut the read short.
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    httpURLConnection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        return;
                    }
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Lottie fetches the URL again on its own; this connection only served to
                        // read the content type.
                        lottieAnimationView.setAnimationFromUrl(url);
                        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieAnimationView.playAnimation();
                        httpURLConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadAnimation(Context context, LottieAnimationView lottieAnimationView, String url) {
        // An empty or null URL, or a null view, makes the call a no-op.
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) {
            return;
        }
        // Unlike playLottieFromUrl, these branches don't set a repeat count, so the view keeps
        // whatever repeat count it already has.
        if (url.toLowerCase().endsWith(primaryAnimationSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } else if (url.toLowerCase().endsWith(secondaryAnimationSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } else {
            // LottieAnimationView is an ImageView, so Glide can draw a still image into it without
            // a size override.
            loadImageDefault(context, lottieAnimationView, url);
        }
    }

    // Plays the animation url when given, otherwise loads the fallback url as an image
    public static void loadAnimationWithCallback(LottieAnimationView lottieAnimationView, String url, String fallbackUrl, final LoadCallback loadCallback) {
        if (!TextUtils.isEmpty(url)) {
            // The optional callback is wired as the composition-loaded listener and the failure
            // listener, and a null callback is tolerated by both lambdas.
            playLottieFromUrl(lottieAnimationView, url, composition -> {
                if (loadCallback != null) {
                    loadCallback.success();
                }
            }, error -> {
                if (loadCallback != null) {
                    loadCallback.error();
                }
            });
            return;
        }
        // Reached only when url is empty. The fallback image is requested at IMMEDIATE priority so
        // it jumps ahead of other queued Glide loads.
        Glide.with(lottieAnimationView.getContext()).load(fallbackUrl).priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (loadCallback != null) {
                    loadCallback.error();
                }
                // Returning false lets Glide continue its normal handling of the target; returning
                // true would mark the event as consumed.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (loadCallback != null) {
                    loadCallback.success();
                }
                // Returning false here lets Glide still set the drawable on the view after the
                // callback runs.
                return false;
            }
        }).into(lottieAnimationView);
    }

    /**
     * No callback is passed, so success and failure go unobserved.
     */
    public static void loadAnimationWithFallback(LottieAnimationView lottieAnimationView, String url, String fallbackUrl) {
        loadAnimationWithCallback(lottieAnimationView, url, fallbackUrl, null);
    }

    public static void loadAnimationUrl(LottieAnimationView lottieAnimationView, String url) {
        // No listeners are attached; playLottieFromUrl still loops and plays.
        playLottieFromUrl(lottieAnimationView, url, null, null);
    }

    /**
     * Only the non-data-cached branch uses errorResId, which serves both as the error image and as
     * the fallback for a null model.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int errorResId) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(dataCachedSuffix)) {
            Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
        } else {
            Glide.with(context).load(url).apply(new RequestOptions().error(errorResId).fallback(errorResId)).into(imageView);
        }
    }

    public static void loadLocalAnimation(LottieAnimationView lottieAnimationView, String url) {
        try {
            // fromUrlSync blocks the calling thread while it downloads and parses, using the
            // application context. Any exception thrown here is printed and playback is skipped.
            lottieAnimationView.setComposition(LottieCompositionFactory.fromUrlSync(AppHelper.getApplication(), url).getValue());
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Size override is applied only when both dimensions are positive
    public static void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        RequestBuilder<Drawable> load;
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // Example: width 300 and height 0 fails the both-positive test, so Glide sizes the image
        // to the view instead.
        if (url.toLowerCase().endsWith(dataCachedSuffix)) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            load = Glide.with(context).load(url).apply(width > 0 && height > 0 ? options.override(width, height) : options);
        } else {
            RequestOptions options = new RequestOptions();
            load = Glide.with(context).load(url).apply(width > 0 && height > 0 ? options.override(width, height) : options);
        }
        load.into(imageView);
    }

    public static void loadImageDefault(Context context, ImageView imageView, String url) {
        // Passing 0, 0 selects the no-override path in loadImage.
        loadImage(context, imageView, url, 0, 0);
    }

    /**
     * The URL is set before the listeners and playback. setFailureListener replaces any earlier
     * failure listener, while the composition listener is added, so repeated calls on one view
     * stack composition listeners.
     */
    public static void playLottieFromUrl(LottieAnimationView lottieAnimationView, String url, LottieOnCompositionLoadedListener compositionLoadedListener, LottieListener<Throwable> resultListener) {
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) {
            return;
        }
        lottieAnimationView.setAnimationFromUrl(url);
        if (resultListener != null) {
            lottieAnimationView.setFailureListener(resultListener);
        }
        if (compositionLoadedListener != null) {
            lottieAnimationView.addLottieOnCompositionLoadedListener(compositionLoadedListener);
        }
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();
    }

    public static void preloadAnimation(String url) {
        // Starts an asynchronous fetch into Lottie's URL-keyed cache and discards the returned
        // task, so later setAnimationFromUrl calls for the same URL can reuse the composition.
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
    }


    public static void preloadMedia(Context context, LottieAnimationView lottieAnimationView, String url) {
        RequestBuilder<Drawable> load;
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) {
            return;
        }
        // Only the primary suffix is preloaded through Lottie; every other URL, including the
        // secondary suffix, is preloaded as an image.
        if (url.toLowerCase().endsWith(primaryAnimationSuffix)) {
            LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
        } else {
            load = Glide.with(context).load(url);
            // preload() fetches into Glide's caches without a target, at the image's original
            // size.
            load.preload();
        }
    }

}
