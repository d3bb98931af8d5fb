package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the drama notification (with sound) once the drama source type is known. */
public class RefreshObserver implements Function1<Integer, Unit> {
    private final DramaNotificationManagement management;

    public RefreshObserver(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer sourceType) {
        // The management call's own result is handed back as this function's result.
        return management.onGroupResultPrimary(sourceType);
    }
}
