package unnamed;

/**
 * 请求结果解析：把响应（如 JSONObject）解析成结果对象
 */
public interface ResponseParser<T, R> {
    /**
     * Turns one raw result of type R into a T.
     */
    T parse(R result);
}
