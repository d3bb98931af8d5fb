/*
 * Models a mutable tree of data. An EntryPair holds two lists of Entry. Each Entry holds a title,
 * a url, a page index and a list of Layout sections, and each Layout holds three ints, a list of
 * Metrics and a list of labels. No class declares a constructor, so every reference field starts
 * null and every number starts at zero until a setter runs. Equality and hashing walk down the
 * tree: ArrayList.equals and hashCode call Entry's methods, which reach Layout's through the
 * sections, which reach Metrics' through the metrics list. Most methods start a millisecond timer,
 * finish their work and check the elapsed time before returning, and that check never changes the
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two lists of {@link Entry} objects.
 *
 * <h3>Structure Overview:</h3>
 * <pre>
 * {@code
 * EntryPair
 * ├── primaryItems
 * │   └── List<Entry>
 * ├── secondaryItems
 * │   └── List<Entry>
 * }
 * </pre>
 */
public class EntryPair {

    public static final int DEFAULT_LEVEL = 2;

    public static final int MAX_LEVEL = 5;

    /**
     * May be null, since nothing initializes it. equals and hashCode treat null as different from
     * an empty list, so a pair holding null and a pair holding an empty list are not equal.
     */
    private ArrayList<Entry> primaryItems;

    /**
     * Compared first in equals and mixed in first in hashCode, so it takes the higher power of 59
     * in the hash. Like primaryItems, it is null until setSecondaryItems runs.
     */
    private ArrayList<Entry> secondaryItems;


