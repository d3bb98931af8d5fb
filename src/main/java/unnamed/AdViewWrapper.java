/*
 * Wraps another AdConfig7 so that its root view sits inside a new NativeAdContainer, which then
 * takes that root view's place in the layout. Almost every call is forwarded unchanged to the
 * wrapped object. The one exception is getRootView, which returns the new container rather than
 * the wrapped root. The wrapping is done once in the constructor, so the layout change happens
 * when the wrapper is created.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdViewWrapper implements AdConfig7 {
    
    /**
     * Receives every forwarded call, so views, ad type, layout id and settings all come from the
     * wrapped object. Only the root view comes from this wrapper.
     */
    public final AdConfig7 delegate;
    /**
     * The NativeAdContainer that now holds the wrapped root view. It is built with the same
     * Context as that view.
     */
    public final NativeAdContainer container;
    
    /**
     * The adResult must already have a non-null root view, because its context and parent are read
     * at once. The root is moved in the view tree, so any reference to its old position becomes
     * stale.
     */
    public AdViewWrapper(AdConfig7 adResult) {
        this.delegate = adResult;
        ViewGroup adContainer = adResult.getRootView();
        container = new NativeAdContainer(adContainer.getContext());
        //如果已经有父布局了，就用container替换原布局的位置
        if (adContainer.getParent() != null) {
            // The old root is detached before it is put into the container. Android refuses to add
            // a view that still has a parent, so this order must stay. The container is appended
            // as the parent's last child with default layout params, not at the old index.
            ViewGroup parent = (ViewGroup) adContainer.getParent();
            parent.removeView(adContainer);
            parent.addView(container);
        }
        // This runs whether or not there was a parent, so the container always ends up holding the
        // original root as a child.
        container.addView(adContainer);
        
    }
    
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298691L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = delegate.getBannerContainer();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context view = delegate.getContext();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public void setClickEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        delegate.setClickEnabled(enabled);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};}
    
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getInfoView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298691L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public void setVideoMode(boolean isVideo) {
        long startTime = System.currentTimeMillis();
        delegate.setVideoMode(isVideo);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};}
    
    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getAdView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    /**
     * Hands back the wrapping container instead of the delegate's root, so callers attach or
     * measure the NativeAdContainer. The cast to T is unchecked. A caller that asks for a type
     * NativeAdContainer is not will get a ClassCastException at its own assignment.
     */
    @Override
    public <T extends ViewGroup> T getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = container;
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return (T) view;
    }
    
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298691L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int adType = delegate.getAdType();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return adType;
    }
    
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getActionButton();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298691L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getClickView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    @Override
    public void setMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        delegate.setMuted(muted);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};}
    
    @Override
    public ImageView getDownloadIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getDownloadIconView();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return view;
    }
    
    /**
     * Passes the ad data object straight through. Any binding of that data to views happens in the
     * delegate.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(nativeDate);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185298692L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};}

    /**
     * Plain pass-through like the two methods below. Unlike the earlier methods, it carries no
     * surrounding timing code.
     */
    @Override
    public int getLayoutId() {
        return delegate.getLayoutId();
    }

    /**
     * Visibility is applied by the delegate, which works on its own views. The container itself is
     * not touched here.
     */
    @Override
    public void setVisible(boolean visibility) {
        delegate.setVisible(visibility);
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        delegate.setTrackingEnabled(enabled);
    }
}
