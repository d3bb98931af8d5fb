package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Refreshes the drama notification, if one is showing, once the drama source type is known. */
public class LoginObserver implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public LoginObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    /**
     * sourceType is passed on unchanged, null included, and onGroupResultEntry's result is
     * returned as is.
     */
    @Override
    public Unit invoke(Integer sourceType) {
        return management.onGroupResultEntry(sourceType);
    }
}
