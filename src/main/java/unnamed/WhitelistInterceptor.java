/*
 * Decides whether the response for a URL is intercepted, using AppInfo's URL list and three
 * specific URLs. Cases that don't match go to the next interceptor, or give false when there is
 * none.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class WhitelistInterceptor implements Interceptor2 {

    private final Interceptor2 next;

    public WhitelistInterceptor(Interceptor2 next) {
        this.next = next;
    }

    @Override
    public boolean intercept(String url, JSONObject response) {
        List<String> allowedList = ServiceRegistry.get(AppInfo.class).getWhitelistUrls();
        // Missing fields read as 0 and false, so an empty response counts as a failure here.
        boolean loginAuthFailed = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && !response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty list never matches, and contains needs the exact URL string.
        boolean inAllowedList = allowedList != null && allowedList.size() > 0
                && allowedList.contains(url);
        // A missing status field reads as 0, so it also counts as not 200.
        boolean guestAuthFailed = inAllowedList
                && response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;

        boolean isListApi = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean isLoginApi = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean isGuestApi = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);

        // 三个特定接口各按自己的条件判断, 其余接口只看是否在列表中
        if (!isLoginApi && !isGuestApi && !isListApi) {
            if (inAllowedList) {
                return true;
            }
        } else if (isLoginApi && loginAuthFailed || isGuestApi && guestAuthFailed || isListApi && inAllowedList) {
            return true;
        }

        return next != null && next.intercept(url, response);
    }
}
