package unnamed

/** Posted on the EventBus to pause (0) or resume (1) the playing drama. */
class DramaEvent(val state: Int)
