package unnamed;

/** An event the main activity subscribes to (AppEventBusIndex). */
public class ReportEventSubscriber {
}
