/*
 * Groups decoded string constants: NAME at the top level and eight more in the nested AdConstants.
 * Each value is computed by StringDecoder.decode when its interface is first initialized. The
 * nested interface initializes separately, so its values are decoded apart from NAME.
 */
package unnamed;

public interface SdkConstants {


    String NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    interface AdConstants {
        String ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ALIAS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TOKEN = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String ENTRY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
