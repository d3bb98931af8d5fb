/*
 * Static helpers for Android bitmaps, drawables and image URIs. They draw a bitmap into a
 * rectangle on a Canvas by center crop, stretch, tile or fit-center, make cropped, scaled, rotated
 * or round-cornered copies, decode a file with power-of-two subsampling and EXIF rotation, and
 * merge two drawables into one bitmap. They also resolve a file-system path from document, content
 * or file URIs. The class holds only constants, and the bitmap drawing helpers wrap their
 * transforms in canvas save/restore, so the caller's matrix and clip come back unchanged.
 * drawDrawable dispatches to the draw helpers by mode, decodeBitmapFromFile chains
 * readRotationDegrees, decodeSampledBitmap and rotateBitmap, and getFilePath chains the authority
 * predicates with getDataColumn.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils3 {

    /**
     * Mode values that drawDrawable switches on for bitmap drawables; any other value draws
     * nothing for a bitmap.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT_CENTER = 2;

    /**
     * Tag used by resizeBitmap's log messages.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Scales the bitmap uniformly so it covers the whole rectangle, centres it and clips the
     * overflow. A null bitmap returns without drawing and without touching the canvas state.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        int viewWidth = right - left;
        int viewHeight = bottom - top;

        canvas.save();
        // The clip is pushed inside the save, so the restore at the end removes it together with
        // the translate and scale.
        canvas.clipRect(left, top, right, bottom);

        int scaledWidth, scaledHeight;

        // Cross-multiplying compares the aspect ratios without division: true when the view is
        // narrower than the bitmap for its height, so fitting the height makes the scaled width at
        // least the view width. Example: view 100x200, bitmap 400x400 gives 40000 < 80000, scale
        // 200/400 = 0.5, scaled 200x200, translateX = left + (100 - 200) / 2 = left - 50, so 50 px
        // hang off each side and are clipped.
        if (viewWidth * bmpHeight < viewHeight * bmpWidth) {
            float scale = (float) viewHeight / (float) bmpHeight;
            scaledWidth = (int) (bmpWidth * scale);
            scaledHeight = (int) (bmpHeight * scale);
            int translateX = left + (viewWidth - scaledWidth) / 2;
            int translateY = top + (viewHeight - scaledHeight) / 2;
            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) viewWidth / (float) bmpWidth;
            scaledWidth = (int) (bmpWidth * scale);
            scaledHeight = (int) (bmpHeight * scale);
            int translateX = left + (viewWidth - scaledWidth) / 2;
            int translateY = top + (viewHeight - scaledHeight) / 2;
            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        }

        // Drawn at the origin because the translate and scale already place and size the bitmap in
        // view coordinates.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * On KitKat and newer this hands the whole job to getFilePath. Older releases read the path
     * from a content-resolver query on the URI itself.
     */
    public static String getFilePathLegacy(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String filePath = getFilePath(context, uri);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath;
        }
        String filePath = null;
        if (uri != null) {
            String uriPath = uri.toString();
            // Drops the first ten characters of the URI string, and a string shorter than that
            // throws StringIndexOutOfBoundsException. If what is left starts with the decoded
            // prefix, the method returns null without querying. A null uri skips this check and
            // goes straight to the query.
            String content = uriPath.substring(10, uriPath.length());
            if (content.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        String[] proj = new String[]{};
        Cursor cursor = context.getContentResolver()
                .query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            filePath = cursor.getString(column_index);
            cursor.close();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /*
     * Resolves a file path from a document, content or file URI.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(final Context context, final Uri uri) {
        // Document URIs are tested first against the external-storage, id and media authorities,
        // in that order, and the two scheme comparisons run only for URIs that are not documents.
        // A document URI that matches none of those authorities, or an external-storage document
        // whose type does not match, falls out of the chain to the final return null.
        long startTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >=
                                 Build.VERSION_CODES.KITKAT;

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator. split[0] is the storage type
                // and split[1] the rest, so an id with no separator throws
                // ArrayIndexOutOfBoundsException when split[1] is read.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage root, then a decoded separator, then the
                    // remainder of the document id.
                    String returnedS = Environment.getExternalStorageDirectory() +
                                       StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299429L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return returnedS;
                }
            } else if (isIdDocument(uri)) {

                // The document id must be numeric, because Long.valueOf throws
                // NumberFormatException otherwise. It is appended to a decoded base URI, and that
                // row is queried with no selection.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String returnedS = getDataColumn(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnedS;

            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                // Image, video and audio types map to their external MediaStore tables, and any
                // other type leaves contentUri null.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection_inner = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id part after the separator is the single argument bound into the decoded
                // selection, which picks one row of the chosen table.
                final String[] selectionArgs_inner = new String[]{
                        split[1]
                };
                String returnedS = getDataColumn(context, contentUri, selection_inner, selectionArgs_inner);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnedS;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentPathUri(uri)) {
                String returnedS = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299429L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnedS;
            }
            String returnedS = getDataColumn(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnedS;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this scheme the URI's path component is returned as the file path as it stands.
            String returnedS = uri.getPath();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnedS;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Maps the whole bitmap onto the rectangle with separate x and y factors, so the aspect ratio
     * is not kept. Example: a 50x100 bitmap in a 200x200 rectangle gives scaleX 4 and scaleY 2.
     * The translate comes before the scale, so left and top stay in unscaled view pixels.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        float scaleX = (float) (right - left) / bmp.getWidth();
        float scaleY = (float) (bottom - top) / bmp.getHeight();

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the EXIF orientation tag into the degrees that rotateBitmap should rotate by. Only the
     * three pure rotations are recognised, so flipped or transposed orientations and a missing tag
     * give 0. An IOException while reading also leaves 0. The result is logged through
     * AppLog.error in every case.
     */
    public static int readRotationDegrees(String path) {
        long startTime = System.currentTimeMillis();
        int returnedI = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    returnedI = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    returnedI = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    returnedI = 270;
                    break;
                default:
                    returnedI = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        AppLog.error(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                returnedI
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedI;
    }

    /**
     * Returns a bitmap of exactly reqWidth x reqHeight, made by scaling uniformly until both sides
     * are covered and then cutting the centre. A null input is returned as null. An input already
     * at the requested size is returned as the same instance, not a copy.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        Bitmap result = bitmap;

        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width == reqWidth && height == reqHeight) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Matrix matrix = new Matrix();

        // The height-fitting scale is tried first, and if it leaves the width short the
        // width-fitting scale replaces it, so both scaled sides end at least as large as
        // requested. Example: 400x200 to 100x100 gives heightScale 0.5, 0.5 * 400 = 200 >= 100, so
        // the scale stays 0.5 and the scaled size is 200x100.
        float heightScale = (float) reqHeight / (float) height;

        float scale;
        if (heightScale * width < reqWidth) {
            scale = (float) reqWidth / (float) width;
        } else {
            scale = heightScale;
        }

        matrix.postScale(scale, scale);
        float needMoveX = width * scale - reqWidth;
        float needMoveY = height * scale - reqHeight;

        // If either scaled side overflows, the bitmap is scaled and then cropped. Otherwise the
        // scaled copy already matches the requested size.
        if (needMoveX > 0 || needMoveY > 0) {
            Bitmap tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int startX, startY;
            // The cast binds before the division, so the fraction is dropped first: needMoveX
            // 101.6 becomes 101 / 2 = 50. In the 400x200 example, needMoveX is 100, so the crop
            // starts at x 50 and takes 100x100.
            startX = needMoveX > 0 ? (int) needMoveX / 2 : 0;
            startY = needMoveY > 0 ? (int) needMoveY / 2 : 0;
            tmpBitmap = Bitmap.createBitmap(tmpBitmap, startX, startY, reqWidth, reqHeight);
            result = tmpBitmap;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * True when the authority equals a decoded constant. A null authority gives false, since
     * equals(null) is false.
     */
    public static boolean isIdDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean returnedB = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }

    /**
     * Repeats the bitmap across the rectangle only when it fits inside it in both directions, and
     * falls back to stretching otherwise. Example: a 20x20 bitmap in a 100x50 rectangle shows 5
     * columns and 2.5 rows, with the last row cut off.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bmp,
                                       int left, int top, int right, int bottom,
                                       Paint paint) {
        long startTime = System.currentTimeMillis();
        if (bmp.getWidth() <= (right - left) && bmp.getHeight() <= (bottom - top)){

            // The rectangle starts at 0,0 and the canvas is translated, so the shader's tiles line
            // up with the target's top-left corner rather than with the canvas origin.
            Rect srcRect = new Rect(0, 0, right - left, bottom - top);
            BitmapShader bitmapShader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader oldShader = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(srcRect, paint);
            // The caller's shader is put back, so the paint leaves this method as it came in,
            // although it is changed during the draw.
            paint.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretched(canvas, bmp, left, top, right, bottom, paint);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bitmaps larger than the rectangle in either direction are shrunk uniformly to fit inside it,
     * centred. Smaller bitmaps are drawn at natural size, centred and never enlarged.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bmp,
                                           int left, int top, int right, int bottom,
                                           Paint paint) {
        long startTime = System.currentTimeMillis();
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;

        canvas.save();

        if (bmpWidth > viewWidth || bmpHeight > viewHeight) {
            float scale;
            float scaleOffsetX, scaleOffsetY;
            // The test is the reverse of center crop: a relatively wider view fits the height and
            // leaves side margins. Example: 400x200 into 100x100 gives 20000 > 40000 false, so
            // scale = 100/400 = 0.25, the drawn size is 100x50 and scaleOffsetY = top + 25. The
            // halving is integer division done before the float assignment.
            if (viewWidth * bmpHeight > viewHeight * bmpWidth) {
                scale = (float) viewHeight / (float) bmpHeight;
                scaleOffsetX = left + (viewWidth - (int) (bmpWidth * scale)) / 2;
                scaleOffsetY = top + (viewHeight - (int) (bmpHeight * scale)) / 2;
                canvas.translate(scaleOffsetX, scaleOffsetY);
                canvas.scale(scale, scale);
            } else {
                scale = (float) viewWidth / (float) bmpWidth;
                scaleOffsetX = left + (viewWidth - (int) (bmpWidth * scale)) / 2;
                scaleOffsetY = top + (viewHeight - (int) (bmpHeight * scale)) / 2;
                canvas.translate(scaleOffsetX, scaleOffsetY);
                canvas.scale(scale, scale);
            }
        } else {
            // Example: a 40x30 bitmap in a 100x100 rectangle is translated to left + 30, top + 35.
            float scaleOffsetX = left + (viewWidth - bmpWidth) / 2;
            float scaleOffsetY = top + (viewHeight - bmpHeight) / 2;
            canvas.translate(scaleOffsetX, scaleOffsetY);
        }
        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rotates about the origin, and createBitmap sizes the result to the rotated bounds, so 90 and
     * 270 swap width and height. Filtering is on. A null bitmap throws NullPointerException at
     * getWidth.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap returnedB = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }

    /**
     * Decodes in two passes. The first reads only the dimensions. inSampleSize then doubles while
     * one more halving would still keep both sides at or above the request. Example: 4000x3000
     * with a request of 1000x1000 gives 2000 >= 1000 and 1500 >= 1000, so 2; then 1000 >= 1000 but
     * 750 < 1000, so the decode runs at 2, giving about 2000x1500. A missing file returns null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {

            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            int inSampleSize = 1;

            while ((options.outWidth / inSampleSize / 2) >= reqWidth
                   && (options.outHeight / inSampleSize / 2) >= reqHeight) {
                inSampleSize *= 2;
            }

            // A fresh Options clears inJustDecodeBounds, and a new stream is opened because the
            // first one was already read.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Copies the bitmap at the same size with corners rounded to the given radius, and returns
     * null for null input. A rounded rectangle is drawn first as a mask. SRC_IN then keeps source
     * pixels only where the mask has alpha, so only the paint colour's full alpha matters. The
     * transparent fill beforehand leaves the cut corners transparent.
     */
    public static Bitmap roundCornersBitmap(Bitmap src, float round) {
        long startTime = System.currentTimeMillis();
        if (src == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());

        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, round, round, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect, paint);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Replaces the matrix's contents. setTranslate moves to the target's top-left, and preScale
     * applies the scale in bitmap coordinates before that move. Each factor is the target size
     * over the bitmap size times 1.01, so the bitmap covers slightly more than the target.
     * Example: width 100 into 200 gives 2.02, or 202 px.
     */
    public static void setScaleMatrix(Matrix matrix, int bitmapWidth, int bitmapHeight,
                                      int targetLeft, int targetTop, int targetRight, int targetBottom) {
        long startTime = System.currentTimeMillis();
        matrix.setTranslate(targetLeft, targetTop);
        matrix.preScale((float) ((targetRight - targetLeft) * 1.01 / bitmapWidth),
                        (float) ((targetBottom - targetTop) * 1.01 / bitmapHeight));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The output bitmap takes the first drawable's intrinsic size, and the first drawable fills
     * it. The second drawable, despite its name, is painted afterwards over it at its own
     * intrinsic size from the top-left, and anything beyond the first drawable's bounds is lost. A
     * drawable with no intrinsic size reports -1, so createBitmap rejects the size.
     */
    public static Drawable mergeDrawables(Context context, Drawable top, Drawable bottom) {
        long startTime = System.currentTimeMillis();
        int width = top.getIntrinsicWidth();
        int height = top.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int overlayWidth = bottom.getIntrinsicWidth();
        int overlayHeight = bottom.getIntrinsicHeight();
        top.setBounds(0, 0, width, height);
        top.draw(canvas);
        bottom.setBounds(0, 0, overlayWidth, overlayHeight);
        bottom.draw(canvas);

        BitmapDrawable returnedBd = new BitmapDrawable(bitmap);
        // Setting the display metrics as target density makes the returned drawable scale the
        // bitmap for this screen's density.
        returnedBd.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedBd;
    }

    /**
     * Handles BitmapDrawable and NinePatchDrawable only, so other types, including null, draw
     * nothing. A null or recycled bitmap is skipped. A nine-patch ignores both mode and paint and
     * stretches itself to the bounds.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_FIT_CENTER:
                        drawBitmapFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect on
     * the output. Any exception, including a null bitmap, is caught and gives null. Closing a
     * ByteArrayOutputStream has no effect, so the byte array is already complete when it is taken.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        byte[] bytes = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            bytes = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    public static Drawable mergeDrawablesWithOffset(Context context, Drawable top, Drawable bottom) {
        long startTime = System.currentTimeMillis();
        int width = top.getIntrinsicWidth();
        int height = top.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int overlayWidth = bottom.getIntrinsicWidth();
        int overlayHeight = bottom.getIntrinsicHeight();
        top.setBounds(0, 0, width, height);
        top.draw(canvas);
        canvas.save();
        // Same as mergeDrawables except that the second drawable goes to the top-right corner,
        // inset by 5 dp from the right and top edges. Example: width 100, overlay width 20 and a
        // dpToPx result of 10 give a translate of (70, 10). The save/restore keeps this offset
        // from reaching anything drawn after it.
        canvas.translate(width - overlayWidth - DensityUtil.dpToPx(5.0F), DensityUtil.dpToPx(5.0F));
        bottom.setBounds(0, 0, overlayWidth, overlayHeight);
        bottom.draw(canvas);
        canvas.restore();

        BitmapDrawable returnedBd = new BitmapDrawable(bitmap);
        returnedBd.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedBd;
    }

    /**
     * Produces exactly width x height with rounded corners. The centre crop is chosen in source
     * pixels, and drawBitmap scales that source rectangle into the output, so no intermediate
     * scaled bitmap is made. A null input returns null, and a bitmap already at the target size
     * uses its full area.
     */
    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int startX = 0, startY = 0;

        Rect rect = new Rect(0, 0, bmpWidth, bmpHeight);

        if (bmpWidth != width || bmpHeight != height) {

            float scaleX = (float) height / (float) bmpHeight;

            float scale;
            if (scaleX * bmpWidth < width) {
                scale = (float) width / (float) bmpWidth;
            } else {
                scale = scaleX;
            }

            // needMove is the source size minus the source span that stays visible (target /
            // scale), trimmed equally from both ends. Example: 400x200 to 100x100 gives scale 0.5
            // and needMoveX = 400 - 100/0.5 = 200, so startX is 100. needMoveY = 200 - 200 = 0, so
            // the source rectangle is (100, 0, 300, 200), a 200x200 square drawn into 100x100.
            if (bmpWidth * scale - width > 0 || bmpHeight * scale - height > 0) {
                float needMoveX = bmpWidth - (float) width / scale;
                float needMoveY = bmpHeight - (float) height / scale;
                startX = needMoveX > 0 ? (int) needMoveX / 2 : 0;
                startY = needMoveY > 0 ? (int) needMoveY / 2 : 0;
                rect.set(startX, startY, bmpWidth - startX, bmpHeight - startY);
            }
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        Rect rectDest = new Rect(0, 0, output.getWidth(), output.getHeight());

        RectF rectF = new RectF(rectDest);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // As in roundCornersBitmap, the opaque rounded rectangle is a mask that SRC_IN fills with
        // the bitmap.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectDest, paint);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Queries the URI with the caller's selection and returns the decoded column's string from the
     * first row. It returns null when the cursor is null or empty. getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is missing, and that reaches the caller. The finally
     * block closes the cursor even on the early return.
     */
    public static String getDataColumn(Context context, Uri uri,
                                       String selection, String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection,
                                                        selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();

            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * The EXIF rotation is read from the file before decoding, because the decoded bitmap has no
     * EXIF data. The subsampled bitmap is then rotated upright when the angle is not zero. Any
     * exception returns null, including a null decode result passed to rotateBitmap.
     */
    public static Bitmap decodeBitmapFromFile(String filePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {
            int degrees = readRotationDegrees(filePath);
            Bitmap bitmap = ImageUtils3.decodeSampledBitmap(filePath, reqWidth, reqHeight);
            if (degrees != 0) {
                bitmap = ImageUtils3.rotateBitmap(degrees, bitmap);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299429L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * A null input returns null, and matching dimensions return the same instance. Otherwise it
     * returns a filtered scaled copy. OutOfMemoryError is an Error, not an Exception, so it needs
     * its own catch. Both failure paths log and return null, which includes a zero or negative
     * target size.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        Bitmap returnedB = null;
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnedB;
        }


        if (width == bitmap.getWidth() &&
            height == bitmap.getHeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        try {

            returnedB = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError oom) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            Log.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // True when the authority equals a decoded constant. It is used by getFilePath to choose
        // the external-storage branch.
        boolean returnedB = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }

    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        // True when the authority equals a decoded constant. It selects the MediaStore lookup in
        // getFilePath.
        boolean returnedB = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }

    public static boolean isLastSegmentPathUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        // True when the authority equals a decoded constant. getFilePath then returns the URI's
        // last path segment as the path.
        boolean returnedB = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleSize) {
        long startTime = System.currentTimeMillis();
        // Both dimensions are multiplied by the factor and truncated. Example: 101x51 at 0.5
        // becomes 50x25. A null bitmap throws at getWidth before resizeBitmap's null check, and a
        // factor that truncates a side to 0 makes resizeBitmap return null.
        Bitmap returnedB = resizeBitmap(bitmap, (int) (bitmap.getWidth() * scaleSize),
                                 (int) (bitmap.getHeight() * scaleSize));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnedB;
    }
}
