package unnamed

/** Posted on the EventBus when the membership purchase page closes. */
class InnerBuyDoneEvent
