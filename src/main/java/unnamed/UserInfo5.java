package unnamed;

/** A device session as the server returns it. */
public class UserInfo5 {
    public String userId;
    /**
     * Public fields without accessors, filled by name as the server sends them.
     */
    public long updateTime;
    public long createTime;
    public String cipherKey;
}
