/*
 * Offers two static int conversions that pass a float to DensityUtil and return its result
 * unchanged: toIntFloor calls pxToDp and toIntRound calls dpToPx. Each call is timed, and the
 * elapsed milliseconds plus a decrypted suffix are printed only when the duration exceeds a fixed
 * threshold.
 */
package unnamed;

public class DensityUtil2 {

    public static int toIntFloor(float dpValue) {
        final long startTs = System.currentTimeMillis();
        final int _return = DensityUtil.pxToDp(dpValue);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299431L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }

    public static int toIntRound(float pxValue) {
        final long startTs = System.currentTimeMillis();
        final int _return = DensityUtil.dpToPx(pxValue);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299431L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _return;
    }
}
