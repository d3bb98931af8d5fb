package unnamed

/**
 * The record sent when an episode is unlocked (DataCenter.requestDramaDetail -> DramaNetModel.submitRecord).
 * The play side fills it under the names of its callers; DramaNetModel reads the record fields.
 */
class RequestParams {
    /**
     * Strings start empty and numbers at 0, so any field the play side leaves unset goes out with
     * those values. Only tokenNumber, extraName, extraValue and remark start as null.
     */
    var id: String = ""
    var dramaId: String = ""
    var episodeNo: Int = 0
    var watchTypeId: Int = 0
    var episodeCount: Int = 0
    var countdown: String = ""
    var tokenNumber: String? = null
    var unlockTypeId: Int = 0
    var sourceType: Int = 0

    var category: Int = 0
    var content: String = ""
    var count: Int = 0
    var extraName: String? = null
    var extraValue: String? = null
    var remark: String? = null
    var status: Int = 0
}
