package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view of a request's own slot layout (AdRequestBuilder.slotConfig). No caller sets a slot config yet,
 * so build() has no layout to inflate and gives no view; AdLoader.showLoadedAd then shows the ad in its position's
 * default style.
 */
public class SlotViewBuilder {
    private final Context context;
    private final ViewGroup container;
    private final SlotConfig slot;

    public SlotViewBuilder(Context context, ViewGroup container, SlotConfig slot) {
        this.context = context;
        this.container = container;
        this.slot = slot;
    }

    /**
     * Always returns null, so callers must treat a missing view as the cue to use the position's
     * default style.
     */
    public AdConfig7 build() {
        return null;
    }
}
