package unnamed;

/**
 * Adds nothing to AdLoadController2 beyond exposing its constructor under this name.
 */
public class AdLoadManager2 extends AdLoadController2 {
    public AdLoadManager2(AbstractAdController controller) {
        super(controller);
    }
}
