/*
 * Base class for a native ad. It holds a host object, a listener and a main-thread Handler, and
 * passes lifecycle events on to the listener. Each post method hands work to
 * HandlerUtils.runOnMainThread, which then calls the matching private notify method, and that
 * method skips a null listener. bindAdView runs prepareBinding at once, then runs exposeView 200
 * ms later on mainHandler. exposeView passes the view to registerViewsOnce, and the bound flag
 * lets registerClickableViews run for only the first such registration per instance. Subclasses
 * supply the content getters and render, and toJson gathers part of that content into a
 * JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdBase<T> {
    /**
     * Static and final, so it is computed once at class load and shared by every instance.
     */
    public static final String SHARED_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The object this ad wraps, of the type T chosen by the subclass; set by the constructor and
     * left public.
     */
    public T host;
    /**
     * May be null; each notify method checks it before making its call.
     */
    public AdListener3 adListener;
    public List<String> labelList;
    /**
     * Bound to the main looper, so everything posted here runs on the UI thread; registerViewsOnce
     * clears all of its pending work.
     */
    public Handler mainHandler;
    public AdConfig7 adConfig;
    /**
     * Set to true by the first registerViewsOnce call and never reset in this class, so clickable
     * views are registered at most once per instance.
     */
    private boolean bound;

    /**
     * The listener is stored through setAdListener rather than by direct assignment, so an
     * override of that setter also sees the initial value.
     */
    public NativeAdBase(T host, @Nullable AdListener3 adListener) {
        this.host = host;
        setAdListener(adListener);
        mainHandler = new Handler(Looper.getMainLooper());
        bound = false;
    }

    /**
     * Wraps the single ad view in a one-element list, registers it and then logs a warning; the
     * delayed runnable from bindAdView is its only caller.
     */
    private void exposeView(View view, ViewGroup wrapper) {
        final long aa = System.currentTimeMillis();
        List<View> ary = new ArrayList<>();
        ary.add(view);
        registerViewsOnce(wrapper, ary);
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Time spent in the body in milliseconds; it is printed only if it exceeds the sum of the
        // two constants. The same check closes the other methods in these files.
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both branches call onAdLoaded on the same listener. With a null listener it does nothing.
     * Reached only through postAdLoaded.
     */
    private void notifyLoaded(PlatformInfo platformInfo) {
        final long aa = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof AdListener3) {
                ((AdListener3) this.adListener).onAdLoaded();
            } else {
                this.adListener.onAdLoaded();
            }
        }
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the shown event to the listener if one is set; reached through postAdExposed.
     */
    private void notifyAdExposed() {
        final long aa = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdShown();
        }
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the closed event to the listener if one is set; reached through postAdClosed.
     */
    private void notifyAdClosed() {
        final long aa = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the click to the listener if one is set; reached through postAdClicked.
     */
    private void notifyAdClicked() {
        final long aa = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdClicked();
        }
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this class; an override can supply a value.
     */
    public String getAdAction() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract boolean isVideoAd();

    public abstract String getBrandName();

    public abstract String getIconUrl();

    @DrawableRes
    public abstract int getLogoResId();

    public abstract String getHeadline();

    public abstract String getDescription();

    public abstract String getButtonText();

    public abstract View getMediaView();

    public abstract List<String> getImageUrls();

    public abstract String getDeepLink();

    public abstract void render();

    /**
     * Returns null in this class, like getAdSource and getTitle below.
     */
    public String getAdId() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdSource() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getTitle() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * prepareBinding runs synchronously, and registration is deferred by 200 ms on mainHandler.
     * Example: calls at t=0 and t=50 ms queue exposeView for 200 ms and 250 ms. The first run
     * empties mainHandler's queue, which drops the second run, so only one registration happens.
     */
    public void bindAdView(@NonNull ViewGroup wrapper, @NonNull View view) {
        final long aa = System.currentTimeMillis();
        prepareBinding(wrapper, view);
        mainHandler.postDelayed(() -> {
            exposeView(view, wrapper);
        }, 200);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(AdConfig7 adConfig) {
        final long aa = System.currentTimeMillis();
        this.adConfig = adConfig;
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdListener(AdListener3 adListener) {
        final long aa = System.currentTimeMillis();
        this.adListener = adListener;
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener call goes to HandlerUtils.runOnMainThread instead of running on the caller's
     * thread, so it reaches the listener through notifyAdClicked.
     */
    public void postAdClicked() {
        final long aa = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            notifyAdClicked();
        }, false);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same main-thread hand-off as postAdClicked, ending in onAdClosed.
     */
    public void postAdClosed() {
        final long aa = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            notifyAdClosed();
        }, false);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same main-thread hand-off, ending in onAdShown.
     */
    public void postAdExposed() {
        final long aa = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            notifyAdExposed();
        }, false);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * platformInfo is captured by the lambda and passed unchanged to notifyLoaded on the main
     * thread.
     */
    public void postAdLoaded(PlatformInfo platformInfo) {
        final long aa = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            notifyLoaded(platformInfo);
        }, false);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdListener3 getAdListener() {
        final long aa = System.currentTimeMillis();
        AdListener3 ret = adListener;
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Resource id taken from the generated R class, used as a view tag key.
     */
    public int getRenderTagId() {
        final long aa = System.currentTimeMillis();
        int ret = R.id.tag_native_render;
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Empty hook, run synchronously at the start of bindAdView before the delayed registration.
     */
    public void prepareBinding(@NonNull ViewGroup wrapper, @NonNull View ad) {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook; registerViewsOnce calls it at most once per instance, with the wrapper and the
     * view list.
     */
    public void registerClickableViews(@NonNull ViewGroup wrapper, @NonNull List<View> views) {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing with a null token removes every pending runnable and message on mainHandler,
     * including any other delayed exposeView runs. The first call sets bound and registers the
     * views. Any later call finds bound true and only logs a warning.
     */
    public void registerViewsOnce(@NonNull ViewGroup wrapper, @NonNull List<View> clickableViews) {
        final long aa = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (!bound) {
            bound = true;
            registerClickableViews(wrapper, clickableViews);
        } else {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this class; an override can locate a container inside parent.
     */
    public ViewGroup findAdContainer(ViewGroup parent) {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Puts headline, description, icon URL, image URLs and button text under five keys. A
     * JSONException stops the remaining puts but keeps the ones already made, and the object is
     * returned either way. On Android, putting a null value removes the key, so a null getter
     * result leaves that key out.
     */
    public JSONObject toJson() {
        final long aa = System.currentTimeMillis();
        JSONObject infoDto = new JSONObject();
        try {
            infoDto.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            infoDto.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            infoDto.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            infoDto.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            infoDto.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException ignored) {
        }
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299145L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoDto;
    }
}
