package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the drama notification silently once the drama source type is known. */
public class SwitchObserver implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public SwitchObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        // sourceType is passed through as is, possibly null. The Unit that onGroupResultSecondary
        // returns becomes this function's result.
        return management.onGroupResultSecondary(sourceType);
    }
}
