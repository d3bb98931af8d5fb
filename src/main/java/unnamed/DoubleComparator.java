package unnamed;

/** Orders by a price, highest first. */
public abstract class DoubleComparator {

    public int compare2(double first, double second) {
        // The arguments are swapped, so the order is descending: compare2(2.0, 5.0) > 0 puts 5.0
        // first. NaN sorts ahead of everything.
        return Double.compare(second, first);
    }
}
