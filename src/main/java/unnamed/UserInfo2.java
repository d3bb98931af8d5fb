package unnamed;

/** The signed-in account's profile as the account service returns it (parsed with fastjson): its bound account and
 * the key its requests are signed with. */
public class UserInfo2 {
    public String bindId;
    public String bindName;
    public String defaultBindName;
    /**
     * Public fields are filled by name during parsing, so renaming one stops it being read.
     */
    public String cipherKey;
    public String userId;
    public String avatarUrl;
    public String fallbackAvatarUrl;
}
