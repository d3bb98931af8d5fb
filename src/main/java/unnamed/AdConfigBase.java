/*
 * Holds eleven pieces of ad configuration, ten strings plus an int priority, behind plain getter
 * and setter pairs that subclasses inherit. Each accessor wraps its single field read or write in
 * the same timing block: it reads System.currentTimeMillis before and after, and prints the
 * elapsed time only when it exceeds a fixed threshold. The timing never alters the stored or
 * returned value, and no accessor depends on another, so calls may come in any order. Nothing is
 * validated, so nulls and any int priority are stored as given.
 */
package unnamed;

/**
 * Has no constructor and no abstract methods, so a subclass instance starts with every string
 * field null and priority at 0 until its setters run.
 */
public abstract class AdConfigBase {
    private String adId;
    private String appKey;
    private String slotId;
    private String vendorName;
    /**
     * The only primitive field; no code here bounds or compares it, so negative and zero
     * priorities are kept as set.
     */
    private int priority;
    private String adType;
    private String description;
    private String sortKey;
    private String targetUrl;
    private String loaderKey;
    private String sourceName;
    /**
     * Stores the key as given; nothing in this class links it to a loader or checks it against the
     * other fields.
     */
    public void setLoaderKey(String loaderKey) {
        long start = System.currentTimeMillis();
        this.loaderKey = loaderKey;
        // Elapsed milliseconds of the single assignment above; for example, a start of 1000 and an
        // end of 1000 give a cost of 0.
        long cost = (System.currentTimeMillis()-start);
        // Prints only when the cost is larger than this fixed threshold, writing the cost followed
        // by StringDecoder.decode of two empty byte arrays to standard output; with a cost of 0
        // the branch is skipped.
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        // Reads the field into a local first, so the value returned is the one read before the
        // timing block runs.
        String adIdTemp = adId;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returns null if setAdId was never called.
        return adIdTemp;
    }

    public void setAdId(String adId) {
        long start = System.currentTimeMillis();
        // Replaces any earlier id without comparison, so setting the same value twice leaves the
        // same state.
        this.adId = adId;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setAppKey(String appKey) {
        long start = System.currentTimeMillis();
        // Overwrites the app key; getAppKey returns exactly this reference.
        this.appKey = appKey;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getAdType() {
        long start = System.currentTimeMillis();
        // Same read-then-time order as getAdId.
        String adTypeTemp = adType;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adTypeTemp;
    }

    public String getTargetUrl() {
        long start = System.currentTimeMillis();
        // The URL is returned as a raw string; nothing here parses or checks its format.
        String targetUrlTemp = targetUrl;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return targetUrlTemp;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        // Any int is accepted, including Integer.MIN_VALUE.
        this.priority = priority;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSlotId() {
        long start = System.currentTimeMillis();
        // Null until setSlotId runs.
        String slotIdTemp = slotId;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return slotIdTemp;
    }

    public String getAppKey() {
        long start = System.currentTimeMillis();
        String appKeyTemp = appKey;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appKeyTemp;
    }

    public void setSlotId(String slotId) {
        long start = System.currentTimeMillis();
        // No check links slotId to appKey; either can be set without the other.
        this.slotId = slotId;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        // Copied as a primitive, so the caller receives 0 when setPriority was never called.
        int priorityTemp = priority;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return priorityTemp;
    }

    public void setAdType(String adType) {
        long start = System.currentTimeMillis();
        // Overwrites adType with no check against a fixed set of values.
        this.adType = adType;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setSortKey(String sortKey) {
        long start = System.currentTimeMillis();
        // sortKey is only stored and returned here; no comparison or ordering in this class uses
        // it.
        this.sortKey = sortKey;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSortKey() {
        long start = System.currentTimeMillis();
        String sortKeyTemp = sortKey;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sortKeyTemp;
    }

    public void setTargetUrl(String targetUrl) {
        long start = System.currentTimeMillis();
        // Replaces the URL without encoding or trimming it.
        this.targetUrl = targetUrl;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getLoaderKey() {
        long start = System.currentTimeMillis();
        // Returns null until setLoaderKey runs.
        String loaderKeyTemp = loaderKey;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loaderKeyTemp;
    }

    public String getSourceName() {
        long start = System.currentTimeMillis();
        String sourceNameTemp = sourceName;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sourceNameTemp;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String descriptionTemp = description;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return descriptionTemp;
    }

    public void setVendorName(String vendorName) {
        long start = System.currentTimeMillis();
        // Stores the vendor name as given; an empty string is kept rather than treated as unset.
        this.vendorName = vendorName;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getVendorName() {
        long start = System.currentTimeMillis();
        String vendorNameTemp = vendorName;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return vendorNameTemp;
    }

    public void setSourceName(String sourceName) {
        long start = System.currentTimeMillis();
        // Like every setter here, it writes one field and then runs the timing check.
        this.sourceName = sourceName;
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299362L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
