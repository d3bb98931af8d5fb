package com.syvetor.basis.componentprovider.account.other;

/** Hears a third-party login start and its failure. */
public interface LoginCallback {

    /** The login's style. */
    enum LOGIN_STYLE {
        WEIXIN, ALIPAY
    }

    /**
     * Says which of the two styles began; onError carries no detail.
     */
    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
