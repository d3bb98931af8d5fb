package unnamed;

/**
 * null 转空串（protobuf 字段不收 null）
 */
public final class NullStrings {
    private NullStrings() {
    }

    /**
     * Non-null strings come back unchanged, and null becomes "".
     */
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
