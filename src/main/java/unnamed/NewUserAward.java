package unnamed;

/** The award a receive-award request returns (new-user, progress and double-it red packets); parsed with fastjson. */
public class NewUserAward {
    /**
     * Public fields filled by name, so renaming one stops it being parsed. An absent number stays
     * 0 and an absent object stays null.
     */
    public double amount;
    public double ratio;
    public int count;
    public int extra;
    public int status;
    public long balance;
    public int times;
    /**
     * Declared as Object, so the key can arrive as any JSON type and callers must check before
     * casting.
     */
    public Object key;
    public String sign;
    public String showBalance;
    public String result;
    public double totalCoin;
    public double totalCash;
    public int awardedSingleCoin;
    public int rewardCount;
    public int accountType;
    public double coinBalance;
    public String coinBalanceText;
    public String title;
    public String subtitle;
    public long startTime;
    public long endTime;
    public double bonus;
    public double rate;
    public String tag;
    public int type;
    public double price;
    public double redpacketPrice;
    public DramaItem dramaItem;
    public String addBalance;
    public String totalBalance;
    public String targetBalance;
    public String rewardBalance;
    public String limitBalance;
    public int ticketCount;
    public int addTicketCount;
    public int totalTicketCount;
}
