package unnamed

/** A three-argument callback: the same shape as the function type it names. */
typealias DramaListMerger<P1, P2, P3, R> = (P1, P2, P3) -> R
