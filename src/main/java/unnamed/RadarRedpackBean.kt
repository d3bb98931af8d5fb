package unnamed

/** The radar (fanli) red packet the server hands out while a drama plays (parsed with fastjson). */
class RadarRedpackBean {
    var type: Int = 0
    var redpackId: Int = 0
    var position: Int = 0
    /**
     * Null until the server sends it; check it before reading the scan counts.
     */
    var info: Info? = null

    /** [count] of [total] scans done, [ids] seconds a scan. */
    class Info {
        var total: Int = 0
        var count: Int = 0
        var ids: Int = 0
    }
}
