/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners by a fixed radius. equals, hashCode and updateDiskCacheKey all depend only on the
 * radius. Glide therefore treats two instances with equal radii as the same transformation and
 * caches their output under one key, while different radii get separate cache entries.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{},
            new byte[]{}).getBytes(Key.CHARSET);

    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Mixes the identifier's hash with the radius hash, so the result agrees with equals,
        // which compares only the radius.
        return Util.hashCode(ID.hashCode(), Util.hashCode(roundingRadius));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform,
                            int outWidth,
                            int outHeight) {
        // Cropping runs first so the corners are rounded on the final output size; rounding before
        // the crop would cut the curves away.
        return TransformationUtils.roundedCorners(pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight),
                roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the identifier bytes as four big-endian bytes; for example, radius 16
        // adds 00 00 00 10, giving each radius its own disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
