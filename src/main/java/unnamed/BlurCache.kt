/*
 * Keeps blurred, shrunken copies of bitmaps keyed by the hash code of a string key, usually an
 * image URL. loadBlurred lets Glide show the original image and passes the loaded bitmap to
 * cacheBitmap. cacheBitmap marks the key pending and schedules blurInBackground through
 * MainThreadExecutor, which scales, blurs, stores the result and clears the mark. showCached later
 * puts a stored blur on a view.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BlurCache(
    @FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float,
    @FloatRange(from = 0.0, fromInclusive = false, to = 1.0) val scale: Float
) {
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Keys are String.hashCode values, so two keys with equal hashes share one entry.
     */
    private val bitmapCache: MutableMap<Int, Bitmap> = mutableMapOf()
    /**
     * Keys that are scheduled for blurring but not yet finished; cacheBitmap checks this set so it
     * never queues the same key twice.
     */
    private val pendingKeys: MutableSet<Int> = mutableSetOf()

    private fun blurInBackground(bitmap: Bitmap, blurCache: BlurCache, key: String) {
        val bitmapScale: Bitmap =
            try {
                val width = bitmap.width
                val height = bitmap.height
                // Shrinks each side to one eighth before blurring, e.g. 800x600 becomes 100x75; if
                // scaling throws, the original bitmap is blurred instead.
                Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(width * 0.125f),
                    Math.round(height * 0.125f),
                    false
                )
                ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap
            }
        val blurred = ImageUtils.renderScriptBlur(bitmapScale, radius)
        // A null blur stores nothing, but the key still leaves pendingKeys below, so a later
        // cacheBitmap call can try again.
        if (blurred != null) {
            blurCache.bitmapCache[key.hashCode()] = blurred
        }
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        blurCache.pendingKeys.remove(key.hashCode())
    }

    fun clearCache() {
        // pendingKeys is left as it is, so a blur that is already scheduled still stores its
        // result after this call.
        bitmapCache.clear()
    }

    fun loadBlurred(context: Context, view: ImageView, url: String) {
        Glide.with(context).asBitmap().load(url).addListener(object : RequestListener<Bitmap> {
            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                this@BlurCache.cacheBitmap(resource, url)
                // Returning false lets Glide still set the bitmap on the view.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                return false
            }
        }).into(view)
    }

    fun cacheBitmap(bitmap: Bitmap, key: String) {
        if (pendingKeys.contains(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }
        if (!bitmapCache.containsKey(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            pendingKeys.add(key.hashCode())
            MainThreadExecutor.execute { blurInBackground(bitmap, this, key) }
        }
    }

    fun showCached(view: ImageView, key: String) {
        val bitmap = bitmapCache[key.hashCode()]
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
    }
}
