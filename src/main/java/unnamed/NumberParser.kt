/*
 * Reads a double from a string, or one of its split parts, returning 1.0 for null, empty,
 * negative-position or unparsable input.
 */
package unnamed

object NumberParser {
    fun parseDoubleAt(valueString: String?, pos: Int): Double {
        if (valueString == null || valueString.length == 0 || pos < 0) {
            return 1.0
        }

        try {
            val parsed =  valueString.split(*arrayOf<String>()).toTypedArray()
            // A single part with pos 0 parses the whole string; an out-of-range pos throws and
            // falls back to 1.0.
            val value = if(parsed.size == 1 && pos == 0) valueString.toDouble() else parsed.get(pos).toDouble()

            if(value > 0) {
                return value
            }
            return value
        } catch (ex : Exception ) {
            ex.printStackTrace()
        }

        return 1.0
    }
}
