/*
 * Builds random strings from a fixed alphabet, and generateId makes one sixteen characters long.
 */
package unnamed

import java.util.Random

object RandomIdGenerator {
    fun randomString(length: Int): String {
        val chars = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // Indexes run from 0 to 61, so chars must hold at least 62 characters. A length of
            // zero or less gives an empty string.
            val index = random.nextInt(62)
            sb.append(chars[index])
        }
        return sb.toString()
    }

    fun generateId(): String = randomString(16)
}
