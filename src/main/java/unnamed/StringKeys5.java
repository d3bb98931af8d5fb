/*
 * Holds two string constants, TAG and VALUE, decoded when the interface initializes.
 */
package unnamed;

public class StringKeys5 {

    public interface ConstantKeys {
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
