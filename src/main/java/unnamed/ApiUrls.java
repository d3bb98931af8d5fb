/*
 * Builds URL strings and page-open calls from decoded string constants and a string that
 * DeviceInfoBuilder.resolveIdentifier returns for DebugConfig.getMode(). Most methods append one
 * of the suffix fields and any caller values to that string, URL-encode the whole result, and put
 * it after a decoded prefix, so the target is carried as one query value. A few methods pass the
 * unencoded target to RouterHelper or ARouter instead. Two pick a constant from
 * DeviceInfoBuilder.isDebug(). There is no mutable state: every field is a static final string set
 * when the class is initialized, and the identifier is fetched again on every call rather than
 * cached.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * All members are static, so callers use the class without an instance.
 */
public class ApiUrls {
    /**
     * Each suffix is decoded once, in declaration order, when the class is initialized. Methods
     * join a suffix to the resolved identifier, so changing a value here changes every URL that
     * uses it. The public ones can also be read by other classes.
     */
    public static final String defaultPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String downloadSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String homeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refundSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bannerSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String rankSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String guideSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String helpSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String loginSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String numberedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String messageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String shareSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String querySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String authSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String priceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String registerSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String paramSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cartSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String accountSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String combinedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String toggleSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String envSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String couponSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rangeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String itemSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String aboutSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String noticeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pagedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String profileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String settingsSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String couponPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
     * '+'. Here the appended tail is an inline decoded literal, not a field.
     */
    public static String encodedShareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the target without encoding it: the identifier plus a decoded literal goes to
     * RouterHelper.openWithArgs with a null second argument.
     */
    public static void launchWebPage() {
        RouterHelper.openWithArgs(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The charset name passed to URLEncoder is itself a decoded constant. If it is not supported,
     * the exception is printed and encode becomes null, so the returned string is the prefix
     * followed by the text "null".
     */
    public static String buildEncodedLink() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encode;
        try {
            encode = URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + messageSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encode = null;
        }
        return prefix + encode;
    }

    /**
     * Appends bannerSuffix, not helpSuffix, to the identifier before encoding.
     */
    public static String encodedHelpUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + bannerSuffix);
    }

    /**
     * Returns an unencoded URL. A null s is appended as the text "null" by string concatenation.
     */
    public static String buildUrlWithSuffix(final String s) {
        return DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + tokenSuffix + s;
    }

    /**
     * Builds an ARouter route from a decoded path, attaches n and n2 as int extras under two
     * decoded keys, and navigates without passing a context.
     */
    public static void navigateWithInts(final int n, final int n2) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n2).navigation();
    }

    public static String encodedAboutUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + profileSuffix);
    }

    /**
     * Sets three boolean extras (true, false, true) and the string s on the route before
     * navigating. The key order has no effect, because each extra has its own key.
     */
    public static void navigateWithFlagsAndString(final String s) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), s).navigation();
    }

    /**
     * The target is identifier + pathSuffix + separator + s, encoded as one value.
     * encodedRegisterUrl builds the same target without the separator and s.
     */
    public static String encodedParamUrl(final String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + pathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
    }

    /**
     * Picks one of two decoded constants, depending on whether the resolved identifier equals a
     * decoded literal. If resolveIdentifier returned null, the equals call would throw
     * NullPointerException.
     */
    public static String selectBaseUrlByEnv() {
        return DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * s is appended directly after rangeSuffix with no separator, so any separator has to be part
     * of s.
     */
    public static String encodedTagUrl(final String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + rangeSuffix + s);
    }

    /**
     * The target URL appears twice. With identifier "B" and suffix "P", concat is "BP", and the
     * result is prefix + enc("BP") + literal + enc(prefix + "BP"). The second copy carries the
     * full prefixed form, encoded again.
     */
    public static String buildCombinedUrl() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String concat = DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + indexPathSuffix;
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + concat);
        return prefix + URLEncoder.encode(concat) + suffix;
    }

    /**
     * Logs the exact string it returns at error level under a decoded tag. The encoding runs
     * twice, once for the log and once for the return value.
     */
    public static String logAndEncodeUrl() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String concat = DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + statusSuffix;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + URLEncoder.encode(concat));
        return prefix + URLEncoder.encode(concat);
    }

    /**
     * Checks the raw string for pagedSuffix, the field that encodedCartUrl appends. An s that has
     * been URL-encoded may no longer contain the suffix literally, and a null s throws
     * NullPointerException.
     */
    public static boolean containsMarker(final String s) {
        return s.contains(pagedSuffix);
    }

    /**
     * Produces the same string as buildPagedUrl for the same n. The int is appended in decimal, so
     * n = 12 adds "12" and n = -1 adds "-1", and then the prefixed target is appended again in
     * encoded form.
     */
    public static String buildIndexedUrl(final int n) {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String concat = DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + helpSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + n;
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + concat);
        return prefix + URLEncoder.encode(concat) + suffix;
    }

    public static String encodedSettingsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + cartSuffix);
    }

    public static String encodedProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + guideSuffix);
    }

    public static String encodedLoginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + refundSuffix);
    }

    public static String encodedPathUrl(final String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + itemSuffix + s);
    }

    /**
     * Chooses its literal from DeviceInfoBuilder.isDebug(), not from DebugConfig.getMode(), so it
     * can disagree with methods that use the resolved identifier.
     */
    public static String selectEncodedMode() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s;
        if (DeviceInfoBuilder.isDebug()) {
            s = URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            s = URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix + s;
    }

    /**
     * encodedGuideUrl appends the same homeSuffix and returns the same string.
     */
    public static String encodedHomeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + homeSuffix);
    }

    /**
     * Returns one of two unencoded decoded literals, chosen by DeviceInfoBuilder.isDebug() alone.
     */
    public static String resolveEnvName() {
        String name;
        if (DeviceInfoBuilder.isDebug()) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return name;
    }

    /**
     * Same construction as buildIndexedUrl: prefix, the encoded target, a literal, then the
     * encoded prefix-plus-target.
     */
    public static String buildPagedUrl(final int n) {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String concat = DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + helpSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + n;
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + concat);
        return prefix + URLEncoder.encode(concat) + suffix;
    }

    public static String encodedFeedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + feedSuffix);
    }

    /**
     * Appends pagedSuffix, the marker that containsMarker looks for.
     */
    public static String encodedCartUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + pagedSuffix);
    }

    public static String encodedOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + orderSuffix);
    }

    public static String encodedCouponUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + searchSuffix);
    }

    /**
     * String.format receives five arguments in this order: identifier, couponPathSuffix, s, s2 and
     * n. The decoded format string decides which of them appear and where. Android's Uri.encode
     * percent-encodes spaces as %20, unlike the '+' that URLEncoder uses elsewhere in this class.
     */
    public static String formatTimedUrl(final String s, final String s2, final long n) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()), couponPathSuffix, s, s2, Long.valueOf(n)));
    }

    /**
     * The second parameter str comes before the first parameter s in the target: identifier +
     * orderPathSuffix + literal + str + literal + s.
     */
    public static String encodedTwoParamUrl(final String s, final String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + orderPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, and for these the target is just
     * identifier + noticeSuffix. Otherwise a separator and the argument are added. The encoded
     * target is put into a decoded format, and that formatted string is returned followed by a
     * literal and its own encoded copy.
     */
    public static String buildWrappedUrl(String concat) {
        String encode;
        if (TextUtils.isEmpty(concat)) {
            encode = URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + noticeSuffix);
        }
        else {
            encode = URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + noticeSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + concat);
        }
        concat = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
        return concat + (StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(concat));
    }

    /**
     * Double.toString formats the price, so 5 becomes "5.0" and 12345678.0 becomes "1.2345678E7"
     * before encoding.
     */
    public static String encodedPriceUrl(final double n) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + priceSuffix + n);
    }

    public static String encodedItemUrl(final String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + feedSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
    }

    /**
     * Encodes the unencoded result of basePlusSuffix, so the two always use the same identifier
     * and numberedSuffix.
     */
    public static String encodedTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(basePlusSuffix());
    }

    public static String encodedAccountUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + accountSuffix);
    }

    /**
     * Returns an unencoded URL, so callers embedding it in a query must encode it, as
     * encodedTokenUrl does.
     */
    public static String basePlusSuffix() {
        return DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + numberedSuffix;
    }

    /**
     * n is appended in decimal right after indexSuffix, for example "…" + indexSuffix + "3" for n
     * = 3.
     */
    public static String encodedPageUrl(final int n) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + indexSuffix + n);
    }

    public static String encodedRefundUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + settingsSuffix);
    }

    public static String encodedMessageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + authSuffix);
    }

    /**
     * Works like launchWebPage, but with a different decoded literal appended to the identifier.
     */
    public static void launchDefaultPage() {
        RouterHelper.openWithArgs(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Does not use the resolved identifier. The target is a decoded literal around
     * ConfigConstants2.appId, so it is the same in every mode.
     */
    public static String encodedDownloadUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants2.appId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * StringBuffer.append writes the boolean as "true" or "false" and the ints in decimal.
     * buildToggleUrl writes its boolean as 1 or 0 instead.
     */
    public static String buildFlagUrl(final String str, final int i, final int i2, final boolean b) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode())).append(querySuffix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(b).toString())).toString();
    }

    /**
     * Same layout as buildFlagUrl on querySuffix, but d and d2 are written with Double.toString,
     * so 2 becomes "2.0".
     */
    public static String buildRangeUrl(final String str, final double d, final double d2, final boolean b) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode())).append(querySuffix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(d).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(d2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(b).toString())).toString();
    }

    /**
     * Passing null takes the empty branch of buildWrappedUrl, so no separator or extra value is
     * added.
     */
    public static String defaultUrl() {
        return buildWrappedUrl(null);
    }

    /**
     * str is inserted as is, without encoding, before two literals. Only the target ending in
     * rankSuffix + n is URL-encoded.
     */
    public static String buildNumberedUrl(final String str, final int n) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + rankSuffix + n)).toString();
    }

    public static String encodedRegisterUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + pathSuffix);
    }

    public static String encodedGuideUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + homeSuffix);
    }

    /**
     * ConfigConstants2.appId is appended directly after shareSuffix, with no separator.
     */
    public static String encodedAuthUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + shareSuffix + ConfigConstants2.appId);
    }

    public static String encodedStatusUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + combinedSuffix);
    }

    public static String encodedIndexUrl(final int n) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + loginSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
    }

    /**
     * Works like launchWebPage and launchDefaultPage, each with its own decoded literal and a null
     * second argument.
     */
    public static void launchFallbackPage() {
        RouterHelper.openWithArgs(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String encodedRankUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + envSuffix);
    }

    /**
     * The boolean becomes 1 for true and 0 for false, so buildToggleUrl(7, true) ends its target
     * with the separators and "7" then "1".
     */
    public static String buildToggleUrl(final int n, final boolean b) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + toggleSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + (b ? 1 : 0));
    }

    public static String encodedCouponPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + couponSuffix);
    }

    /**
     * Uses logSuffix in the same double-target layout as buildCombinedUrl.
     */
    public static String buildTripleUrl() {
        final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String concat = DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + logSuffix;
        final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + concat);
        return prefix + URLEncoder.encode(concat) + suffix;
    }

    public static String encodedNoticeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + registerSuffix);
    }

    public static String encodedBannerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + versionSuffix);
    }

    public static String encodedVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder.resolveIdentifier(DebugConfig.getMode()) + paramSuffix);
    }
}
