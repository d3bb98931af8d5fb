/*
 * Pairs an int code with an optional payload of any type T. The fields are public, so callers can
 * read and write them either directly or through the getters and setters.
 */
package unnamed;

/**
 * 数据容器
 */
public class ValueHolder<T> {

    public int code;
    public T data;

    /**
     * Leaves code at 0 and data at null, the Java field defaults.
     */
    public ValueHolder() {

    }

    /**
     * Delegates with a null payload, for results that carry only a code.
     */
    public ValueHolder(int code) {
        this(code, null);
    }

    public ValueHolder(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300020L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return code;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300020L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }

    public void setData(T data) {
        long startTime = System.currentTimeMillis();
        this.data = data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300020L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); }

    public T getData() {
        long startTime = System.currentTimeMillis();
        T data = this.data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300020L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return data;
    }
}
