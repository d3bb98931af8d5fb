package com.syvetor.web.webviewcache;

/** How a web response may be cached; sent as the type's ordinal in a header. */
public enum GZCacheType {
    /**
     * The ordinal is what gets sent, so keep this order and add new types only at the end.
     */
    NORMAL,
    GZ_REVIEW_FORCE
}
