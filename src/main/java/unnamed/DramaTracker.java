/*
 * Builds a JSON property set for each analytics event and sends it through the SensorsData SDK's
 * shared instance. Every tracking method starts from buildEventProperties, which first gathers
 * drama-item and current-user fields in buildDramaProperties and then adds the state label, the
 * numeric state value, the module name, the module order and the search keywords. Event-specific
 * fields are then added, and reportEvent sends the result. Property names and the event name all
 * come from StringDecoder.decode. A JSONException from any put is caught and ignored, so that
 * event is quietly not sent. The alias methods near the end only forward to the builders above
 * them.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own: every member is static, and user data is read from the DataCenter
 * singleton on each call.
 */
public class DramaTracker {
    /**
     * A mutable record that screens fill in and pass to sendTrack50, or copy into Track51Data for
     * sendTrack51; nothing here checks its fields.
     */
    public static class TrackData {
        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;

        public String popName;
        /**
         * The pop button is added by sendTrack50 and sendTrack51 only when it is neither null nor
         * empty.
         */
        public String popButton;

        /**
         * isFree and sortOrder are sent as a boolean and an int on events 50 and 51.
         */
        public boolean isFree;
        public int sortOrder;
    }

    public static class Track51Data extends TrackData {
        public String orderId;

        /**
         * Copies all eight TrackData fields one by one, so a field added to TrackData must also be
         * copied here; orderId stays null until the caller sets it.
         */
        public Track51Data(TrackData trackData) {
            this.dramaItem = trackData.dramaItem;
            this.moduleName = trackData.moduleName;
            this.moduleOrder = trackData.moduleOrder;
            this.searchKeywords = trackData.searchKeywords;
            this.popName = trackData.popName;
            this.popButton = trackData.popButton;
            this.isFree = trackData.isFree;
            this.sortOrder = trackData.sortOrder;
        }
    }

