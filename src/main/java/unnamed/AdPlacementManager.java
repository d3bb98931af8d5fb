/*
 * Picks an ad slot for a request by finding a strategy group in the user strategy from
 * AdCacheStore and then choosing a layout in that group whose price bounds contain the requested
 * price. findSlot and hasAdGroup follow the same path: findGroup locates the group (by normalized
 * strategy key when the group type is 5, otherwise by name), cacheGroup asks the StrategyManager
 * for the strategy when the group has no sections, and hasSlots checks for sections. obtainSlot
 * wraps findSlot and never returns null. findRange then maps a price to a Metrics band placed
 * relative to a slot's own price.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * 作用：管理广告位策略与选择规则的工具（组查找、插槽构建、范围匹配）
 * 阅读提示：
 * - 核心方法：obtainSlot(mode, group, type, price, placement) 根据模式与价格挑选 AdSlot
 * - 广告位结构：AdSlot2 持有 slotId/price/rule 等广告位信息
 * - 组查找：根据 mode/type/name 在 EntryPair 中定位 StrategyTable
 * - 范围匹配：inRange/findRange 在 Metrics 区间中做价格落点判断
 */
public class AdPlacementManager {


    /**
     * Set lazily by getStore and shared by every caller of this class.
     */
    private static StrategyManager store;
    /**
     * Returned by normalizeType for unsupported keys; findGroup then matches only entries whose
     * page index is -1.
     */
    private static final int INVALID_TYPE = -1;
    // Default placement key
    private static final String defaultKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Mutable holder. create and buildSlot fill different fields: create leaves rule null, and
     * buildSlot leaves minPrice, maxPrice, label and tag unset.
     */
    public static final class AdSlot2 {

        public String slotId;
        public EntryPair.Layout rule;


        public double minPrice;

        public double price;

        public double maxPrice;

        public String label;

        public String tag;


        public String placement;

        /**
         * The price argument becomes both minPrice and price, and the double named rule is stored
         * as maxPrice, not as a layout; for example create("a", 1.5, 3.0, "x") gives minPrice 1.5,
         * price 1.5, maxPrice 3.0 and "x" in label, tag and placement.
         */
        public static AdSlot2 create(String slotId, double price, double rule, String label){
            long startTime = System.currentTimeMillis();
            AdSlot2 slot = new AdSlot2();
            slot.slotId = slotId;
            slot.minPrice = price;
            slot.maxPrice = rule;
            slot.label = label;
            slot.tag = label;
            slot.placement = label;
            slot.price = price;
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299345L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return slot;
        }
        /**
         * Needs a non-null rule, because it reads rule.getHeight() and rule.getSpacing(); slots
         * from create or from obtainSlot's fallback carry no rule and throw NullPointerException
         * here.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String out =
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) + price
                    + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + rule.getHeight()
                    + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                    + rule.getSpacing()
                    + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + rule;
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299345L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return out;
        }
    }

    /**
     * The label argument is the matched layout and tag is the requested price, which is stored as
     * the slot's price rather than a layout bound.
     */
    private static AdSlot2 buildSlot(String name, String slot, EntryPair.Layout label,
                                     double tag) {
        long startTime = System.currentTimeMillis();
        AdSlot2 adSlot = new AdSlot2();
        adSlot.slotId = name;
        // A slot value equal to one decoded constant is replaced by another decoded constant; any
        // other value is kept as given.
        adSlot.placement =
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(slot)
                ? StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) : slot;
        adSlot.rule = label;
        adSlot.price = tag;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return adSlot;
    }

