package unnamed;

public class CodeBean {
    public String code;
    /**
     * Boxed Integers, so a value absent from the data stays null, not 0.
     */
    public Integer a;
    public Integer u;
}
