/*
 * Holds string constants, each produced by StringDecoder.decode when its interface is initialized,
 * grouped in nested interfaces so callers reach them by path, such as PrefKeys.NAME.
 */
package unnamed;

public interface StringKeys2 {
    public interface PrefKeys {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        public interface HeaderKeys {
            String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public interface FileKeys {
        public interface PrefKeysNameHolder {
            String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String NAME=StringDecoder.decode(new byte[]{},new byte[]{});


    }
}
