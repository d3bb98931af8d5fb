package com.syvetor.drama.web;

/** An area of the H5 page (in dp) where touches belong to the page: x, y, width, height. Parsed with fastjson. */
public class DisableTouchAreaBean {
    /**
     * Values are dp, not px, so convert them before comparing with touch coordinates.
     */
    public float x;
    public float y;
    public float w;
    public float h;
}
