/*
 * Holds thirteen mutable boolean flags, all false by default, with a method that switches a fixed
 * four on and a string form listing every flag in declaration order.
 */
package unnamed

/**
 * As a data class, equals, hashCode and copy use all thirteen flags, so changing one changes
 * equality and hash.
 */
data class Flags(
    var flag1: Boolean = false,
    var flag2: Boolean = false,
    var flag3: Boolean = false,
    var flag4: Boolean = false,
    var flag5: Boolean = false,
    var flag6: Boolean = false,
    var flag7: Boolean = false,
    var flag8: Boolean = false,
    var flag9: Boolean = false,
    var flag10: Boolean = false,
    var flag11: Boolean = false,
    var flag12: Boolean = false,
    var flag13: Boolean = false
) {
    /**
     * Sets only these four to true and leaves the other nine as they were, so repeated calls
     * change nothing more.
     */
    fun enableDefaults() {
        flag1 = true
        flag5 = true
        flag6 = true
        flag7 = true
    }

    /**
     * Replaces the generated data-class text: each flag follows its own IIi1Ill.li1llI1ll result,
     * and ")" closes the string.
     */
    override fun toString(): String =
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag1 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag2 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag3 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag4 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag5 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag6 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag7 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag8 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag9 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag10 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag11 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag12 +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + flag13 + ")"
}
