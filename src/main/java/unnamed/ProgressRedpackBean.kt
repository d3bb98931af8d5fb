package unnamed

/** The progress red packet ("double it") the server hands out while a drama plays (parsed with fastjson). */
class ProgressRedpackBean {
    var id: Int = 0
    var redpackId: Int = 0
    var state: Int = 0
    var btn_click_data: Int = 0
    var amount: Double = 0.0
    var price: Double = 0.0
    /**
     * Null until the server sends a stage, so readers must check it before using total or current.
     */
    var stage: Stage? = null

    /** How far the packet has filled: [current] of [total] steps, [balance] seconds a step, [balances] each step's award. */
    class Stage {
        var total: Int = 0
        var current: Int = 0
        var balance: Int = 0
        var balances: List<Double> = ArrayList()
    }
}
