package unnamed;

/** The runtime guard under its short name: {@link IntegrityChecker.RuntimeGuard}. */
public class RuntimeGuard extends IntegrityChecker.RuntimeGuard {
}
