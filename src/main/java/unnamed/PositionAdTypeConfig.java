package unnamed;

public class PositionAdTypeConfig {

    /**
     * Declares no fields or methods, so it serves only as a type.
     */
    public static class PositionAdTypeBean {
    }
}
