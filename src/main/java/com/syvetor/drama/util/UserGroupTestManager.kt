/*
 * Keeps one shared set of group settings, each loaded from SettingsCache on first read and written
 * back there when set to a non-null value. The has* checks pass a setting to containsCurrentGroup,
 * which splits it and compares each piece with AuthCodeUtils.currentCheckValue() as a string.
 * isGroupMatched scans the bucket setting for an entry keyed by that same value, then caches both
 * the outcome and a numeric limit. getDelayMinutes reads that limit, so it returns the default
 * until isGroupMatched has succeeded. The enabled flag lives only in memory and starts as true.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AuthCodeUtils
import unnamed.SettingsCache
import unnamed.StringDecoder

/**
 * Singleton with a private constructor; callers obtain it through getInstance.
 */
class UserGroupTestManager private constructor() {

    companion object {
        /**
         * by lazy uses synchronized initialisation by default, so concurrent first calls still
         * share one instance.
         */
        fun getInstance(): UserGroupTestManager = userGroupTestManager

        private val userGroupTestManager by lazy { UserGroupTestManager() }

    }

    /**
     * A null field means "not loaded yet", so a setting that SettingsCache also returns as null is
     * read from the cache again on every get.
     */
    private var userGroup: String? = null
    private var testGroup: String? = null
    private var groupTag: String? = null
    private var groupKey: String? = null
    private var groupSeed: String? = null
    private var groupId: String? = null
    private var groupLabel: String? = null
    private var groupSource: String? = null
    private var groupRegion: String? = null
    private var groupMode: String? = null
    private var groupVersion: String? = null
    /**
     * groupLimit and groupValid have no SettingsCache backing and are filled only by
     * isGroupMatched.
     */
    private var groupLimit: Int? = null
    private var groupValid: Boolean? = null
    /**
     * Not persisted; setEnabled changes it only for this instance.
     */
    private var isGroupEnabled = true
    private var groupChannel: String? = null
    private var groupBucket:String? = null

    /**
     * Same lazy-load pattern as the other getters: the cached field wins, otherwise the stored
     * value is fetched once and kept.
     */
    fun getGroupBucket(): String? {
        if (groupBucket == null) {
            groupBucket = SettingsCache.getGroupBucket()
        }
        return groupBucket
    }
    /**
     * Passing null clears only the in-memory copy and leaves the stored value, so the next
     * getGroupBucket reloads the old stored bucket.
     */
    fun setGroupBucket(bucket: String?) {
        this.groupBucket = bucket
        if (bucket != null) {
            SettingsCache.setGroupBucket(bucket)
        }
    }
    fun setGroupSource(source: String?) {
        this.groupSource = source
        if (source != null) {
            SettingsCache.setGroupSource(source)
        }
    }


    fun hasGroupSource(): Boolean {
        return containsCurrentGroup(getGroupSource())
    }

    fun getGroupSource(): String? {
        if (groupSource == null) {
            groupSource = SettingsCache.getGroupSource()
        }
        return groupSource
    }

    fun getGroupVersion(): String? {
        if (groupVersion == null) {
            groupVersion = SettingsCache.getGroupVersion()
        }
        return groupVersion
    }

    fun setGroupVersion(groupVersion: String?) {
        this.groupVersion = groupVersion
        if (groupVersion != null) {
            SettingsCache.setGroupVersion(groupVersion)
        }
    }

    fun hasGroupVersion(): Boolean {
        return containsCurrentGroup(getGroupVersion())
    }

    fun getGroupLabel(): String? {
        if (groupLabel == null) {
            groupLabel = SettingsCache.getGroupLabel()
        }
        return groupLabel
    }

    fun setGroupLabel(groupLabel: String?) {
        this.groupLabel = groupLabel
        if (groupLabel != null) {
            SettingsCache.setGroupLabel(groupLabel)
        }
    }

    fun hasGroupLabel(): Boolean {
        return containsCurrentGroup(getGroupLabel())
    }

    fun getGroupId(): String? {
        if (groupId == null) {
            groupId = SettingsCache.getGroupId()
        }
        return groupId
    }

    fun setGroupId(id: String?) {
        this.groupId = id
        if (id != null) {
            SettingsCache.setGroupId(id)
        }
    }


    // 未解析到时默认为30
    fun getDelayMinutes(): Int {
        return groupLimit ?: 30
    }

    // 在分组配置中查找当前值，命中时解析其后的数值作为限制
    fun isGroupMatched(): Boolean {
        // The first computed result is kept for the instance's lifetime, and setGroupBucket does
        // not reset it, so later bucket changes are not re-evaluated.
        groupValid?.let { return it }
        if (getGroupBucket() == null) {
            groupValid = false
            return false
        }
        val bucket = getGroupBucket()
        if (bucket != null) {
            if (bucket.isEmpty()) {
                groupValid = false
                return false
            }
            // Compared as a string, the same way containsCurrentGroup does.
            val current = AuthCodeUtils.currentCheckValue().toString()
            for (item in bucket.split(*arrayOf<String>())) {
                // An entry counts only if it yields at least two parts and its first part equals
                // the current value; the second part becomes the limit, for example parts "X" and
                // "45" with current "X" give 45.
                val parts = item.split(*arrayOf<String>())
                if (parts.size > 1 && current == parts[0]) {
                    // groupValid is set before toInt, so a non-numeric second part throws, leaves
                    // true there briefly, and the scan moves on; without a later match it ends as
                    // false.
                    try {
                        groupValid = true
                        groupLimit = parts[1].toInt()
                        return true
                    } catch (e: Exception) {

                    }
                }
            }
        }
        // Reached when the bucket has no usable entry for the current value.
        groupValid = false
        return false
    }


