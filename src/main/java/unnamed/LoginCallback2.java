package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Told the steps of a WeChat sign-in. */
public interface LoginCallback2 {
    void onResult(ProfileRecord event);

    void onUserInfo(UserInfo userInfo);

    /**
     * Receives the WeChat SDK's raw response as it comes.
     */
    void onResp(BaseResp resp);
}
