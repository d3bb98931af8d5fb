package unnamed

/**
 * The movie-ticket balance an unlock/award request returns (parsed with fastjson), with the flags the
 * player sets on it while it shows the ticket and red-packet dialogs. -1 marks a value the server left out.
 */
class MovieTicketBalanceBean {
    @JvmField
    var balance: Long = -1L
    /**
     * Defaults to 0.0, not -1, so a missing value cannot be told apart from a real zero.
     */
    var secondaryBalance: Double = 0.0
    @JvmField
    var createTime: Long = -1L
    /**
     * -1 means no count was sent. The other counts below start at 0.
     */
    @JvmField
    var movieTicketCount: Int = -1
    var ticketCount: Int = 0
    var secondaryTicketCount: Int = 0
    var ticketNum: Int = 0
    var currentCount: Int = 0
    var totalCount: Int = 0
    var limitTime: Long = 0L
    var limitCount: Int = 0
    var awardStatus: Int = 0
    var amount: Double = 0.0
    var amountText: String = ""
    var balanceText: String = ""
    var userStatistics: UserInfo3.UserStatistics? = null
    var dramaViewRecords: List<UserInfo3.DramaViewRecord>? = null

    /**
     * The text fields start as "" rather than null, so they can be shown without a null check.
     */
    var addBalance: String = ""
    var totalBalance: String = ""
    var targetBalance: String = ""
    var rewardBalance: String = ""
    var limitBalance: String = ""
    var addTicketCount: Int = 0
    var totalTicketCount: Int = 0
    var status: Int = 0

    var addedBalance: String = ""
    var addedBalanceValue: Double = 0.0
    var addedExp: Int = 0
    var expTotal: Int = 0

    var type: String = ""
    var drama1: String = ""
    var dramaItem: DramaItem? = null
    var userId: String = ""
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException, so
     * set it before handing the bean to a dialog.
     */
    lateinit var episode: DramaItem.Episode
    /**
     * Nullable, unlike episode, so it can stay unset.
     */
    var tagIncrementalTest: DramaItem.Episode? = null

    var fromAward: Boolean = false
    var withdrawPending: Boolean = false
    var setShowTicketHint: Boolean = false
    var isFrame: Boolean = false
    var isLocked: Boolean = false
    var isNewUserGuide: Boolean = false
    var showGuide: Boolean = false
    var useAniLocation: Boolean = false
    var needRefresh: Boolean = false

    // read by the success dialogs (each version names what it shows in its own way)
    var isOver: Boolean = false
    var isSuccess: Boolean = false
    var isEligible: Boolean = false
    var isExpired: Boolean = false
    var enabled: Boolean = false
    var hasCountdown: Boolean = false
    var balanceVisible: Boolean = false
    var ticketBalance: Int = 0
    var rewardNum: Int = 0
    var expRewardNum: Int = 0
    var expReward: Int = 0
    var ticketReward: Int = 0
    var remainingTickets: Int = 0
    var ticketValue: Int = 0
    var expValue: Int = 0
    var balanceAmount: Double = 0.0
    var exchangeValue: Double = 0.0
    var addedAmount: String = ""
    var showType: String = ""
    var actionText: String = ""

    // copied from the new-user award (DramaMainFragment.receiveAward)
    var title: String? = null
    var subtitle: String? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var count: Int = 0
    var bonus: Double = 0.0
    var rate: Double = 0.0
    var tag: String? = null
}
