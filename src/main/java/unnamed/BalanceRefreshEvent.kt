package unnamed

/** Posted when the user's balance changed and the balance views should reload it. */
class BalanceRefreshEvent
