/*
 * Holds one string key and defines equality, hashing and text form by that key alone. equals
 * checks identity first, then the type, then asks the other object's canEqual whether it accepts
 * this one, and only then compares the keys. hashCode depends on the same key, so two AdKey
 * objects that are equal always hash alike.
 */
package unnamed;

public class AdKey {
    /**
     * May be null; equals and hashCode both treat a null key as a value of its own.
     */
    private String key;

    @Override
    public boolean equals(Object object) {
        long time = System.currentTimeMillis();
        // Same reference returns true at once, before any type or key check.
        if (object == this) {
            time = System.currentTimeMillis() - time;
            if (time > 1716185300018L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return true;
        }
        // Null fails this instanceof test, so equals(null) returns false here.
        if (!(object instanceof AdKey)) {
            time = System.currentTimeMillis() - time;
            if (time > 1716185300018L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }
        AdKey other = (AdKey) object;
        // The check runs on the other object with this as argument. If a subclass overrides
        // canEqual to refuse plain AdKey objects, equality then fails in both directions and stays
        // symmetric.
        if (!other.canEqual(this)) {
            time = System.currentTimeMillis() - time;
            if (time > 1716185300018L)
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }
        String thisKey = getKey();
        String otherKey = other.getKey();
        // Two null keys count as equal. A null key never equals a non-null key, whichever side
        // holds the null.
        if (thisKey == null) {
            if (otherKey != null) {
                time = System.currentTimeMillis() - time;
                if (time > 1716185300018L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return false;
            }
        } else {
            // With a non-null key here, String.equals also returns false when otherKey is null, so
            // no separate null check is needed on this branch.
            if (!thisKey.equals(otherKey)) {
                time = System.currentTimeMillis() - time;
                if (time > 1716185300018L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return false;
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716185300018L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;
    }

    @Override
    public int hashCode() {
        long time = System.currentTimeMillis();
        String thisKey = getKey();
        // A null key gives 59 + 43 = 102. The key "a", whose String hashCode is 97, gives 59 + 97
        // = 156.
        int result = 59 + (thisKey == null ? 43 : thisKey.hashCode());

        time = System.currentTimeMillis() - time;
        if (time > 1716185300018L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public String getKey() {
        long time = System.currentTimeMillis();
        String value = key;
        time = System.currentTimeMillis() - time;
        if (time > 1716185300018L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return value;
    }

    public void setKey(String key) {
        long time = System.currentTimeMillis();
        this.key = key;
        time = System.currentTimeMillis() - time;
        if (time > 1716185300018L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Accepts any AdKey or subclass instance and refuses null and other types. equals calls it on
     * the other object.
     */
    public boolean canEqual(Object object) {
        long start = System.currentTimeMillis();
        boolean result = object instanceof AdKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null key is appended as the text "null" by StringBuilder, so toString does not throw
        // for it.
        builder.append(getKey());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String text = builder.toString();
        time = System.currentTimeMillis() - time;
        if (time > 1716185300018L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return text;
    }
}
