package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cancels the drama notification once the drama source type is known. */
public class DismissObserver implements Function1<Integer, Unit> {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final DismissObserver instance = new DismissObserver();

    @Override
    public Unit invoke(Integer sourceType) {
        // Returns whatever onGroupResultCancel returns.
        return DramaNotificationManagement.onGroupResultCancel(sourceType);
    }
}
