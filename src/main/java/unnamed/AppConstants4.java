/*
 * Exposes one decoded default string, decoded when DefaultValues is first initialised.
 */
package unnamed;

public interface AppConstants4 {
  public static interface DefaultValues {

    static final String value = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
