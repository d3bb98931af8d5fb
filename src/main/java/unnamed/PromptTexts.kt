/*
 * Chooses user-facing texts from fixed decoded labels, based on the current user's ad
 * configuration and group-test state. The four text getters are computed on every read, so they
 * follow changes in DataCenter and UserGroupTestManager without caching. Each getter that checks
 * interactionAdType == 1 does so before the group label. Only greeting also looks at
 * redPocketValue and a stored key count. The labels themselves are decoded once, when the object
 * is first used.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object PromptTexts {
    /**
     * Example: with no fast ad config, no group label, redPocketValue 7 and a stored count of 0
     * under labelGroupFallback's own text, the result is labelGroupFallback. Once that count is 1
     * or more, it becomes labelUnpaid.
     */
    val greeting: String
        get() =
            if (DataCenter.getInstance().userInfo?.fastAdConfig?.interactionAdType == 1) {
                labelPremiumPrompt
            } else if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                labelGroupPrompt
            } else if (DataCenter.getInstance().redPocketValue == 7) {
                // The fallback text is shown only until its stored count reaches one
                if (SettingsCache.getKeyCount(labelGroupFallback) < 1) labelGroupFallback else labelUnpaid
            } else {
                labelUnpaid
            }

    val statusText: String
        get() =
            if (DataCenter.getInstance().userInfo?.fastAdConfig?.interactionAdType == 1) {
                labelLevelOnePrompt
            } else if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                labelGroupStatus
            } else {
                labelLevelOne
            }

    /**
     * Unlike greeting, this returns labelGroupFallback without checking its stored count.
     */
    val hint: String
        get() =
            if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                labelGroupTest
            } else {
                labelGroupFallback
            }

    val footer: String
        get() =
            if (DataCenter.getInstance().userInfo?.fastAdConfig?.interactionAdType == 1) {
                labelFooterPrompt
            } else if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                labelFooterGroup
            } else {
                labelFooter
            }

    /**
     * A mutable list built once and shared by every reader of the object.
     */
    val presetList: ArrayList<String> =
        arrayListOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

    @JvmField
    val headerLabel: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val titleLabel: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val subtitleLabel: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val captionLabel: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelGroupFallback: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelGroupTest: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelUnpaid: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelPremiumPrompt: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelGroupPrompt: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val labelExpired: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelLevelOne: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelLevelOnePrompt: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelGroupStatus: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val labelOffline: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelFooter: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelFooterPrompt: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val labelFooterGroup: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
