/*
 * Wraps either an ad item or a text label as one record, built through the two factories so that
 * one field is set and the other stays null. Equality compares only the items when both sides have
 * one, only the label text when both have labels, and otherwise both fields together. toString
 * shows the item when there is one, else the label text.
 */
package unnamed;

import java.util.Objects;

public class ActivityRecord {
    public AdInfo2 item;
    public String description;
    public AdLink label;

    /**
     * Private, so code outside the class creates records only through ofLabel or ofItem.
     */
    private ActivityRecord() {
    }

    public static ActivityRecord ofLabel(AdLink label) {
        ActivityRecord record = new ActivityRecord();
        record.label = label;
        return record;
    }

    public static ActivityRecord ofItem(AdInfo2 item) {
        ActivityRecord record = new ActivityRecord();
        record.item = item;
        return record;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityRecord that = (ActivityRecord) o;
        if (hasItem() && that.hasItem()) {
            return Objects.equals(item, that.item);
        } else if (hasLabel() && that.hasLabel()) {
            // Two labels with equal text match even as different AdLink objects, and a null text
            // on both sides also matches.
            return Objects.equals(label.text, that.label.text);
        }
        // Reached when the records do not both have an item or both have a label. AdLink does not
        // override equals, so labels compare by identity here.
        return Objects.equals(label, that.label) && Objects.equals(item, that.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, item);
    }

    public boolean hasLabel() {
        return label != null;
    }

    public boolean hasItem() {
        return item != null;
    }

    @Override
    public String toString() {
        // The item form takes precedence when both fields are set.
        if (hasItem()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasLabel()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + label.text +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + label +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item +
                "}";
    }

    public static class AdLink {
        public String text;
    }
}