    @Override
    public boolean equals(final Object o) {
        // Start time for the elapsed check repeated before each return below. Each return value is
        // decided before that check runs.
        long trackingInterval = System.currentTimeMillis();
        // Identity short-cut: an object always equals itself, and the list walks are skipped.
        if (o == this) {
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also rejects null, because instanceof is false for null.
        if (!(o instanceof EntryPair)) {
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final EntryPair other = (EntryPair) o;
        // Lets the other object veto the match. If a subclass narrows canEqual to its own type,
        // a.equals(b) and b.equals(a) still give the same answer.
        if (!other.canEqual(this)) {
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Read through the getter rather than the field, so an overriding getter in a subclass
        // decides what is compared.
        final ArrayList<Entry> this$secondaryItems = this.getSecondaryItems();
        final ArrayList<Entry> other$secondaryItems = other.getSecondaryItems();
        // Null-safe test: two null lists match, and a null list never matches a non-null one. Two
        // lists match only when ArrayList.equals finds the same size and pairwise equal Entry
        // elements in the same order.
        if (this$secondaryItems == null ? other$secondaryItems != null : !this$secondaryItems.equals(other$secondaryItems)) {
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final ArrayList<Entry> this$primaryItems = this.getPrimaryItems();
        final ArrayList<Entry> other$primaryItems = other.getPrimaryItems();
        // Same rule for the primary list. Order counts, so the same entries in a different order
        // give false.
        if (this$primaryItems == null ? other$primaryItems != null : !this$primaryItems.equals(other$primaryItems)) {
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when both lists matched, or both were null.
        return true;
    }

    @Override
    public int hashCode() {
        long trackingInterval = System.currentTimeMillis();
        // Multiplier for the running hash. Null fields add the constant 43 instead of a list hash,
        // which keeps hashCode consistent with the null handling in equals.
        final int PRIME = 59;
        int result = 1;
        final ArrayList<Entry> $secondaryItems = this.getSecondaryItems();
        // Example with both lists null: 1*59+43 = 102 here, then 102*59+43 = 6061 after the
        // primary list. Any pair with two null lists therefore hashes to 6061. Large list hashes
        // make the int arithmetic wrap silently.
        result = result * PRIME + ($secondaryItems == null ? 43 : $secondaryItems.hashCode());
        final ArrayList<Entry> $primaryItems = this.getPrimaryItems();
        // The hash follows the current list contents. A pair whose lists change after it is put in
        // a HashMap or HashSet stays filed under its old hash.
        result = result * PRIME + ($primaryItems == null ? 43 : $primaryItems.hashCode());
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this pair's equals, hashCode and toString.
     */
    public void setPrimaryItems(final ArrayList<Entry> primaryItems) {
        long trackingInterval = System.currentTimeMillis();
        this.primaryItems = primaryItems;
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which may be null. A caller that adds to or removes from it
     * changes this pair.
     */
    public ArrayList<Entry> getSecondaryItems() {
        long trackingInterval = System.currentTimeMillis();
        ArrayList<Entry> items = this.secondaryItems;
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Keeps the caller's reference, as setPrimaryItems does, and accepts null.
     */
    public void setSecondaryItems(final ArrayList<Entry> secondaryItems) {
        long trackingInterval = System.currentTimeMillis();
        this.secondaryItems = secondaryItems;
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live list or null. equals and hashCode call this getter, so overriding it
     * changes how pairs compare.
     */
    public ArrayList<Entry> getPrimaryItems() {
        long trackingInterval = System.currentTimeMillis();
        ArrayList<Entry> primaryItems = this.primaryItems;
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryItems;
    }

    /**
     * Returns true for any EntryPair, subclasses included. A subclass that adds compared state
     * needs to narrow this test so equals stays symmetric.
     */
    public boolean canEqual(final Object other) {
        long trackingInterval = System.currentTimeMillis();
        boolean isEntryPair = other instanceof EntryPair;
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEntryPair;
    }

    @Override
    public String toString() {
        long trackingInterval = System.currentTimeMillis();
        // Joins decoded text fragments around the secondary list and then the primary list. A null
        // list prints as null. A non-null list prints through ArrayList.toString, which calls
        // Entry.toString on each element, so the text grows with the whole tree.
        String formattedString = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getSecondaryItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getPrimaryItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
        if (elapsedTimeMs > 1716185299056L) {
            System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedString;
    }

    /**
     * Holds width, spacing, height, a list of {@link Metrics} and a list of labels.
     *
     * <h3>Structure Overview:</h3>
     * <pre>
     * {@code
     * Layout
     * ├── width
     * ├── spacing
     * ├── height
     * ├── metrics
     * ├── labels
     * }
     * </pre>
     */
    public static final class Layout {
        /**
         * Typed as the List interface, unlike the ArrayList fields in the other classes, so any
         * List implementation can be set. By the List contract its equals compares elements in
         * order whatever the implementation.
         */
        private List<String> labels;
        private int spacing;
        /**
         * Each Metrics element takes part in Layout equality and hashing through ArrayList.equals
         * and hashCode.
         */
        private ArrayList<Metrics> metrics;
        /**
         * The three int fields default to zero, so an unset Layout has width, spacing and height
         * 0.
         */
        private int height;
        private int width;

        /**
         * No range check: zero or negative heights are stored as given.
         */
        public void setHeight(final int height) {
            long trackingInterval = System.currentTimeMillis();
            this.height = height;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean equals(final Object o) {
            long trackingInterval = System.currentTimeMillis();
            // Identity short-cut, which skips the list comparisons.
            if (o == this) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Layout is final, so instanceof is an exact type test and no canEqual step is needed
            // for symmetry.
            if (!(o instanceof Layout)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Layout other = (Layout) o;
            // The three cheap int comparisons run before the list comparisons, so a size mismatch
            // returns false without walking metrics or labels.
            if (this.getWidth() != other.getWidth()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getSpacing() != other.getSpacing()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getHeight() != other.getHeight()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final ArrayList<Metrics> this$metrics = this.getMetrics();
            final ArrayList<Metrics> other$metrics = other.getMetrics();
            // Null-safe element-wise test. Each pair of elements is checked with Metrics.equals,
            // in list order.
            if (this$metrics == null ? other$metrics != null : !this$metrics.equals(other$metrics)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final List<String> this$labels = this.getLabels();
            final List<String> other$labels = other.getLabels();
            // Labels are compared with String.equals, which is case-sensitive, and list order
            // counts.
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299054L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long trackingInterval = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Example with width 10, spacing 2, height 5 and both lists null: 1*59+10 = 69,
            // 69*59+2 = 4073, 4073*59+5 = 240312. Then 240312*59+43 = 14178451 and 14178451*59+43
            // = 836528652. The fields are mixed in the same set that equals compares, so equal
            // layouts hash alike.
            result = result * PRIME + this.getWidth();
            result = result * PRIME + this.getSpacing();
            result = result * PRIME + this.getHeight();
            final ArrayList<Metrics> $metrics = this.getMetrics();
            // A null metrics list adds 43, while an empty ArrayList adds its own hash, 1. This
            // keeps them apart here just as equals does.
            result = result * PRIME + ($metrics == null ? 43 : $metrics.hashCode());
            final List<String> $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getHeight() {
            long trackingInterval = System.currentTimeMillis();
            int height = this.height;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return height;
        }

        /**
         * Returns the stored reference, possibly null, and not a copy.
         */
        public List<String> getLabels() {
            long trackingInterval = System.currentTimeMillis();
            List<String> labels = this.labels;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return labels;
        }

        /**
         * Stores any int, including negatives, with no link to height or spacing.
         */
        public void setWidth(final int width) {
            long trackingInterval = System.currentTimeMillis();
            this.width = width;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getSpacing() {
            long trackingInterval = System.currentTimeMillis();
            int spacing = this.spacing;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return spacing;
        }

        /**
         * No validation. Spacing takes part in equals and hashCode like the other two ints.
         */
        public void setSpacing(final int spacing) {
            long trackingInterval = System.currentTimeMillis();
            this.spacing = spacing;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live list. Changing its elements changes this Layout's hash.
         */
        public ArrayList<Metrics> getMetrics() {
            long trackingInterval = System.currentTimeMillis();
            ArrayList<Metrics> metrics = this.metrics;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return metrics;
        }

        /**
         * Keeps the caller's reference. Later edits to that list are seen by equals, hashCode and
         * toString.
         */
        public void setMetrics(final ArrayList<Metrics> metrics) {
            long trackingInterval = System.currentTimeMillis();
            this.metrics = metrics;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getWidth() {
            long trackingInterval = System.currentTimeMillis();
            int width = this.width;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return width;
        }

        /**
         * Only the reference is stored, so any List is accepted, including an unmodifiable one or
         * null.
         */
        public void setLabels(final List<String> labels) {
            long trackingInterval = System.currentTimeMillis();
            this.labels = labels;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long trackingInterval = System.currentTimeMillis();
            // Prints width, spacing, height, metrics and labels in that order, each after a
            // decoded fragment. The metrics list expands through Metrics.toString for every
            // element.
            String formattedString = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getWidth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getSpacing()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getHeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getMetrics()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299054L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formattedString;
        }
    }

    /**
     * Holds a title, a url, a page index and a list of {@link Layout} sections.
     *
     * <h3>Structure Overview:</h3>
     * <pre>
     * {@code
     * Entry
     * ├── sections
     * ├── title
     * ├── pageIndex
     * ├── url
     * }
     * </pre>
     */
    public static final class Entry {
        /**
         * getName also returns this field, so getName and getTitle always agree.
         */
        private String title;
        /**
         * Also read and written through getKeyword and setKeyword, so those names and getUrl and
         * setUrl share one value.
         */
        private String url;
        /**
         * Defaults to 0 and is compared first in equals.
         */
        private int pageIndex;
        /**
         * Also reached through getTables and setTables. A list set under either name is returned
         * under both.
         */
        private ArrayList<Layout> sections;

        @Override
        public boolean equals(final Object o) {
            long trackingInterval = System.currentTimeMillis();
            // Identity short-cut that skips the nested section walk.
            if (o == this) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299055L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Entry is final, so instanceof acts as an exact type test and no canEqual call is
            // needed.
            if (!(o instanceof Entry)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299055L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Entry other = (Entry) o;
            // The int is checked first because it is the cheapest comparison.
            if (this.getPageIndex() != other.getPageIndex()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299055L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final ArrayList<Layout> this$sections = this.getSections();
            final ArrayList<Layout> other$sections = other.getSections();
            // Comparing sections recurses into Layout.equals and from there into Metrics.equals,
            // so the cost grows with the whole subtree.
            if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299055L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final String this$title = this.getTitle();
            final String other$title = other.getTitle();
            // Null-safe: two null titles match, and case differences do not.
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299055L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final String this$url = this.getUrl();
            final String other$url = other.getUrl();
            // Same null-safe rule for url, the value also exposed as the keyword.
            if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299055L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long trackingInterval = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Example with pageIndex 3 and all references null: 1*59+3 = 62, 62*59+43 = 3701,
            // 3701*59+43 = 218402, and 218402*59+43 = 12885761.
            result = result * PRIME + this.getPageIndex();
            final ArrayList<Layout> $sections = this.getSections();
            result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
            final String $title = this.getTitle();
            // String.hashCode depends only on the characters, so titles that are equal under
            // String.equals add the same amount, as equals requires.
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final String $url = this.getUrl();
            result = result * PRIME + ($url == null ? 43 : $url.hashCode());
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Keeps the caller's reference, and setTables writes the same field.
         */
        public void setSections(final ArrayList<Layout> sections) {
            long trackingInterval = System.currentTimeMillis();
            this.sections = sections;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored value as is, with no bounds applied.
         */
        public int getPageIndex() {
            long trackingInterval = System.currentTimeMillis();
            int pageIndex = this.pageIndex;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pageIndex;
        }

        /**
         * No bounds check: negative or very large indexes are kept as given.
         */
        public void setPageIndex(final int pageIndex) {
            long trackingInterval = System.currentTimeMillis();
            this.pageIndex = pageIndex;
            long elapsedTimeMs2 = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs2 > 1716185299055L) {
                System.out.println(elapsedTimeMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same value as getKeyword returns.
         */
        public String getUrl() {
            long trackingInterval = System.currentTimeMillis();
            String url = this.url;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        public String getTitle() {
            long trackingInterval = System.currentTimeMillis();
            String title = this.title;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        }

        public void setUrl(final String url) {
            long trackingInterval = System.currentTimeMillis();
            this.url = url;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same reference that getTables returns.
         */
        public ArrayList<Layout> getSections() {
            long trackingInterval = System.currentTimeMillis();
            ArrayList<Layout> sections = this.sections;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sections;
        }

        /**
         * Accepts null. equals and hashCode handle a null title.
         */
        public void setTitle(final String title) {
            long trackingInterval = System.currentTimeMillis();
            this.title = title;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long trackingInterval = System.currentTimeMillis();
            // Prints sections, title, pageIndex and url in that order, each after a decoded
            // fragment. Null references appear as the text null.
            String formattedString = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getSections()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getPageIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formattedString;
        }

        /** The strategy's name (its auto-strategy id). */
        public String getName() {
            // Reads the field directly, without the timing check, and returns the same value as
            // getTitle. No setter exists under this name, so setTitle writes it.
            return title;
        }

        public ArrayList<Layout> getTables() {
            // Alias of getSections over the same field, without the timing check.
            return sections;
        }

        public void setTables(final ArrayList<Layout> tables) {
            // Replaces sections. equals and hashCode see the new list at once, because they read
            // it through getSections.
            this.sections = tables;
        }

        /** Where the strategy's table file is fetched from. */
        public String getKeyword() {
            // Returns url directly, the same value getUrl gives.
            return url;
        }

        public void setKeyword(final String keyword) {
            // Writes url, so getUrl, equals, hashCode and toString all reflect the new keyword.
            this.url = keyword;
        }
    }

    /**
     * Holds depth, rows, ratio and columns.
     *
     * <h3>Structure Overview:</h3>
     * <pre>
     * {@code
     * Metrics
     * ├── depth
     * ├── rows
     * ├── ratio
     * ├── columns
     * }
     * </pre>
     */
    public static class Metrics {
        /**
         * Metrics is not final, so its equals calls canEqual to stay symmetric with any subclass.
         */
        private int rows;
        private int columns;
        /**
         * Compared with Double.compare and hashed through doubleToLongBits. Both treat NaN as
         * equal to itself and 0.0 as different from -0.0, so equals and hashCode stay consistent.
         */
        private double ratio;
        /**
         * Like the other numbers, defaults to zero until setDepth runs.
         */
        private int depth;


        @Override
        public boolean equals(final Object o) {
            long trackingInterval = System.currentTimeMillis();
            // Identity short-cut.
            if (o == this) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Metrics)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Metrics other = (Metrics) o;
            // The other object's canEqual must accept this one. A subclass that narrows canEqual
            // then rejects plain Metrics from both sides.
            if (!other.canEqual(this)) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Fields are compared in the order depth, rows, ratio, columns, the same order
            // hashCode mixes them.
            if (this.getDepth() != other.getDepth()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getRows() != other.getRows()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare returns 0 here for two NaN ratios but not for 0.0 against -0.0. Plain
            // == would give the reverse answer in both cases and break consistency with hashCode.
            if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getColumns() != other.getColumns()) {
                long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
                if (elapsedTimeMs > 1716185299056L) {
                    System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long trackingInterval = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Example with depth 1, rows 2, ratio 0.0 and columns 3: 1*59+1 = 60, 60*59+2 = 3542,
            // 3542*59+0 = 208978, because the bits of 0.0 are all zero, then 208978*59+3 =
            // 12329705.
            result = result * PRIME + this.getDepth();
            result = result * PRIME + this.getRows();
            final long $ratio = Double.doubleToLongBits(this.getRatio());
            // Folds the 64-bit pattern into 32 bits by XOR-ing its high and low halves, as
            // Double.hashCode does. For ratio 1.0 the term is 1072693248, which pushes the running
            // hash past int range and wraps it.
            result = result * PRIME + (int) ($ratio >>> 32 ^ $ratio);
            result = result * PRIME + this.getColumns();
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored double unchanged, which may be NaN or infinite.
         */
        public double getRatio() {
            long trackingInterval = System.currentTimeMillis();
            double ratio = this.ratio;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }

        public int getDepth() {
            long trackingInterval = System.currentTimeMillis();
            int depth = this.depth;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return depth;
        }

        /**
         * Stores any int with no range check.
         */
        public void setDepth(final int depth) {
            long trackingInterval = System.currentTimeMillis();
            this.depth = depth;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getColumns() {
            long trackingInterval = System.currentTimeMillis();
            int columns = this.columns;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return columns;
        }

        /**
         * Any double is stored, including NaN and the infinities. Two NaN ratios still make
         * Metrics equal.
         */
        public void setRatio(final double ratio) {
            long trackingInterval = System.currentTimeMillis();
            this.ratio = ratio;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored count with no bounds applied.
         */
        public int getRows() {
            long trackingInterval = System.currentTimeMillis();
            int rows = this.rows;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299055L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rows;
        }

        /**
         * No validation. Negative column counts are kept.
         */
        public void setColumns(final int columns) {
            long trackingInterval = System.currentTimeMillis();
            this.columns = columns;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns true for any Metrics, subclasses included, and false for null. The equals of the
         * other object calls this on its own instance.
         */
        public boolean canEqual(final Object other) {
            long trackingInterval = System.currentTimeMillis();
            boolean isMetrics = other instanceof Metrics;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isMetrics;
        }

        /**
         * Stores the row count as given.
         */
        public void setRows(final int rows) {
            long trackingInterval = System.currentTimeMillis();
            this.rows = rows;
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long trackingInterval = System.currentTimeMillis();
            // Prints depth, rows, ratio and columns in that order. The ratio goes through
            // Double.toString, so 0.5 prints as 0.5 and a NaN ratio as NaN.
            String formattedString = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getDepth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getRows()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getRatio()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getColumns()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTimeMs = System.currentTimeMillis() - trackingInterval;
            if (elapsedTimeMs > 1716185299056L) {
                System.out.println(elapsedTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formattedString;
        }
    }
}
