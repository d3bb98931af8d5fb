/*
 * Declares two string constants whose values come from StringCipher.decrypt when the interface is
 * initialized.
 */
package unnamed;

public interface ConfigKeys6 {
    String KEY_PRIMARY = StringCipher.decrypt(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringCipher.decrypt(new byte[]{}, new byte[]{});
}
