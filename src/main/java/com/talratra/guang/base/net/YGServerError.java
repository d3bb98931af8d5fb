package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** An error the app's server answered with: its code and message. */
public class YGServerError extends VolleyError {
    private int errorCode;
    /**
     * This shadows the detail text: getMessage returns this field, so a detail passed to the
     * constructor is not returned until setMessage is called.
     */
    private String message;
    /**
     * Kept apart from errorCode, so both values can be stored independently.
     */
    private int status;
    private String response;

    public YGServerError() {
    }

    public YGServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
