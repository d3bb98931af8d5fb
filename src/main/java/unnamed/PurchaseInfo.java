package unnamed;

/**
 * A purchase's token and its expiry time, kept as set by callers.
 */
public class PurchaseInfo {
    private long expireTime;
    private String token;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
