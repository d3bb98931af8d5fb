// Stand-in for the MSA OAID SDK's result codes (com.bun.miitmdid.core.ErrorCode), which no registry serves.
package com.bun.miitmdid.core;

public final class ErrorCode {
    /**
     * InitSdk's answer when the id comes later through the listener: not an error (DeviceIdManager reports
     * 1008611-1008613 and 1008615 as failures and leaves this one out).
     */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;

    private ErrorCode() {
    }
}
