package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A third-party sign-in result: the WeChat profile fields, or an Alipay auth answer read from the
 * map the Alipay SDK returns (its resultStatus, and the result's result_code, alipay_open_id and auth_code).
 */
public class AuthResult {
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
    public String scope;
    public String nickname;
    public String gender;
    public String language;
    public String city;
    public String headImageUrl;
    public String code;
    public String avatar;
    public String phone;
    public String userId;
    public boolean newUser;

    private String resultStatus;
    private String resultCode;
    private String alipayOpenId;
    private String authCode;

    public AuthResult() {
    }

    /**
     * Parses the result string. For example, result_code="200"&auth_code="x" with removeBrackets
     * gives result code 200 and auth code x.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // resultStatus is kept even when result is empty. The other Alipay fields then stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or an empty key. Only the first '=' splits, so a
            // value may contain '='.
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                // Only a value quoted at both ends is unwrapped. A lone quote character is kept as
                // it is.
                if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                // With a duplicate key, the later pair wins.
                values.put(pair.substring(0, eq), value);
            }
        }
        resultCode = values.get("result_code");
        alipayOpenId = values.get("alipay_open_id");
        authCode = values.get("auth_code");
        // userId is the only public field this constructor sets.
        userId = values.get("user_id");
    }

    /** The Alipay result status. */
    public String getDeviceId() {
        return resultStatus;
    }

    /** The Alipay result code. */
    public String getRegion() {
        return resultCode;
    }

    /** The Alipay open id. */
    public String getAppKey() {
        return alipayOpenId;
    }

    /** The Alipay auth code. */
    public String getChannel() {
        return authCode;
    }
}
