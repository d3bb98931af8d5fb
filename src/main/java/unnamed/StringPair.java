/*
 * Mutable holder for one string key and one string value, read and replaced through plain getters
 * and setters.
 */
package unnamed;

public class StringPair {
    /**
     * The field initialisers are always overwritten by the only constructor, so key and value hold
     * exactly what was passed, null included.
     */
    private String key = "";

    private String value = "";

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Neither setter checks its argument, so getKey and getValue can return null.
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299437L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
