package unnamed;

/** The ad source setup that the privacy revoke undoes. */
public interface SourceManager3 {
    /**
     * Called once privacy consent is revoked, and each implementation undoes its own setup.
     */
    void revoke();
}
