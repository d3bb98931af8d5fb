package unnamed;

/** The signed-in account's profile as the account service returns it (parsed with fastjson): its bound account. */
public class UserInfo2 {
    public String bindId;
    public String bindName;
    public String defaultBindName;
}
