/*
 * Holds one decoded name key and three integer constants.
 */
package unnamed;

public interface ConfigValues {
    String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    int VALUE_PRIMARY = 1090;
    int VALUE_SECONDARY = 1090;
    int VALUE_TERTIARY = 1080;
}
