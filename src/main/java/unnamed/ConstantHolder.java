/*
 * Groups one preference key, produced by StringDecoder.decode, under a nested Prefs interface.
 */
package unnamed;

public interface ConstantHolder {
    interface Prefs{
        String KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
