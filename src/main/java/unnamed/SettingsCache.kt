/*
 * Persists small pieces of app state in MMKV stores obtained from StorageManager: per-drama
 * counters and view times keyed by drama id, a daily date marker, usage counts, JSON-serialized
 * records and many config strings and flags. Every accessor looks its store up by id on each call.
 * When the store is unavailable, most accessors fall back to null, 0, -1, false or a default, so
 * callers need no setup order. Progress entries are stored as "episode,value" text and are only
 * read back while the drama's current episode still matches. Records and day lists go through
 * fastjson, and parse failures are swallowed and read as absent.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

/**
 * MMKV-backed storage for usage records, per-drama progress and config values.
 */
object SettingsCache {
    /**
     * Id of the store for usage records: the date marker, counts, saved timestamp, expire time,
     * day list, per-key counters and the JSON records.
     */
    private val recordStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val basicRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val statRecordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Id of the store for config values: tokens, links, stored texts, flags, the device identifier
     * and the group values.
     */
    private val configStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val linkedValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val linkedUrlKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val tokenBKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val cachedKeyValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextDKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val savedTimestampKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Id of the store for per-drama view times, one entry per drama id holding "episode,time".
     */
    private val timeStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Id of the store for per-drama counters, one entry per dpDrama id holding "episode,count".
     */
    private val counterStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Prepended to each caller-supplied key, so a per-key counter lives under prefix plus key in
     * the record store.
     */
    private val keyCountPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val dayRecordListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val savedDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val expireTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextHKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextOKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextGKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextIKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextJKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextQKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val expireFlagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val deviceIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextSKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextLKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val countKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val storedTextCKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val flagEnabledKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stores the counter for the drama's current episode as "current,count".
     */
    fun saveCounter(drama: DramaItem?, count: Int) {
        // Returns quietly when the store, the drama or its dpDrama is missing, so nothing is
        // written for zpDrama-only items.
        val value = StorageManager.getInstance().getMmkv(counterStoreId)
        if (value == null || drama == null || drama.dpDrama == null) return
        // Example: dpDrama id 42 on episode 3 with count 5 stores key "42" with value "3,5",
        // replacing any earlier episode's entry.
        value.encode(
            drama.dpDrama!!.id.toString(), "" + drama.dpDrama!!.current + ","
                    + count
        )
    }

    /**
     * Returns the stored counter, or -1 when none is stored for the drama's current episode.
     */
    fun getCounter(drama: DramaItem?): Int {
        val value = StorageManager.getInstance().getMmkv(counterStoreId)
        if (value == null || drama == null || drama.dpDrama == null) return -1
        val str = value.decodeString(drama.dpDrama!!.id.toString(), "")
        // A missing entry reads as the default, which is caught here and gives -1.
        if (TextUtils.isEmpty(str) || str == null) return -1
        val array = str.split(",", ignoreCase = true)
        // Example: stored "3,5" splits to ["3","5"]. If the drama has moved on to episode 4, "3"
        // does not match "4" and the result is -1, so a counter never leaks into another episode.
        if (array[0] == drama.dpDrama!!.current.toString()) {
            // A missing second part or non-numeric text throws here and is caught, giving -1.
            return try {
                array[1].toInt()
            } catch (e: Exception) {
                -1
            }
        }
        return -1
    }

    /**
     * Stores the time for the drama's current episode as "current,time".
     * Source type 1 reads from dpDrama, source type 3 from zpDrama.
     */
    fun saveTimeValue(drama: DramaItem?, time: Long) {
        val value = StorageManager.getInstance().getMmkv(timeStoreId)
        if (value == null || drama == null) return
        var id = ""
        var current = 0
        // The id and episode come from dpDrama for source type 1 and from zpDrama for source type
        // 3. getSavedViewTime must build them the same way for lookups to match.
        if (drama.sourceType == 1) {
            if (drama.dpDrama != null) {
                id = drama.dpDrama!!.id.toString()
                current = drama.dpDrama!!.current
            }
        } else if (drama.sourceType == 3) {
            if (drama.zpDrama != null) {
                id = drama.zpDrama!!.dramaId
                current = drama.zpDrama!!.current
            }
        }
        // Overwrites the drama's previous entry, so only the latest episode's time is kept per
        // drama.
        value.encode(id, "$current,$time")
    }

