package unnamed

/** Receives the account's profile from the account service. */
interface UserInfoListener {
    /**
     * userInfo may be null even on success, as its nullable type allows.
     */
    fun onSuccess(userInfo: UserInfo2?)

    fun onFailure(message: String?)
}
