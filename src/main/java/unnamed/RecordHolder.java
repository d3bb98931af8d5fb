/*
 * Holds ten record fields behind plain getter and setter pairs, and builds value equality, a hash
 * code and a string form from all of them. Every method reads System.currentTimeMillis before and
 * after its work, and prints the difference joined to a StringCipher.decrypt result only when that
 * difference exceeds the fixed threshold. Otherwise each method just stores or returns its field.
 * equals and hashCode both read through the getters and cover the same ten fields, so two equal
 * holders always hash alike. canEqual is called from equals on the other object, so a subclass can
 * refuse equality in both directions.
 */
package unnamed;

/**
 * 记录持有者
 */
public class RecordHolder {
    private long recordId;
    private long length;
    private int weight;
    private int level;
    private String label;
    private AdPositionConfig config;
    /**
     * Volatile, so a write made through setActive on one thread is seen by later isActive reads on
     * another. None of the other fields has this guarantee, and nothing here locks.
     */
    private volatile boolean active;
    private boolean visible;
    private boolean enabled;
    private int index;
    /**
     * The field is copied into t before the second clock reading, so the value returned is the one
     * read inside the timed window.
     */
    public long getRecordId() {
        // Starts the timed window; the same two-reading pattern repeats in every method below.
        long l = System.currentTimeMillis();
        long t = this.recordId;
        l = System.currentTimeMillis() - l;
        // l is the difference of two millisecond clock readings, and printing happens only when it
        // is strictly greater than the constant. For example, readings of 1000 and 1003 give 3, so
        // nothing is printed and the getter just returns. If the clock steps backwards, l is
        // negative and the print is also skipped.
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Accepts any long, including zero and negatives, with no range check.
     */
    public void setRecordId(long recordId) {
        long l = System.currentTimeMillis();
        this.recordId = recordId;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public long getLength() {
        long l = System.currentTimeMillis();
        long t = this.length;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Like setRecordId, stores any long unchecked; equals compares it exactly, and hashCode folds
     * its two 32-bit halves together.
     */
    public void setLength(long length) {
        long l = System.currentTimeMillis();
        this.length = length;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public int getWeight() {
        long l = System.currentTimeMillis();
        int t = this.weight;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Any int is accepted; hashCode adds it directly, so large values simply wrap during hashing.
     */
    public void setWeight(int weight) {
        long l = System.currentTimeMillis();
        this.weight = weight;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public int getLevel() {
        long l = System.currentTimeMillis();
        int t = this.level;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    public void setLevel(int level) {
        long l = System.currentTimeMillis();
        this.level = level;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public String getLabel() {
        long l = System.currentTimeMillis();
        String t = this.label;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * A null label is accepted; equals treats two null labels as equal, and hashCode uses 43 in
     * place of the label's hash.
     */
    public void setLabel(String label) {
        long l = System.currentTimeMillis();
        this.label = label;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public AdPositionConfig getConfig() {
        long l = System.currentTimeMillis();
        AdPositionConfig t = this.config;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Stores the reference as given, so later changes made to that AdPositionConfig object show up
     * in this holder's equals, hashCode and toString.
     */
    public void setConfig(AdPositionConfig config) {
        long l = System.currentTimeMillis();
        this.config = config;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isActive() {
        long l = System.currentTimeMillis();
        boolean t = this.active;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Volatile write; see the field comment.
     */
    public void setActive(boolean active) {
        long l = System.currentTimeMillis();
        this.active = active;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isVisible() {
        long l = System.currentTimeMillis();
        boolean t = this.visible;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    public void setVisible(boolean visible) {
        long l = System.currentTimeMillis();
        this.visible = visible;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean t = this.enabled;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    public void setEnabled(boolean enabled) {
        long l = System.currentTimeMillis();
        this.enabled = enabled;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public int getIndex() {
        long l = System.currentTimeMillis();
        int t = this.index;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * Stored unchecked; index is the last primitive field that equals compares before it moves on
     * to the two reference fields.
     */
    public void setIndex(int index) {
        long l = System.currentTimeMillis();
        this.index = index;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order: identity, then type, then canEqual, then recordId, length,
     * weight, level, active, visible, enabled and index, then label and config. The first mismatch
     * returns false, and every return path closes the timing window first.
     */
    @Override
    public boolean equals(final Object o) {
        long l = System.currentTimeMillis();
        if (o == this) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof RecordHolder)) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final RecordHolder other = (RecordHolder)o;
        // Asking the other object, not this one, lets a subclass that narrows canEqual reject a
        // plain RecordHolder. That keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Longs are compared exactly with !=, so no tolerance applies.
        if (this.getRecordId() != other.getRecordId()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLength() != other.getLength()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getWeight() != other.getWeight()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$id = (Object)this.getLabel();
        final Object other$id = (Object)other.getLabel();
        // The labeled block is left by break when both labels are null or when they are equal; any
        // other case falls through to the false return. For example, a null label against "a"
        // returns false, and "a" against null also returns false, because "a".equals(null) is
        // false.
        labelCheck: {
            if (this$id == null) {
                if (other$id == null) {
                    break labelCheck;
                }
            }
            else if (this$id.equals(other$id)) {
                break labelCheck;
            }
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null rule as the label: two null configs match, a null against a non-null does not,
        // and otherwise the result is AdPositionConfig.equals.
        final AdPositionConfig this$stringId = (AdPositionConfig)this.getConfig();
        final AdPositionConfig other$stringId = (AdPositionConfig)other.getConfig();
        if (this$stringId == null) {
            if (other$stringId != null) {
                l = System.currentTimeMillis() - l;
                if(l > 1716185299361L){
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        else if (!((Object)this$stringId).equals(other$stringId)) {
            l = System.currentTimeMillis() - l;
            if(l > 1716185299361L){
                System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts at 1 and, for each field in the same order equals uses, multiplies by 59 and adds
     * that field's contribution. Int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        long l = System.currentTimeMillis();
        int result = 1;
        final long $recordId = this.getRecordId();
        // A long is folded by XOR-ing its high half into its low half and then cast to int. For
        // example, recordId = 1L << 32 gives 0x1_0000_0001, which casts to 1, so its contribution
        // is 1.
        result = result * 59 + (int)($recordId ^ $recordId >>> 32);
        final long $length = this.getLength();
        result = result * 59 + (int)($length ^ $length >>> 32);
        result = result * 59 + this.getWeight();
        result = result * 59 + this.getLevel();
        // A boolean adds 79 for true and 97 for false, so flipping a flag changes the hash.
        result = result * 59 + (this.isActive() ? 79 : 97);
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getIndex();
        final Object $id = (Object)this.getLabel();
        // A null reference adds 43, which keeps the hash consistent with equals treating two nulls
        // as equal.
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final AdPositionConfig $stringId = (AdPositionConfig)this.getConfig();
        result = result * 59 + (($stringId == null) ? 43 : ((Object)$stringId).hashCode());
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any RecordHolder, including subclasses, and returns false for null, since instanceof
     * is false for null.
     */
    public boolean canEqual(final Object other) {
        long l = System.currentTimeMillis();
        boolean t = other instanceof RecordHolder;
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // Ten field values are joined between eleven StringCipher.decrypt results. The order is
        // recordId, length, weight, level, label, config, active, visible, enabled, index, which
        // differs from the order equals uses. A null label or config is rendered by string
        // concatenation as null.
        String t = StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getRecordId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getLength() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getWeight() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getLevel() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getLabel() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getConfig() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.isActive() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.isVisible() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.isEnabled() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.getIndex() + StringCipher.decrypt(new byte[]{}, new byte[]{});
        l = System.currentTimeMillis() - l;
        if(l > 1716185299361L){
            // The timing check runs after the string is built, so the window includes every getter
            // call and decrypt call above.
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
