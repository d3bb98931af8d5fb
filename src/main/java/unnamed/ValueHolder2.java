/*
 * Immutable holder for one string, exposed as a ContentInfo2 whose getValue returns exactly what
 * the constructor received, null included.
 */
package unnamed;

public class ValueHolder2 implements ContentInfo2 {
    private final String value;

    public ValueHolder2(String value) {
        this.value = value;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String response = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298838L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return response;
    }
}
