package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A chain's switch from its current loader to the next (and its backup), sent as a stat event (PushManager). */
public class LoaderSwitchReporter {

    /**
     * A null loader is reported as a null name rather than skipped.
     */
    private static String nameOf(AdLoader loader) {
        return loader == null ? null : loader.getLoaderName();
    }

    public static void report(AdLoader nextLoader, AdLoader currentLoader, AdLoader backupLoader) {
        // Mind the order: report takes next first, but the event receives current, next, backup.
        PushManager.getInstance(SdkFacade.getApplication())
                .reportNamedEvent(nameOf(currentLoader), nameOf(nextLoader), nameOf(backupLoader));
    }
}
