package unnamed

import com.blankj.utilcode.util.Utils

/** Reads a dimension resource of the app as pixels. */
object DimenUtil {

    @JvmStatic
    fun getDimenPx(id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getFloatDimen(id: Int): Float = Utils.getApp().resources.getDimension(id)

    @JvmStatic
    fun dimenPxFloat(id: Int): Float = getFloatDimen(id)

    @JvmStatic
    fun adaptive(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun dimenPx(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun dimenToPx(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun dpToPx(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun getDimen(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun getDimenPixels(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun getDimension(id: Int): Float = getFloatDimen(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun getIntDimen(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun getPixelSize(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun getPx(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun toPixel(id: Int): Int = getDimenPx(id)

    @JvmStatic
    fun toPx(id: Int): Int = getDimenPx(id)
}
