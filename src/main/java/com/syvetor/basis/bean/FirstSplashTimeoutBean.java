package com.syvetor.basis.bean;

/** The first splash ad's timeout for a user group, as the server configures it. */
public class FirstSplashTimeoutBean {
    /**
     * Boxed, so either field is null when the server leaves it out.
     */
    public Integer userGroup;
    public Integer timeout;
}
