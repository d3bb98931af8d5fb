/*
 * Combines the application-provider and cacheable-checker contracts and adds one shared constant.
 */
package unnamed;

public interface KeyHolder extends ApplicationProvider, CacheableChecker {

    String VALUE = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

}
