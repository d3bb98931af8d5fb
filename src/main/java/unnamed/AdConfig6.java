/*
 * Holds one ad slot's configuration and display data: the source type, ad unit and placement ids,
 * an enabled switch, an optional flag, an index, a price and title, URL and content text. Callers
 * fill it through the setters and read it back through the getters; no method here reads or
 * changes any field other than its own. Each accessor times its own field access and prints only
 * when that time is above a fixed threshold. Nothing is synchronized, so an instance shared across
 * threads gets no visibility guarantees for its fields.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig6 {

    private AdSourceType sourceType;
    private String adUnitId;
    /**
     * Starts as true, so a new config counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled= true;
    /**
     * Boxed Boolean, so it has three states: null when never set, true or false; unboxing the
     * getFlag result without a null check throws NullPointerException.
     */
    private Boolean flag;
    /**
     * Plain int with default 0; no range is enforced, so negative values are stored as given.
     */
    private int index;
    private String placementId;

    /**
     * Explicitly starts at 0.
     */
    private int retryCount = 0;

    /**
     * Default 0.0 until setPrice is called; any double, including negative or NaN, is stored
     * unchanged.
     */
    private double price;
    private String title;
    private String url;
    private String content;

    public void setSourceType(AdSourceType sourceType) {
        // Takes a start time so the elapsed milliseconds of the assignment can be compared with
        // the threshold below; the print branch runs only if that difference is larger than the
        // constant.
        long time = System.currentTimeMillis();
        this.sourceType = sourceType;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public Boolean getFlag() {
        long time = System.currentTimeMillis();
        // AdConfig6 is a top-level class, so AdConfig6.this refers to the same object as this and
        // simply reads the field.
        Boolean value = AdConfig6.this.flag;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setEnabled(boolean enabled) {
        long time = System.currentTimeMillis();
        // Overwrites the default true; there is no way back to the initial state except calling
        // this again with true.
        this.enabled = enabled;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setAdUnitId(String adUnitId) {
        long time = System.currentTimeMillis();
        // Stored as given; null or empty ids are not rejected here.
        this.adUnitId = adUnitId;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public double getPrice() {
        long time = System.currentTimeMillis();
        // Returns 0.0 when setPrice was never called, which callers cannot tell apart from an
        // explicit zero price.
        double value = AdConfig6.this.price;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setPrice(double price) {
        long time = System.currentTimeMillis();
        // The same timing check as the other accessors wraps this store; the stored value is never
        // rounded or validated.
        this.price = price;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getTitle() {
        long time = System.currentTimeMillis();
        String value = AdConfig6.this.title;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getUrl() {
        long time = System.currentTimeMillis();
        // May be null if setUrl was never called.
        String value = AdConfig6.this.url;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setIndex(int index) {
        long time = System.currentTimeMillis();
        // Any int is accepted, so callers relying on an index range must check it themselves.
        this.index = index;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdSourceType getSourceType() {
        long time = System.currentTimeMillis();
        // Null until setSourceType is called, since the field has no initializer.
        AdSourceType value = AdConfig6.this.sourceType;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setTitle(String title) {
        long time = System.currentTimeMillis();
        this.title = title;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setPlacementId(String placementId) {
        long time = System.currentTimeMillis();
        // Replaces any earlier placement id without comparison; repeated calls with the same value
        // have no further effect.
        this.placementId = placementId;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isEnabled() {
        long time = System.currentTimeMillis();
        // Reflects the last setEnabled call, or true if none was made.
        boolean value = AdConfig6.this.enabled;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setFlag(final Boolean flag) {
        long time = System.currentTimeMillis();
        // Accepts null, which resets the flag to its unset state.
        this.flag = flag;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getIndex() {
        long time = System.currentTimeMillis();
        // Returns 0 for a config whose index was never set.
        int value = AdConfig6.this.index;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getPlacementId() {
        long time = System.currentTimeMillis();
        String value = AdConfig6.this.placementId;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public String getAdUnitId() {
        long time = System.currentTimeMillis();
        String value = AdConfig6.this.adUnitId;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    public void setUrl(String url) {
        long time = System.currentTimeMillis();
        this.url = url;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContent() {
        long time = System.currentTimeMillis();
        // Null until setContent has been called.
        String value = AdConfig6.this.content;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setContent(String content) {
        long time = System.currentTimeMillis();
        // The string reference is stored directly.
        this.content = content;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299054L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Groups three int constants, 1, -1 and 0, under one nested interface; as interface fields
     * they are implicitly public, static and final.
     */
    public interface StatusCodes {
        int VALUE_ONE = 1;
        int VALUE_MINUS_ONE = -1;
        int VALUE_ZERO = 0;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public String getLoaderKey() {
        // Returns null on every call, so callers using the loader key must handle null.
        return null;
    }
}