    /**
     * Sends state 50 with the shared base properties plus the pop name, the optional pop button,
     * isFree and sortOrder.
     */
    public static void sendTrack50(TrackData data) {
        try {
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            DramaItem dramaItem = data.dramaItem;
            String popName = data.popName;
            String popButton = data.popButton;
            boolean isFree = data.isFree;
            int sortOrder = data.sortOrder;
            JSONObject properties = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            // Android's JSONObject.put removes the key when the value is null, so a null popName
            // leaves the event with no pop-name property instead of an explicit null.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // TextUtils.isEmpty is true for both null and "", so the button key is left out in
            // both cases.
            if (!TextUtils.isEmpty(popButton)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFree);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortOrder);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as sendTrack50 for state 51, with the order id added after the pop name.
     */
    public static void sendTrack51(Track51Data data) {
        try {
            String moduleName = data.moduleName;
            int moduleOrder = data.moduleOrder;
            String searchKeywords = data.searchKeywords;
            DramaItem dramaItem = data.dramaItem;
            String popName = data.popName;
            String popButton = data.popButton;
            boolean isFree = data.isFree;
            int sortOrder = data.sortOrder;
            String orderId = data.orderId;
            JSONObject properties = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // A Track51Data built from TrackData has a null orderId unless it was set afterwards,
            // and a null value drops this key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            if (!TextUtils.isEmpty(popButton)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFree);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortOrder);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Sends state 53 with only the base properties. trackState54 and trackState56 below have the
     * same shape with a different state value.
     */
    public static void trackState53(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Base properties only, with state value 54.
     */
    public static void trackState54(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Base properties only, with state value 56.
     */
    public static void trackState56(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Base properties only, with state value 58.
     */
    public static void trackModuleLoad(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Base properties only, with state value 57; trackModuleShow forwards here.
     */
    public static void trackModuleEnter(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Base properties only, with state value 59.
     */
    public static void trackModuleRefresh(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Sends state 52 with the quit state added. trackModuleExit passes "", so the key is present
     * but empty, while a null quitState removes it.
     */
    public static void trackQuit(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject properties = buildEventProperties(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Sends state 3. trackClick and trackItemClick pass "" keywords, so the keyword key is present
     * with an empty value.
     */
    public static void trackModuleTap(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Base properties only, with state value 8.
     */
    public static void trackModuleSwipe(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Passes null keywords, so buildEventProperties' put removes the keyword key and state 2
     * carries no search keywords at all.
     */
    public static void trackModuleResume(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Like trackModuleResume but with state value 1; there is no keyword key either.
     */
    public static void trackModuleStart(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            reportEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Sends state 50 with the pop name and the ecpm as a string; unlike sendTrack50 it adds no
     * isFree or sortOrder.
     */
    public static void trackPopupPrice(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {
            JSONObject properties = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 50 with only the pop name added; trackPopupExposure forwards here.
     */
    public static void trackPopup(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            JSONObject properties = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 51 with the pop name and the button. Unlike sendTrack51, the button is put even
     * when it is empty; only null drops it.
     */
    public static void trackPopupClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        try {
            JSONObject properties = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /** The event 52 record: the event 51 record it follows, with its own order id. */
    public static class Track52Data extends Track51Data {
        /**
         * Reuses Track51Data's field-by-field copy; orderId starts null here too.
         */
        public Track52Data(TrackData trackData) {
            super(trackData);
        }
    }

    // The names the screens call these events by.
    public static void trackPopupEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        // Forwards unchanged, so this sends state 51 with the pop name, the button and the ecpm.
        trackPopupClickEcpm(dramaItem, moduleName, moduleOrder, searchKeywords, popName, popButton, ecpm);
    }

    /**
     * Forwards to trackPopup, which sends state 50.
     */
    public static void trackPopupExposure(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        trackPopup(dramaItem, moduleName, moduleOrder, searchKeywords, popName);
    }

    /**
     * Forwards to trackModuleEnter, which sends state 57.
     */
    public static void trackModuleShow(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        trackModuleEnter(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    /**
     * Sends state 52 with an empty quit state rather than a missing one.
     */
    public static void trackModuleExit(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        trackQuit(dramaItem, moduleName, moduleOrder, searchKeywords, "");
    }

    /**
     * searchKeywords is dropped here, and trackModuleResume sends state 2 with no keyword key.
     */
    public static void trackPlayResume(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        trackModuleResume(dramaItem, moduleName, moduleOrder);
    }

    /**
     * Sends state 3 with empty keywords; trackItemClick below does exactly the same.
     */
    public static void trackClick(DramaItem dramaItem, String moduleName, int moduleOrder) {
        trackModuleTap(dramaItem, moduleName, moduleOrder, "");
    }

    public static void trackItemClick(DramaItem dramaItem, String moduleName, int moduleOrder) {
        trackModuleTap(dramaItem, moduleName, moduleOrder, "");
    }

    /**
     * Like trackPopupClick (state 51) with the ecpm string added as a third property.
     */
    public static void trackPopupClickEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            JSONObject properties = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 9 with the ecpm as a double. JSONObject.put rejects NaN and infinite doubles
     * with a JSONException, which is caught, so no event is sent for such a value.
     */
    public static void trackAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double ecpm) {
        try {
            JSONObject properties = buildEventProperties(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 7. The red-packet price is put before the red-packet type, and either one is
     * dropped when null.
     */
    public static void trackFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            JSONObject properties = buildEventProperties(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 4 with the duration as a long, exactly as passed; no unit conversion happens
     * here.
     */
    public static void trackViewTime(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long duration) {
        try {
            JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 5. The raw sourceType int is added only for a non-null item, apart from the
     * label that buildDramaProperties picks for types 1 to 3.
     */
    public static void trackSourceId(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildEventProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            if (dramaItem != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.sourceType);
            }
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends state 6, adding each bean value that is not the -1 sentinel. A null bean sends only
     * the base properties.
     */
    public static void trackMovieTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean movieTicketBalanceBean) {
        try {
            JSONObject properties = buildEventProperties(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            if (movieTicketBalanceBean != null) {
                // -1 marks a value that is not set
                if (movieTicketBalanceBean.movieTicketCount != -1) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.movieTicketCount);
                }
                if (movieTicketBalanceBean.balance != -1.0d) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.balance);
                }
                if (movieTicketBalanceBean.createTime != -1L) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.createTime);
                }
            }
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    private static void reportEvent(final JSONObject properties) {
        // Every event goes out under the same event name; the numeric state value and label set by
        // buildEventProperties tell the events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // In debug builds, the properties are also formatted as indented JSON by
        // JsonUtils.formatJson and joined to a prefix string.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    private static JSONObject buildEventProperties(int activityStateValue, String activityState, String moduleName, int moduleOrder, String searchKeywords, DramaItem dramaItem) throws JSONException {
        // Starts from the drama and user properties, so the base keys below are added after them,
        // and any key name shared with them would overwrite it.
        JSONObject properties = buildDramaProperties(dramaItem);
        // The state label is stored before the numeric state value; both are passed together by
        // every caller.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // A null searchKeywords removes the key, as happens for trackModuleStart and
        // trackModuleResume.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);

        return properties;
    }

    // Properties of the drama item plus the current user's state
    private static JSONObject buildDramaProperties(DramaItem info) throws JSONException {
        JSONObject properties = new JSONObject();
        // A null item returns an empty object straight away, so user stats, episode number and
        // category count are also left out; the caller still adds the module fields.
        if (info == null) {
            return properties;
        }
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(info.getIdString()));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                info.getDramaId());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                info.getDramaTitle());
        // The description is read only when dpDrama is set; otherwise the key is left out.
        if (info.dpDrama != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    info.getDescription());
        }
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                info.getCurrentNo());
        // Only source types 1, 2 and 3 add a fixed label string; any other value adds none. The
        // checks are separate, but the values exclude each other, so at most one runs.
        if (info.sourceType == 1) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (info.sourceType == 2) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (info.sourceType == 3) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The DataCenter singleton is read on every call, so the numbers reflect the user's state
        // at the moment the event is built.
        DataCenter.Companion companion = DataCenter.Companion;
        UserInfo3 userInfo3 = companion.getInstance().getUserInfo();
        // With no user info, the ticket count, balance, watch stats, exp, level, finished-episode
        // counts and cache tag are all left out, even though the last three come from the item.
        if (userInfo3 != null) {
            int ticketCount = userInfo3.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ticketCount);

            UserInfo3.BalanceInfo balanceInfo = userInfo3.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                // The balance is sent as the string from PlayCountFormatter.format, not as the raw
                // double.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayCountFormatter.format(balance));
            }

            // The watch count and watch duration are added only when the user's statistics object
            // exists.
            if (userInfo3.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo3.userStatisticalData.watchCount);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo3.userStatisticalData.watchDuration);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo3.userExp);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo3.userLevel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.countFinishedEpisodes());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getMaxFinishedNo());
            String cacheTag = info.cacheTag;
            // The cache tag is added only when it is non-empty.
            if (!TextUtils.isEmpty(cacheTag)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheTag);
            }
        }
        // Runs whether or not user info exists; the episode number is added only when it is
        // positive, so 0 or a negative value leaves the key out.
        int sourceIdCount = companion.getInstance().getEpisodeNumber(info);
        if (sourceIdCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceIdCount);
        }
        int calagoryCount = companion.getInstance().getCategoryCount();
        // The category count follows the same positive-only rule.
        if (calagoryCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), calagoryCount);
        }
        return properties;
    }
}
