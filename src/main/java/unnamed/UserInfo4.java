/*
 * Holds a user's nickname, avatar URL and identity value, read from a string map. Each map key is
 * compared with three fixed key strings, and unknown keys are ignored. Fields not found in the map
 * stay null, as does every field when the map is null. toString joins the three fields between
 * fixed strings, so a null field shows as null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 用户信息
 */
public class UserInfo4 {

    //头像
    private String avatarUrl;
    //昵称
    private String nickname;
    //身份标识
    private String openId;


    public UserInfo4(Map<String, String> config) {
        if (config == null) {
            return;
        }

        // Keys are compared with TextUtils.equals, so a null key matches nothing here and is
        // skipped. Only the first matching branch sets a field.
        for (Map.Entry<String, String> entry : config.entrySet()) {
            if (TextUtils.equals(entry.getKey(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                nickname = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                avatarUrl = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                openId = entry.getValue();
            }
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + nickname + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + openId
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + avatarUrl + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }
}
