package unnamed;

/** A module that {@link ServiceRegistry} creates and hands the application. */
public interface ServiceModule extends ApplicationProvider {
}
