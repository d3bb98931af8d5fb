package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the watched dramas to the notification views, which show the first. */
public class DataLoadCallback implements Function1<List<? extends DramaItem>, Unit> {
    private final DramaNotificationRemoteViews views;
    private final Callback2<Boolean> listener;

    public DataLoadCallback(DramaNotificationRemoteViews views, Callback2<Boolean> listener) {
        this.views = views;
        this.listener = listener;
    }

    @Override
    public Unit invoke(List<? extends DramaItem> items) {
        // The listener is passed through, and whatever onItemsReady returns is returned as is.
        return views.onItemsReady(listener, items);
    }
}
