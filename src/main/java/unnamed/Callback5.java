package unnamed;

public interface Callback5<T> {
    /**
     * Has no failure method; only a result is delivered here.
     */
    void onSuccess(T result);
}
