package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

/** Reads the device's OAID through the MSA SDK and hands it to the callback. */
public class MiitHelper {
    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void loadDeviceId(Context context) {
        // Set when the listener runs before InitSdk returns, so the result check below does not
        // report a second time.
        final boolean[] answered = {false};
        int result = MdidSdkHelper.InitSdk(context, true, (supported, idSupplier) -> {
            answered[0] = true;
            String oaid = idSupplier == null ? null : idSupplier.getOAID();
            if (supported && oaid != null && !oaid.isEmpty()) {
                callback.onSuccess(oaid);
            } else {
                // -1 covers both an unsupported device and a null or empty OAID.
                callback.onError(-1);
            }
        });
        // INIT_ERROR_RESULT_DELAY means the answer comes later through the listener. Any other
        // code with no answer yet goes to onError.
        if (!answered[0] && result != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            callback.onError(result);
        }
    }

    public interface IdCallback {
        void onSuccess(@NonNull String id);

        void onError(int resultCode);
    }
}
