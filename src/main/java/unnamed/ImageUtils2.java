/*
 * Static Android image helpers that turn a content or document URI into a file path, decode image
 * files downsampled and turned upright by their EXIF orientation, crop, round and combine bitmaps,
 * and draw a bitmap into a rectangle in one of several modes. getPathFromUri first tries to save a
 * JPEG copy through saveBitmap, then falls back to getRealPathFromKitKat, which sorts the URI with
 * the authority and scheme tests and reads a column through getDataColumn. decodeRotatedBitmap
 * chains getExifRotation, decodeSampledBitmap and rotateBitmap. drawBitmapWithMode uses the MODE_
 * constants to pick the tile, stretch or center drawer. All methods are static and keep no state
 * between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils2 {

    /**
     * True only when the URI's authority equals a decoded constant exactly, with case counted.
     * getRealPathFromKitKat uses it to pick the downloads branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
    }


    /**
     * Returns a file path for the image behind the URI, or null. It first decodes the whole image
     * through the content resolver and writes a JPEG copy into app storage. Only if that fails
     * does it try to resolve the URI to an existing file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String savedPath = null;
        try {
            // Any failure in decoding or saving is swallowed, so savedPath stays null and the
            // resolution steps below run instead.
            savedPath = saveBitmap(context, StringDecoder.decode(new byte[] {}, new byte[] {})+ System.currentTimeMillis(), MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri));
        } catch (Exception e) {
        }

        if (savedPath != null) {
            return savedPath;
        }

        // From KitKat on, the result always comes from getRealPathFromKitKat, and the query below
        // is reached only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathFromKitKat(context, uri);
        }

        if (uri != null) {
            String dec = uri.toString();
            String sub = dec.substring(10, dec.length());
            if (sub.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                return null;
            }
        }
        String[] proj = {};
        String result = null;

        // On older releases the path is read straight from the first row of a query on the URI
        // itself.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }


    /**
     * Builds a new bitmap through a rotation matrix, with filtering on. The output takes the
     * bounding box of the rotated image, so a 200x100 bitmap turned 90 degrees comes out 100x200.
     * The input bitmap is left as it was.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap input) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
    }

    /**
     * Matches the authority exactly against a decoded constant, like isDownloadsDocument. It
     * selects the media branch in getRealPathFromKitKat.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
    }

    /**
     * Resolves a URI to a path by its kind. Document URIs are split by authority into external
     * storage, downloads and media. Other URIs are split by scheme: photo URIs return their last
     * path segment, content lookups go through getDataColumn, and file-style URIs return their
     * path. Any case no branch handles returns null, including an external-storage document whose
     * type does not match.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromKitKat(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type part and a remainder, and split[1] is then
                // used as the relative path. An id without the separator leaves only split[0].
                String[] split = docId.split(StringDecoder.decode(new byte[] { }, new byte[] { }));
                String type = split[0];

                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] { }, new byte[] { }) + split[1];
                }


            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id must parse as a long, because Long.valueOf throws
                // NumberFormatException otherwise. That exception is not caught here.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[] { }, new byte[] { })), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[] { }, new byte[] { }));
                String type = split[0];

                // The type part chooses the images, video or audio table. An unmatched type leaves
                // contentUri null, and that null is passed on to getDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode(new byte[] {}, new byte[] {});
                // The part of the id after the separator becomes the only selection argument,
                // bound into the decoded selection string.
                String[] selectionArgs = new String[] { split[1] };
                String selection = StringDecoder.decode(new byte[] {}, new byte[] {});

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }

        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);

        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();

        }

        return null;
    }

    /**
     * Here width and height are the right and bottom edges, not sizes: the drawers compute the
     * area as width - left by height - top. Bitmap drawables go to a drawer chosen by the MODE_
     * constants. Other scale values, null or recycled bitmaps, and drawables that are neither kind
     * draw nothing.
     */
    public static void drawBitmapWithMode(Canvas canvas, Drawable drawable, int scaleType, int left, int top, int width, int height, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            switch (scaleType) {
                case 0:
                    drawBitmapTile(canvas, bitmap, left, top, width, height, paint);
                    break;
                case 1:
                    drawBitmapStretch(canvas, bitmap, left, top, width, height, paint);
                    break;
                case 2:
                    drawBitmapCenter(canvas, bitmap, left, top, width, height, paint);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch takes the same edges as its bounds, so it stretches across the whole
            // area whatever the scale mode.
            drawable.setBounds(left, top, width, height);
            drawable.draw(canvas);
        }
    }

    /**
     * Scales the bitmap to cover the whole target, keeping its proportions, and crops the overflow
     * evenly from both sides. Example: 200x100 into 100x100 gives sx = 1.0, and 200*1.0 >= 100, so
     * s = 1. The width overflows by 100, so the result is the 100x100 region starting at x = 50.
     */
    public static Bitmap scaleToFill(Bitmap input, int targetWidth, int targetHeight) {
        if (null == input) {
            return input;
        }
        int bitmapWidth = input.getWidth();
        int bitmapHeight = input.getHeight();
        if (bitmapWidth == targetWidth && bitmapHeight == targetHeight) {
            return input;
        }
        Matrix m = new Matrix();

        // Despite their names, sx is the height ratio and sy the width ratio. If scaling by the
        // height ratio already reaches the target width, that ratio covers both sides. Otherwise
        // the width ratio must be the larger one.
        float sx = (float) targetHeight / bitmapHeight;
        float sy = (float) targetWidth / bitmapWidth;

        float s;

        if (bitmapWidth * sx >= targetWidth) {
            s = sx;
        } else {
            s = sy;
        }

        m.postScale(s, s);

        boolean skipWidth = bitmapWidth * s - targetWidth > 0;
        boolean skipHeight = bitmapHeight * s - targetHeight > 0;

        if (skipWidth || skipHeight) {
            Bitmap temp = Bitmap.createBitmap(input, 0, 0, bitmapWidth, bitmapHeight, m, true);
            // The offsets are half the overflow in scaled pixels, which centres the crop taken
            // from the scaled temp bitmap.
            int x = bitmapWidth * s - targetWidth > 0 ? (int) (bitmapWidth * s - targetWidth) / 2 : 0;
            int y = bitmapHeight * s - targetHeight > 0 ? (int) (bitmapHeight * s - targetHeight) / 2 : 0;
            return Bitmap.createBitmap(temp, x, y, targetWidth, targetHeight);
        } else {
            // With no overflow on either side, the scaled bitmap already matches the target, give
            // or take rounding, and is returned without cropping.
            return Bitmap.createBitmap(input, 0, 0, bitmapWidth, bitmapHeight, m, true);
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        //判断document是否来自external storage
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
    }

    /**
     * Draws the bitmap centred in the area. A bitmap that fits is drawn at its own size with no
     * scaling. A larger one is shrunk to fit inside, keeping its proportions. Example: 200x100
     * into 100x100 gives 100*100 > 100*200 as false, so s = sx = 0.5; the drawn size is 100x50,
     * moved down by 25.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int left, int top, int width, int height, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int targetWidth = width - left;
        int targetHeight = height - top;
        canvas.save();
        if (bitmapWidth <= targetWidth && bitmapHeight <= targetHeight) {
            int dx = (targetWidth - bitmapWidth) / 2;
            int dy = (targetHeight - bitmapHeight) / 2;
            canvas.translate(left + dx, top + dy);
        } else {
            int dx;
            int dy;
            float sx = (float) targetWidth / bitmapWidth;
            float sy = (float) targetHeight / bitmapHeight;
            float s;
            // Comparing cross products compares the two aspect ratios without dividing. A target
            // that is wider relative to the bitmap is limited by its height, so the height ratio
            // is used.
            if (targetWidth * bitmapHeight > targetHeight * bitmapWidth) {
                s = sy;
                dx = (int) (bitmapWidth * s);
                dy = (int) (bitmapHeight * s);
                canvas.translate(left + (targetWidth - dx) / 2, top + (targetHeight - dy) / 2);
                canvas.scale(s, s);
            } else {
                s = sx;
                dx = (int) (bitmapWidth * s);
                dy = (int) (bitmapHeight * s);
                canvas.translate(left + (targetWidth - dx) / 2, top + (targetHeight - dy) / 2);
                canvas.scale(s, s);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Draws the background at its intrinsic size into a new ARGB bitmap, then draws the overlay at
     * its own intrinsic size in the top-right corner. The overlay is inset from the top and right
     * edges by DensityUtil.dpToPx(5.0F). The background must report a positive intrinsic size,
     * because Bitmap.createBitmap rejects zero or negative sizes.
     */
    public static Drawable overlayWithBadge(Context context, Drawable backgroundDrawable, Drawable overlayDrawable) {
        int h = backgroundDrawable.getIntrinsicHeight();
        int w = backgroundDrawable.getIntrinsicWidth();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Despite the names, dx holds the background height and dy its width. Both are kept here
        // because h and w are reused for the overlay.
        int dx = h;
        int dy = w;

        h = overlayDrawable.getIntrinsicHeight();
        w = overlayDrawable.getIntrinsicWidth();
        backgroundDrawable.setBounds(0, 0, dy, dx);
        backgroundDrawable.draw(canvas);
        canvas.save();

        // The x offset is background width minus overlay width minus the inset, which puts the
        // overlay's right edge one inset in from the right.
        canvas.translate(dy - w - DensityUtil.dpToPx(5.0F), DensityUtil.dpToPx(5.0F));
        overlayDrawable.setBounds(0, 0, w, h);
        overlayDrawable.draw(canvas);
        canvas.restore();
        BitmapDrawable drawable = new BitmapDrawable(bmp);
        drawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable;
    }

    /**
     * Centre-crops the source to the target's proportions, scales it to the target size and masks
     * it to a rounded rectangle, all in one draw. The crop uses the same choice of scale as
     * scaleToFill but works in source pixels. Example: 200x100 to 100x100 gives s = 1 and skipX =
     * (200 - 100)/2 = 50, so src becomes (50, 0, 150, 100).
     */
    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        if (null == bitmap) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int skipX = 0;
        int skipY = 0;
        Rect src = new Rect(0, 0, w, h);
        if (w != targetWidth || h != targetHeight) {
            float sx = (float) targetHeight / h;
            float sy = (float) targetWidth / w;

            float s;

            if (w * sx >= targetWidth) {
                s = sx;
            } else {
                s = sy;
            }
            boolean skipWidth = w * s - targetWidth > 0;
            boolean skipHeight = h * s - targetHeight > 0;

            if (skipWidth || skipHeight) {
                if (w - targetWidth / s > 0) {
                    // targetWidth / s is the source width that maps onto the target. Half the rest
                    // is cut from each side.
                    skipX = (int) (w - targetWidth / s) / 2;
                }
                if (h - targetHeight / s > 0) {
                    skipY = (int) (h - targetHeight / s) / 2;
                }

                src.set(skipX, skipY, w - skipX, h - skipY);
            }
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect dst = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // The canvas is filled with transparent so everything outside the rounded rectangle stays
        // clear in the output.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // With SRC_IN, the bitmap keeps only the pixels where the opaque mask was drawn and takes
        // the mask's alpha. The mask's RGB never shows, only its coverage.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }


    /**
     * Although it is called fit-center, the bigger scale ratio is chosen and the drawing is
     * clipped to the area, so the bitmap fills the area and its overflow is cut off. Example:
     * 200x100 into 100x100 gives 10000 < 20000, so s = sy = 1.0. The bitmap is drawn 200x100,
     * moved left by 50 and clipped to 100x100.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int width, int height, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int targetWidth = width - left;
        int targetHeight = height - top;
        canvas.save();
        // The clip goes on before the transform, so it stays in the caller's coordinates and holds
        // back the overflow. restore() removes the clip along with the transform.
        canvas.clipRect(left, top, width, height);
        float sx = (float) targetWidth / bitmapWidth;
        float sy = (float) targetHeight / bitmapHeight;
        float s;
        int dx, dy;
        if (targetWidth * bitmapHeight < targetHeight * bitmapWidth) {
            s = sy;
            dx = (int) (bitmapWidth * s);
            dy = (int) (bitmapHeight * s);
            canvas.translate(left + (targetWidth - dx) / 2, top + (targetHeight - dy) / 2);
            canvas.scale(s, s);
        } else {
            s = sx;
            dx = (int) (bitmapWidth * s);
            dy = (int) (bitmapHeight * s);
            canvas.translate(left + (targetWidth - dx) / 2, top + (targetHeight - dy) / 2);
            canvas.scale(s, s);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's external Pictures directory, using
     * the given name as is. It returns the absolute path, or null if the directory is missing or
     * cannot be made, or if any exception occurs.
     */
    public static String saveBitmap(Context context, String filename, Bitmap bm) {
        FileOutputStream saveImgOut = null;
        String savePath = null;
        try {
            File saveDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // mkdir makes only the last directory level, so this fails if the parent of the
            // Pictures directory does not exist.
            if (saveDir != null && (saveDir.exists() || saveDir.mkdir())) {
                File saveImgFile = new File(saveDir, filename);
                saveImgOut = new FileOutputStream(saveImgFile);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
                saveImgOut.flush();
                savePath = saveImgFile.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so the file handle is released even when compress or
            // flush throws. An error while closing is ignored.
            if (null != saveImgOut) {
                try {
                    saveImgOut.close();
                } catch (IOException e) {
                }
            }
        }
        return savePath;
    }


    /**
     * Masks the bitmap to a rounded rectangle of the same size, using the same SRC_IN technique as
     * getRoundedCroppedBitmap but with no cropping or scaling.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        if (null == bitmap) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, dst, dst, paint);
        return output;
    }

    /**
     * Decodes the image in two passes. The first reads only the bounds. The second decodes with a
     * power-of-two sample size, halving the image while both halves still reach the limits.
     * Example: 4000x3000 with a 1000x1000 limit: at size 1, 2000 and 1500 pass; at size 2, 1000
     * passes but 750 does not, so the size is 2 and the decode is 2000x1500.
     */
    public static Bitmap decodeSampledBitmap(String fileName, int maxWidth, int maxHeight) {
        try {
            File file = new File(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int inSampleSize = 1;
            // Both dimensions must stay at or above their limits, so the result is never sampled
            // below maxWidth by maxHeight unless the image started smaller. If the bounds pass
            // cannot decode, the loop does not run and the size stays 1.
            while (width / inSampleSize / 2 >= maxWidth && height / inSampleSize / 2 >= maxHeight) {
                inSampleSize *= 2;
            }
            // New options are created so that inJustDecodeBounds from the first pass does not
            // carry over and stop the pixels from being decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queries the URI with the given selection and returns one named string column from the first
     * row. It returns null when the query gives no cursor or no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException if that column is not in the result.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Matches the authority exactly against a decoded constant. A match makes
     * getRealPathFromKitKat return the last path segment instead of querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
    }

    /**
     * Like overlayWithBadge, except the overlay is drawn at its intrinsic size in the top-left
     * corner with no inset. The background is stretched to the canvas, which has the background's
     * own intrinsic size.
     */
    public static Drawable overlayDrawables(Context context, Drawable backgroundDrawable, Drawable overlayDrawable) {
        int h = backgroundDrawable.getIntrinsicHeight();
        int w = backgroundDrawable.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        h = overlayDrawable.getIntrinsicHeight();
        w = overlayDrawable.getIntrinsicWidth();

        // setting the background for the bitmap
        backgroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        backgroundDrawable.draw(canvas);

        // setting the overlay for the bitmap
        overlayDrawable.setBounds(0, 0, w, h);
        overlayDrawable.draw(canvas);

        // return the generated drawable
        BitmapDrawable b = new BitmapDrawable(bmp);
        b.setTargetDensity(context.getResources().getDisplayMetrics());

        return b;
    }

    /**
     * Repeats the bitmap across the area when it fits in both dimensions. If it is wider or taller
     * than the area, it falls back to drawBitmapStretch.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int width, int height, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int targetWidth = width - left;
        if (bitmapWidth > targetWidth) {
            drawBitmapStretch(canvas, bitmap, left, top, width, height, paint);
        } else {
            int bitmapHeight = bitmap.getHeight();
            int targetHeight = height - top;
            if (bitmapHeight > targetHeight) {
                drawBitmapStretch(canvas, bitmap, left, top, width, height, paint);
            } else {
                Rect target = new Rect(0, 0, targetWidth, targetHeight);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                // The caller's shader is saved and put back, so the shared Paint leaves this call
                // unchanged.
                Shader tempShader = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                // Translating before drawing the rectangle starts the repeating shader at the
                // area's top-left corner rather than at the canvas origin.
                canvas.translate(left, top);
                canvas.drawRect(target, paint);
                paint.setShader(tempShader);
                canvas.restore();
            }
        }
    }

    public static void setMatrixScale(Matrix matrix, int bitmapWidth, int bitmapHeight, int left, int top, int width, int height) {
        // Sets a matrix that maps the bitmap onto the area, with each scale raised by 1 percent.
        // Example: a 100-pixel bitmap over a 200-pixel span gives 2.0 * 1.01 = 2.02. setTranslate
        // clears any earlier matrix contents, and preScale makes the scale apply before the
        // translation.
        matrix.setTranslate(left, top);
        matrix.preScale((float) ((width - left) * 1.01 / bitmapWidth), (float) ((height - top) * 1.01 / bitmapHeight));
    }

    /**
     * 判断照片的角度
     */

    public static int getExifRotation(String fileName) {
        // Maps only the three EXIF rotation values to degrees. Normal, flipped, transposed and
        // unknown orientations, and any file that cannot be read, give 0.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(fileName);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[] {}, new byte[] {}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}),StringDecoder.decode(new byte[] {}, new byte[] {}) + degree);
        return degree;
    }

    /**
     * Scales x and y separately so the bitmap exactly fills the area, without keeping its
     * proportions. Example: a 50x100 bitmap over a 200x200 area is scaled by 4 across and 2 down.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int width, int height, Paint paint) {
        float dx = (float) (width - left) / bitmap.getWidth();
        float dy = (float) (height - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(dx, dy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Reads the EXIF rotation before decoding, then rotates the downsampled bitmap. Any exception
     * is caught and returns null, including a null bitmap reaching rotateBitmap when the degree is
     * not zero.
     */
    public static Bitmap decodeRotatedBitmap(String fileName, int maxWidth, int maxHeight) {
        try {
            int degree = getExifRotation(fileName);
            Bitmap bitmap = decodeSampledBitmap(fileName, maxWidth, maxHeight);
            if (degree == 0) {
                return bitmap;
            }
            return rotateBitmap(degree, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * These values are the scaleType codes drawBitmapWithMode checks for: 0 tiles, 1 stretches, 2
     * centres.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

}
