// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper), which no registry serves.
// No MSA service runs here: the device is reported as unsupported, with no id supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** The MSA result code for a device that does not support the id service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
