/*
 * Declares one decoded string constant, name, in the nested TagKeys interface.
 */
package unnamed;

public interface TagConstants {

    interface TagKeys {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
