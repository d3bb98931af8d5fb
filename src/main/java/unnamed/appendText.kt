package unnamed

/** The value's text with [text] appended. */
fun Any.appendText(text: String): StringBuilder = StringBuilder(toString()).append(text)
