/*
 * Splits a list into consecutive subList views of chunkSize elements, where the last chunk may be
 * shorter.
 */
package unnamed

import kotlin.math.min

class ListUtils {
    companion object {
        fun <T> chunk(data: List<T>, chunkSize: Int): List<List<T>> {
            val totalSize = data.size
            // Ceiling division: 10 items with size 3 give 4 chunks of 3, 3, 3 and 1.
            val chunkCount = (totalSize + chunkSize - 1) / chunkSize
            val result: MutableList<List<T>> = ArrayList(chunkCount)

            for (i in 0 until chunkCount) {
                val start = i * chunkSize
                val end = min((i + 1) * chunkSize, totalSize)
                result.add(data.subList(start, end))
            }

            return result
        }
    }
}
