package com.syvetor.basis.componentprovider.syh.bean

/**
 * A cached, still valid ad of a position: its id, its eCPM and the price it pays; ordered by eCPM,
 * highest first.
 */
class ValidCache(
    var cacheId: String = "",
    var ecpm: Double = 0.0,
    var price: Double = 0.0
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        // Arguments are swapped for highest eCPM first, e.g. 5.0 before 3.0; equal eCPMs order by
        // cacheId.
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else cacheId.compareTo(other.cacheId)
    }
}
