package unnamed

/** A two-argument callback: the same shape as the function type it names. */
typealias BooleanIntCallback<P1, P2, R> = (P1, P2) -> R
