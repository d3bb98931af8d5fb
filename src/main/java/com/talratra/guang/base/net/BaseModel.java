package com.talratra.guang.base.net;

/** Base of the response models: whether the call succeeded and the server's code. */
public class BaseModel {
    /**
     * Defaults to 0. Together with success defaulting to false, a model that was never filled
     * reads as failed.
     */
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
