/*
 * Wraps one ad placement as a list item. The constructor finds the hosting Activity from the
 * container's context and, only if one is found, builds an AdLoadController from the placement
 * value and a request state holding the container, then registers callbacks. The loaded callback
 * asks the controller to load into that Activity, the shown callback captures the rendered view,
 * and the closed callback reports the placement to the removal listener. refresh either shows the
 * captured view or restarts loading a bounded number of times, and release drops every reference
 * so later refresh calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdItemView {

    /**
     * refresh gives up only once retryCount exceeds this, so with counts 0 through 5 passing the
     * check, loading is restarted at most six times.
     */
    private static final int MAX_RETRY = 5;

    /**
     * Stays null when no Activity was found or after release; refresh treats null as a reason to
     * stop.
     */
    private AdLoadController loader;
    private int retryCount;
    /**
     * Set only by the shown callback; while it is null, refresh keeps trying to load.
     */
    private View itemView;
    private ContentBaiduInfoItemXmView.ItemRemovedListener listener;

    public AdItemView(ViewGroup container, ValueHolder2 placement) {
        AdRequestState request = new AdRequestState();
        request.setContainer(container);
        Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        // Returning here leaves loader null and registers no callbacks, so getItemView returns
        // null and refresh never starts a load.
        if (activity == null) {
            return;
        }
        this.loader = new AdLoadController(activity, new Placement(placement.getValue()), request);
        this.loader.initLoader(new AdListener2() {

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoadController controller = AdItemView.this.loader;
                // Loads into the same Activity that was resolved in the constructor.
                controller.loadAd(activity);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShown() {
                long start = System.currentTimeMillis();
                if (AdItemView.this.loader == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdRequestState request = AdItemView.this.loader.getSession();
                    ViewGroup container = request == null ? null : request.getContainer();
                    // The session or its container may be absent, in which case itemView stays
                    // null and refresh will retry loading.
                    if (container != null) {
                        // The rendered ad is the last child added to the container
                        AdItemView.this.itemView = container.getChildAt(container.getChildCount() - 1);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                if (AdItemView.this.listener != null) {
                    // Passes the constructor's placement so the listener can tell which item
                    // closed.
                    AdItemView.this.listener.onItemRemoved(placement);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemovedListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View getItemView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this.itemView;
    }

    // Shows the rendered view, or retries loading a limited number of times
    public void refresh() {
        long start = System.currentTimeMillis();
        if (this.itemView == null) {
            // After six restarts, or once the loader is gone, refresh silently does nothing.
            if (this.retryCount > MAX_RETRY || this.loader == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                // The counter is raised before starting, so every attempt counts toward the limit
                // even if it never calls back.
                this.retryCount++;
                this.loader.startLoading();
            }
        } else {
            // Once a view has been captured, refresh only shows it and never loads again.
            ViewUtils.showView(this.itemView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void release() {
        long start = System.currentTimeMillis();
        if (this.loader != null) {
            // Cleanup is requested before the field is cleared; with loader null afterwards,
            // refresh cannot restart loading.
            this.loader.postCleanup();
            this.loader = null;
        }

        // Clearing the view and the listener stops a later closed callback from reporting removal.
        this.itemView = null;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298828L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
