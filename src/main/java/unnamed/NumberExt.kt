package unnamed

/** This amount divided by [divisor] (e.g. an eCPM per thousand shows). */
fun Double.scale(divisor: Double): Double = PlayCountFormatter.divideDouble(this, divisor)

/** This decimal amount times [factor], to [scale] decimal places. */
fun String.truncate(factor: String, scale: Int): String = PlayCountFormatter.multiplyStringScaled(this, factor, scale)

/** This decimal amount for display (trailing zeros dropped). */
fun String.formatCount(): String = PlayCountFormatter.formatNumber(this)