    /**
     * Returns the stored time, or 0 when none is stored for the drama's current episode.
     */
    fun getSavedViewTime(drama: DramaItem?): Long {
        val value = StorageManager.getInstance().getMmkv(timeStoreId)
        if (value == null || drama == null) return 0L
        var id = ""
        var current = ""
        // Mirrors saveTimeValue's choice of id and episode. The episode is kept as text so it can
        // be compared with the stored prefix directly.
        if (drama.sourceType == 1) {
            if (drama.dpDrama != null) {
                id = drama.dpDrama!!.id.toString()
                current = drama.dpDrama!!.current.toString()
            }
        } else if (drama.sourceType == 3) {
            if (drama.zpDrama != null) {
                id = drama.zpDrama!!.dramaId
                current = drama.zpDrama!!.current.toString()
            }
        }
        val str = value.decodeString(id, "")
        if (!TextUtils.isEmpty(str) && str != null) {
            val array = str.split(",", ignoreCase = true)
            // Example: stored "2,15000" while on episode 2 returns 15000. On episode 3 it returns
            // 0. Unparseable text also returns 0.
            if (array[0] == current) {
                return try {
                    array[1].toLong()
                } catch (e: Exception) {
                    0L
                }
            }
        }
        return 0L
    }

    /**
     * Also backs setFloatWindowDisplayControl, so the expire flag and the floating-window switch
     * are the same stored value.
     */
    fun setExpireFlag(flag: Boolean) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(expireFlagKey, flag)
    }

    /** Whether the floating window may show: the stored flag, shown when none is stored. */
    fun getFloatWindowDisplayControl(): Boolean = getExpireFlag() ?: true

    fun setFloatWindowDisplayControl(show: Boolean) = setExpireFlag(show)

    /**
     * Returns null only when the config store is unavailable. An unset flag reads as true.
     */
    fun getExpireFlag(): Boolean? {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        return if (value == null) null else value.decodeBool(expireFlagKey, true)
    }

    /**
     * True only when the stored date text equals today's date in YYYY_MM_DD style. A missing date
     * or store gives null, which never equals the formatted string.
     */
    val isToday: Boolean
        get() {
            val value = savedDate
            val date = Date()
            return DateUtils2.formatDate(date, DateStyle.YYYY_MM_DD) == value
        }

    val savedDate: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(recordStoreId)
                ?: return null
            return value.decodeString(savedDateKey, null)
        }

    /**
     * Pairs with isToday: after this call, isToday stays true until the local date changes.
     */
    fun saveTodayDate() {
        val value = StorageManager.getInstance().getMmkv(recordStoreId)
                ?: return
        value.encode(savedDateKey, DateUtils2.formatDate(Date(), DateStyle.YYYY_MM_DD))
    }

    fun setTokenB(token: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(tokenBKey, token)
    }

    /**
     * Null when the store is unavailable or no token has been stored.
     */
    val getTokenB: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
                ?: return null
            return value.decodeString(tokenBKey, null)
        }

    /**
     * Sets the record-store count back to 0. incrementCount and getStoredCount read the same key.
     */
    fun resetCount() {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        store.encode(countKey, 0)
    }

    /**
     * Read-modify-write with a default of 0, so the first call on an empty store stores 1.
     */
    fun incrementCount() {
        val value = StorageManager.getInstance().getMmkv(recordStoreId)
        if (value != null) value.encode(
            countKey,
            value.decodeInt(countKey, 0) + 1
        )
    }

    fun getStoredCount(): Int {
        val value = StorageManager.getInstance().getMmkv(recordStoreId)
        return if (value != null) value.decodeInt(countKey, 0) else 0
    }

    fun setSavedTimestamp(time: Long) {
        val value = StorageManager.getInstance().getMmkv(recordStoreId)
        if (value == null) return
        value.encode(savedTimestampKey, time)
    }

    /**
     * Falls back to the current time both when the store is unavailable and when nothing is
     * stored, so an elapsed time computed from it starts near zero.
     */
    fun getSavedTimestamp(): Long {
        val value = StorageManager.getInstance().getMmkv(recordStoreId)
        return value?.decodeLong(savedTimestampKey, System.currentTimeMillis()) ?: System.currentTimeMillis()
    }

    /**
     * The linked value and the linked URL are separate keys in the config store. Each setter
     * writes nothing when the store is unavailable.
     */
    fun setLinkedValue(url: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value != null) value.encode(linkedValueKey, url)
    }

    val getLinkedValue: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(linkedValueKey, null)
        }

    fun setLinkedUrl(url: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value != null) value.encode(linkedUrlKey, url)
    }

    val getLinkedUrl: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(linkedUrlKey, null)
        }

    fun setStoredTextI(url: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextIKey, url)
    }

    val getStoredTextI: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextIKey, null)
        }

    fun setStoredTextD(url: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextDKey, url)
    }

    val getStoredTextD: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextDKey, null)
        }

    fun setStoredTextH(o: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value != null) value.encode(storedTextHKey, o)
    }

    val getStoredTextH: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextHKey, null)
        }

    fun setStoredTextJ(i: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextJKey, i)
    }

    val getStoredTextJ: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextJKey, null)
        }

    fun setStoredTextQ(k: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextQKey, k)
    }

    val getStoredTextQ: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextQKey, null)
        }

    fun setStoredTextS(l: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextSKey, l)
    }

    val getStoredTextS: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextSKey, null)
        }

    fun setStoredTextL(n: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextLKey, n)
    }

    val getStoredTextL: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextLKey, null)
        }

    fun setStoredTextO(u: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextOKey, u)
    }

    val getStoredTextO: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextOKey, null)
        }

    fun setStoredTextC(value: String) {
        val store = StorageManager.getInstance().getMmkv(configStoreId)
        if (store == null) return
        store.encode(storedTextCKey, value)
    }

    val getStoredTextC: String?
        get() {
            val store = StorageManager.getInstance().getMmkv(configStoreId)
            return store?.decodeString(storedTextCKey, null)
        }

    /**
     * True when the store is unavailable or the stored identifier differs from the one
     * DeviceInfoBuilder reports now. After saveDeviceId, this returns false while the identifier
     * stays the same.
     */
    fun isDeviceIdChanged(): Boolean {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value != null) {
            val str = DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication())
            return value.decodeString(deviceIdKey, "") != str
        }
        return true
    }

    /**
     * Records the current device identifier that isDeviceIdChanged compares against.
     */
    fun saveDeviceId() {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(deviceIdKey, DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication()))
    }

    fun setStoredTextG(url: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(storedTextGKey, url)
    }

    val getStoredTextG: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(storedTextGKey, null)
        }

    /**
     * False when the store is unavailable or the flag was never set.
     */
    fun isFlagEnabled(): Boolean {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        return if (value != null) value.decodeBool(flagEnabledKey, false) else false
    }

    /**
     * Only ever writes true. No method in this object clears the flag.
     */
    fun setFlagEnabled() {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(flagEnabledKey, true)
    }

    fun setCachedKeyValue(a: String) {
        val value = StorageManager.getInstance().getMmkv(configStoreId)
        if (value == null) return
        value.encode(cachedKeyValueKey, a)
    }

    val cachedKeyValue: String?
        get() {
            val value = StorageManager.getInstance().getMmkv(configStoreId)
            return if (value == null) null else value.decodeString(cachedKeyValueKey, null)
        }

    /**
     * Returns the stored expire time; when none is stored, a new one an hour from now is saved.
     */
    fun getExpireTime(): Long {
        val value = StorageManager.getInstance().getMmkv(recordStoreId)
        // An unavailable store and an unset key both read as 0, which triggers the reset below.
        var time = value?.decodeLong(expireTimeKey, 0L) ?: 0L
        if (time == 0L) {
            this.resetExpireTime()
            time = System.currentTimeMillis() + 60 * 60 * 1000
        }
        return time
    }

    fun setExpireTime(l: Long) {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        store?.encode(expireTimeKey, l)
    }

    /**
     * 60 * 60 * 1000 is 3,600,000 ms, one hour from the moment of the call.
     */
    fun resetExpireTime() {
        this.setExpireTime(System.currentTimeMillis() + 60 * 60 * 1000)
    }

    /**
     * The list is kept as a JSON array of strings. A missing store, an unset key or malformed JSON
     * all yield an empty list.
     */
    fun getDayRecordList(): List<String> {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        if (store != null) {
            val str = store.decodeString(dayRecordListKey, "")
            if (!TextUtils.isEmpty(str)) {
                try {
                    val list: List<String> = JSON.parseArray(str, String::class.java)
                    return list
                } catch (e: Exception) {
                }
            }
        }
        return emptyList()
    }

    /**
     * Serializes the whole list and replaces the previous one. Writes nothing if the store is
     * unavailable.
     */
    fun setDayRecordList(list: List<String>) {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        store?.encode(dayRecordListKey, JSON.toJSONString(list))
    }

    /**
     * Reads the day count from the stat record, not the basic record. Returns 0 when no stat
     * record is stored or it fails to parse.
     */
    fun getRecordCount(): Int {
        val statRecord: StatRecord? = this.statRecord
        return if (statRecord != null) statRecord.dayCount else 0
    }

    /**
     * Parsed fresh from JSON on every access. Changes to the returned object are only kept if
     * saveBasicRecord is called.
     */
    val basicRecord: BasicRecord?
        get() {
            val store = StorageManager.getInstance().getMmkv(recordStoreId)
            if (store != null) {
                try {
                    val str = store.decodeString(basicRecordKey, "")
                    if (!TextUtils.isEmpty(str)) {
                        return JSON.parseObject(str, BasicRecord::class.java)
                    }
                } catch (e: Exception) {
                }
            }
            return null
        }

    /**
     * Private, so the record is only written through incrementRecord.
     */
    private fun saveBasicRecord(basic: BasicRecord?) {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        store?.encode(basicRecordKey, JSON.toJSONString(basic))
    }

    /**
     * A missing or unparseable record is replaced by a fresh BasicRecord before counting.
     */
    fun incrementRecord() {
        var record = this.basicRecord
        if (record == null) {
            record = BasicRecord()
        }
        val dayCount: Int = record.dayCount
        val totalCount: Int = record.totalCount
        // DateUtils.isToday checks lastTime against the device's current local day. Example:
        // lastTime yesterday, dayCount 7, totalCount 20 gives dayCount 1 and totalCount 21. A
        // lastTime from earlier today gives dayCount 8 instead.
        if (DateUtils.isToday(record.lastTime)) {
            record.dayCount = dayCount + 1
        } else {
            record.dayCount = 1
        }
        record.totalCount = totalCount + 1
        // lastTime is only updated after the day check, which is what makes the next call on the
        // same day keep counting.
        record.lastTime = System.currentTimeMillis()
        this.saveBasicRecord(record)
    }

    /**
     * Private. Read by getRecordCount and updateStatRecord, and parsed from JSON the same way as
     * basicRecord.
     */
    private val statRecord: StatRecord?
        get() {
            val store = StorageManager.getInstance().getMmkv(recordStoreId)
            if (store != null) {
                try {
                    val str = store.decodeString(statRecordKey, "")
                    if (!TextUtils.isEmpty(str)) {
                        return JSON.parseObject(str, StatRecord::class.java)
                    }
                } catch (e: Exception) {
                }
            }
            return null
        }

    private fun saveStatRecord(stat: StatRecord?) {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        store?.encode(statRecordKey, JSON.toJSONString(stat))
    }

    /**
     * Same daily and total counting as incrementRecord, but stored under the stat record key.
     * Example: a first call on an empty store saves dayCount 1 and totalCount 1 if a fresh
     * StatRecord starts at zero counts.
     */
    fun updateStatRecord() {
        var stat = this.statRecord
        if (stat == null) {
            stat = StatRecord()
        }
        val dayCount = stat.dayCount
        val totalCount = stat.totalCount
        if (DateUtils.isToday(stat.lastTime)) {
            stat.dayCount = dayCount + 1
        } else {
            stat.dayCount = 1
        }
        stat.totalCount = totalCount + 1
        stat.lastTime = System.currentTimeMillis()
        this.saveStatRecord(stat)
    }

    /**
     * Reads through getKeyCount and writes a Long. Example: the first call for key "x" stores 1
     * under the prefix plus "x".
     */
    fun incrementKeyCount(key: String) {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        if (store != null) {
            store.encode(keyCountPrefix + key, getKeyCount(key) + 1)
        }
    }

    /**
     * Returns 0 for an unknown key or an unavailable store.
     */
    fun getKeyCount(key: String): Long {
        val store = StorageManager.getInstance().getMmkv(recordStoreId)
        return if (store != null) store.decodeLong(keyCountPrefix + key, 0L) else 0L
    }

    /**
     * The JvmName annotations give this property's accessors JVM names that differ from
     * getDayRecordList and setDayRecordList, which would otherwise clash.
     */
    var dayRecordList: List<String>
        @JvmName("dayRecordListValue") get() = getDayRecordList()
        @JvmName("setDayRecordListValue") set(value) = setDayRecordList(value)

    // The user-group test values, each under its own key in the config store.
    private fun groupValue(key: String): String? =
        StorageManager.getInstance().getMmkv(configStoreId)?.decodeString(key, "")

    /**
     * Writes nothing when the config store is unavailable. groupValue reads with a default, so
     * only a missing store makes it return null.
     */
    private fun putGroupValue(key: String, value: String) {
        StorageManager.getInstance().getMmkv(configStoreId)?.encode(key, value)
    }

    /**
     * Each group accessor pair shares one literal key in the config store, unlike the other
     * fields, whose keys are decoded at startup.
     */
    fun getGroupBucket(): String? = groupValue("groupBucket")

    fun setGroupBucket(value: String) = putGroupValue("groupBucket", value)

    fun getGroupSource(): String? = groupValue("groupSource")

    fun setGroupSource(value: String) = putGroupValue("groupSource", value)

    fun getGroupVersion(): String? = groupValue("groupVersion")

    fun setGroupVersion(value: String) = putGroupValue("groupVersion", value)

    fun getGroupLabel(): String? = groupValue("groupLabel")

    fun setGroupLabel(value: String) = putGroupValue("groupLabel", value)

    fun getGroupId(): String? = groupValue("groupId")

    fun setGroupId(value: String) = putGroupValue("groupId", value)

    fun getGroupSeed(): String? = groupValue("groupSeed")

    fun setGroupSeed(value: String) = putGroupValue("groupSeed", value)

    fun getGroupChannel(): String? = groupValue("groupChannel")

    fun setGroupChannel(value: String) = putGroupValue("groupChannel", value)

    fun getGroupRegion(): String? = groupValue("groupRegion")

    fun setGroupRegion(value: String) = putGroupValue("groupRegion", value)

    fun getGroupMode(): String? = groupValue("groupMode")

    fun setGroupMode(value: String) = putGroupValue("groupMode", value)

    fun getGroupKey(): String? = groupValue("groupKey")

    fun setGroupKey(value: String) = putGroupValue("groupKey", value)

    fun getUserGroup(): String? = groupValue("userGroup")

    fun setUserGroup(value: String) = putGroupValue("userGroup", value)

    fun getGroupTag(): String? = groupValue("groupTag")

    fun setGroupTag(value: String) = putGroupValue("groupTag", value)

    fun getTestGroup(): String? = groupValue("testGroup")

    fun setTestGroup(value: String) = putGroupValue("testGroup", value)
}