    fun getGroupSeed(): String? {
        if (groupSeed == null) {
            groupSeed = SettingsCache.getGroupSeed()
        }
        return groupSeed
    }

    fun setGroupSeed(seed: String?) {
        this.groupSeed = seed
        if (seed != null) {
            SettingsCache.setGroupSeed(seed)
        }
    }

    fun hasGroupSeed(): Boolean {
        return containsCurrentGroup(getGroupSeed())
    }


    fun getGroupChannel(): String? {
        if (groupChannel == null) {
            groupChannel = SettingsCache.getGroupChannel()
        }
        return groupChannel
    }

    fun setGroupChannel(channel: String?) {
        this.groupChannel = channel
        if (channel != null) {
            SettingsCache.setGroupChannel(channel)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.isGroupEnabled = enabled
    }

    fun isEnabled(): Boolean {
        return this.isGroupEnabled
    }

    /**
     * Returns the same flag as isEnabled.
     */
    fun getEnabled(): Boolean {
        return this.isGroupEnabled
    }

    /**
     * Constant result; nothing is checked.
     */
    fun isSupported(): Boolean {
        return true
    }

    fun hasGroupChannel(): Boolean {
        return containsCurrentGroup(getGroupChannel())
    }


    fun getGroupRegion(): String? {
        if (groupRegion == null) {
            groupRegion = SettingsCache.getGroupRegion()
        }
        return groupRegion
    }

    fun setGroupRegion(region: String?) {
        this.groupRegion = region
        if (region != null) {
            SettingsCache.setGroupRegion(region)
        }
    }

    fun hasGroupRegion(): Boolean {
        return containsCurrentGroup(getGroupRegion())
    }


    fun getGroupMode(): String? {
        if (groupMode == null) {
            groupMode = SettingsCache.getGroupMode()
        }
        return groupMode
    }

    fun setGroupMode(mode: String?) {
        this.groupMode = mode
        if (mode != null) {
            SettingsCache.setGroupMode(mode)
        }
    }

    fun hasGroupMode(): Boolean {
        return containsCurrentGroup(getGroupMode())
    }


    fun getGroupKey(): String? {
        if (groupKey == null) {
            groupKey = SettingsCache.getGroupKey()
        }
        return groupKey
    }

    fun setGroupKey(key: String?) {
        this.groupKey = key
        if (key != null) {
            SettingsCache.setGroupKey(key)
        }
    }

    fun hasGroupKey(): Boolean {
        return containsCurrentGroup(getGroupKey())
    }


    fun getUserGroup(): String? {
        if (userGroup == null) {
            userGroup = SettingsCache.getUserGroup()
        }
        return userGroup
    }

    fun setUserGroup(userGroup: String?) {
        this.userGroup = userGroup
        if (userGroup != null) {
            SettingsCache.setUserGroup(userGroup)
        }
    }

    fun hasUserGroup(): Boolean {
        return containsCurrentGroup(getUserGroup())
    }


    fun getGroupTag(): String? {
        if (groupTag == null) {
            groupTag = SettingsCache.getGroupTag()
        }
        return groupTag
    }

    fun setGroupTag(tag: String?) {
        this.groupTag = tag
        if (tag != null) {
            SettingsCache.setGroupTag(tag)
        }
    }

    fun hasGroupTag(): Boolean {
        return containsCurrentGroup(getGroupTag())
    }


    fun getTestGroup(): String? {
        if (testGroup == null) {
            testGroup = SettingsCache.getTestGroup()
        }
        return testGroup
    }

    fun setTestGroup(testGroup: String?) {
        this.testGroup = testGroup
        if (testGroup != null) {
            SettingsCache.setTestGroup(testGroup)
        }
    }

    fun hasTestGroup(): Boolean {
        return containsCurrentGroup(getTestGroup())
    }

    /**
     * Null, empty or unmatched input gives false, and so does any exception thrown while building
     * the regex or splitting.
     */
    fun containsCurrentGroup(str: String?): Boolean {
        if (str != null) {
            if (TextUtils.isEmpty(str)) return false
            val current = AuthCodeUtils.currentCheckValue().toString()
            try {
                // 拆分后去掉末尾的空串，再逐个比较
                var list = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(str, 0)
                // Walks backward to the last non-empty piece and keeps everything up to it, for
                // example pieces "a", "b", "", "" become "a", "b"; if all pieces are empty,
                // nothing is compared.
                for (string in  list.run {
                    if (isNotEmpty()) {
                        val iterator = listIterator(size)
                        while (iterator.hasPrevious())
                            if (iterator.previous().isNotEmpty()) return@run take(iterator.nextIndex() + 1)
                        emptyList()
                    } else emptyList()
                }.toTypedArray()) {
                    // Exact, case-sensitive match against the current check value.
                    if (current == string) {
                        return true
                    }
                }
            } catch (e: Exception) {

            }
        }
        return false
    }

    /**
     * Only channel, mode, test group and tag are consulted; source, version, label, seed, region,
     * key and user group do not affect this result.
     */
    fun hasAnyGroup(): Boolean {
        return hasGroupChannel() || hasGroupMode() || hasTestGroup() || hasGroupTag()
    }
}
