/*
 * Merges key/value pairs into a URL's query string. A key whose value is already non-empty is
 * rewritten in place by a regex replace on the URL text. A key that is absent or has an empty
 * value is appended through Uri.Builder. Replacements are made first, and the builder then parses
 * the updated string, so both kinds of change reach the result.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryParamUtil {

    /**
     * 替换URL中的参数值
     * @param paramName 参数名字
     * @param paramValue 替换的值
     * @return 返回替换后的url
     */
    private static String replaceQueryValue(String adUrl, String paramName, String paramValue) {

        long startTime = System.currentTimeMillis();
        // A null or empty URL or name returns the URL unchanged. Pattern.quote makes a name such
        // as "a.b" match literally, not "axb". Matcher.quoteReplacement keeps "$" or "\" in the
        // value from being read as group references.
        if (!TextUtils.isEmpty(adUrl) && !TextUtils.isEmpty(paramName)) {
            //将原来的adUrl中paramName对应的value全部换成自己的
            adUrl = adUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(paramName + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramValue));
        }

        long elapsedTime = System.currentTimeMillis() - startTime ;
         if (elapsedTime > 1716185299427L)
             System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adUrl;
    }

    /**
     * url拼接参数 如果url中已经含有对应的参数名，就直接替换用最新的，没有就添加
     * @param url       要拼接的url
     * @param params    参数键值对
     * @return 返回拼接后的url
     */
    public static String appendQueryParams(String url, Map<String, String> params){

        long startTime = System.currentTimeMillis();
        // Parsed once from the incoming URL. Every key is checked against this original, even
        // after replacements change the url string.
        Uri uri = Uri.parse(url);
        Map<String, String> needAppendParams = new HashMap<>();
        // A null params map throws NullPointerException here.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            //url没有该参数就添加、有就替换
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                // An empty value counts as missing. For "x?a=&b=1" with a=2, "a=2" is appended and
                // the empty "a=" stays.
                needAppendParams.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }
        // When nothing needs appending, the URL is returned as the replace step left it, without
        // being re-encoded by the builder.
        if (needAppendParams.size() > 0) {
            // Parsed again from the updated url so that the in-place replacements are kept.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // HashMap iteration order is unspecified, so the order of appended parameters is not
            // fixed.
            for (Map.Entry<String, String> entry : needAppendParams.entrySet()){
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }

        long elapsedTime = System.currentTimeMillis() - startTime ;
         if (elapsedTime > 1716185299427L)
             System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return url;
    }

}
