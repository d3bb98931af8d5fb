package unnamed;

/** Told of each item (a cached ad's config) as it becomes available. */
public interface ItemWrapper<T> {
    /**
     * Takes one item per call; the implementer fixes what T is.
     */
    void onItem(T item);
}