    /**
     * 获取广告插槽（避免使用@Nullable返回值）
     * 如果在表中找不到，则返回一个以组名和广告位构建、不带规则的广告插槽
     */
    @NonNull
    public static AdSlot2 obtainSlot(int adGroupType, @Nullable String adGroupName, int strategyKey, double price,
                                       String labelName) {
        long startTime = System.currentTimeMillis();
        // findSlot returns null when no group is found, the group has no sections, or no eligible
        // layout's bounds contain the price.
        AdSlot2 slot = findSlot(adGroupType, adGroupName, strategyKey, price, labelName);
        if (slot == null) {
            // The fallback uses the caller's group name, which may be null, and a null rule, so
            // findRange later returns null for this slot.
            slot = buildSlot(adGroupName, labelName, null, price);

        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return slot;
    }

    private static boolean hasSlots(EntryPair.Entry table) {
        long startTime = System.currentTimeMillis();
        // True only for a non-null table with at least one section.
        boolean ok = table != null && table.getSections() != null && table.getSections().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return ok;
    }

    /**
     * Synchronized so that the null check and the assignment of store run as one step across
     * threads.
     */
    private static synchronized StrategyManager getStore() {
        long startTime = System.currentTimeMillis();
        if (store == null) {
            store = StrategyManager.getInstance();
        }
        StrategyManager m = store;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return m;
    }

    /**
     * Treats the two bounds as a half-open interval [min, max) whatever their order: inRange(5,
     * 10, 2) is true, inRange(10, 2, 10) is false, and equal bounds never match.
     */
    private static boolean inRange(double price, double height, double tag) {
        long startTime = System.currentTimeMillis();
        double min = Math.min(height, tag);
        double max = Math.max(height, tag);
        boolean r = price >= min && price < max;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return r;
    }

    /**
     * Returns whether the found group has sections; a group that lacks them also has a strategy
     * request issued through cacheGroup.
     */
    public static boolean hasAdGroup(int adGroupType, String adGroupName, int strategyKey) {
        long startTime = System.currentTimeMillis();
        EntryPair entry = AdCacheStore.loadUserStrategy();
        EntryPair.Entry table = findGroup(adGroupType, entry, adGroupName, strategyKey);
        // 如果策略没有明细，发起策略加载
        if (table != null) {
            cacheGroup(table);
        }
        boolean h = hasSlots(table);
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return h;
    }

    /**
     * Band bounds are offsets from the slot's price, and the first band in list order that
     * contains the price wins. With slot price 2.0 and a band of rows 0.5 and depth 1.5, the
     * interval is [2.5, 3.5), so price 3.0 matches. A negative price, a null slot or a slot
     * without a rule returns null.
     */
    @Nullable
    public static EntryPair.Metrics findRange(double price, AdSlot2 count) {
        long startTime = System.currentTimeMillis();
        EntryPair.Metrics result = null;
        if (count != null && count.rule != null && count.rule.getMetrics() != null && price >= 0) {
            double cursor = count.price;
            for (EntryPair.Metrics rangeInfo : count.rule.getMetrics()) {
                double start = cursor + rangeInfo.getRows();
                double end = cursor + rangeInfo.getDepth();
                if (inRange(price, start, end)) {
                    result = rangeInfo;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    /**
     * Keys 1 to 6 and 8 pass through unchanged; every other key, including 0 and 7, maps to
     * INVALID_TYPE.
     */
    private static int normalizeType(int strategyKey) {
        long startTime = System.currentTimeMillis();
        if (strategyKey == 1 ||
            strategyKey == 2 ||
            strategyKey == 3 ||
            strategyKey == 4 ||
            strategyKey == 5 ||
            strategyKey == 6 ||
            strategyKey == 8) {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return strategyKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return INVALID_TYPE;
    }

    /**
     * Returns the first matching primary item or null. The strategy key matters only for group
     * type 5, and the name matters only for other types.
     */
    @Nullable
    private static EntryPair.Entry findGroup(int adGroupType, EntryPair entry,
                                    @Nullable String adGroupName, int strategyKey) {
        EntryPair.Entry result = null;
        long startTime = System.currentTimeMillis();
        int normalizedType = normalizeType(strategyKey);

        // Type 5 matches the normalized strategy key against each item's page index and ignores
        // adGroupName.
        if (adGroupType == 5) {
            if (entry != null && entry.getPrimaryItems() != null && entry.getPrimaryItems()
                .size() > 0) {
                AppLog.debugSplit(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                for (EntryPair.Entry t : entry.getPrimaryItems()) {
                    if (normalizedType == t.getPageIndex()) {
                        result = t;
                        break;
                    }
                }
            }
        } else {
            // Other types need a non-empty name, compared exactly and case-sensitively with each
            // item's name.
            if (!TextUtils.isEmpty(adGroupName)
                && entry != null && entry.getPrimaryItems() != null) {
                for (EntryPair.Entry t : entry.getPrimaryItems()) {
                    if (adGroupName.equals(t.getName())) {
                        result = t;
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    private static void cacheGroup(EntryPair.Entry t) {
        long startTime = System.currentTimeMillis();
        // Runs only for a group with null or empty sections, so a fully loaded group never
        // triggers a request; a group that stays empty issues a new request on every lookup.
        if (t != null && (t.getSections() == null || t.getSections().size() == 0)) {
            AppLog.warn(
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}) + t.getName()
                        + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            // 刷新策略
            getStore().requestStrategy(t.getName(), t.getUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Runs two passes over the group's sections in list order: first layouts labeled with the
     * request key, then layouts labeled with defaultKey. The result is null when no layout fits.
     */
    public static AdSlot2 findSlot(int adGroupType,
                                   @Nullable String adGroupName,
                                   int strategyKey,
                                   double price,
                                   String labelName) {

        long startTime = System.currentTimeMillis();
        AdSlot2 mSlot = null;
        EntryPair entry = AdCacheStore.loadUserStrategy();
        boolean hasSet = false;

        EntryPair.Entry table = findGroup(adGroupType, entry, adGroupName, strategyKey);

        //如果策略没有明细，发起策略加载
        if (table != null) {
            cacheGroup(table);
        }
        // A labelName equal to one decoded constant is matched as defaultKey; any other label is
        // matched as itself.
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(labelName) ? defaultKey : labelName;

        if (hasSlots(table)) {
            //遍历广告位，优先查找指定广告位；指定广告位存在时不再回退
            for (EntryPair.Layout strategyItem : table.getSections()) {
                if (strategyItem.getLabels() != null
                    && strategyItem.getLabels().size() > 0
                    && strategyItem.getLabels().contains(key)) {
                    // hasSet is set before the price check, so a keyed layout whose bounds miss
                    // the price still blocks the second pass. With layout A labeled key over [0,
                    // 1), layout B labeled defaultKey over [0, 10) and price 5, the result is
                    // null.
                    hasSet = true;
                    if (inRange(price, strategyItem.getHeight(), strategyItem.getSpacing())) {
                        // The slot takes the table's name and the original labelName, not the
                        // mapped key.
                        mSlot = buildSlot(table.getName(), labelName, strategyItem, price);
                        break;
                    }
                }
            }
            //查找全模块广告位
            if (!hasSet) {
                // Reached only when no layout carries the key; the first layout labeled defaultKey
                // whose bounds contain the price wins.
                for (EntryPair.Layout strategyItem : table.getSections()) {
                    if (strategyItem.getLabels() != null
                        && strategyItem.getLabels().size() > 0
                        && strategyItem.getLabels().contains(defaultKey) && inRange(price,
                        strategyItem.getHeight(), strategyItem.getSpacing())) {
                        mSlot = buildSlot(table.getName(), labelName, strategyItem, price);
                        break;
                    }
                }

            }
        }

        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185299346L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return mSlot;

    }


}
