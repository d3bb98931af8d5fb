package unnamed;

/** Posted when the web page asks the player to show the withdraw guide. */
public class WithdrawGuideEvent {
}
