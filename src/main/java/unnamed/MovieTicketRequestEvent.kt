package unnamed

/** Posted on the EventBus to ask the play screen to claim the movie ticket of the last locked episode. */
class MovieTicketRequestEvent
