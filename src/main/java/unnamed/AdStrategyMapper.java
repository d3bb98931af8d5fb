/*
 * Converts a protobuf auto-strategy response into a tree of EntryPair objects and renders a short
 * text summary of that tree. parseResponse walks each strategy and builds one Entry per strategy.
 * toTableList turns the strategy's tables into Layout objects, and toDetailList turns each table's
 * details into Metrics objects. Strategies from getAutoStrategiesList become the secondary items
 * and V2 strategies the primary items, and buildSummary reads both lists back. No method keeps
 * state, so they can be called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyMapper {
    /**
     * Maps each table to a Layout: abscissa to width, high bid price to height, low bid price to
     * spacing, details to metrics and ad platforms to labels. A null or empty input returns null,
     * not an empty list, so code reading the sections must expect null.
     */
    private static ArrayList<EntryPair.Layout> toTableList(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<EntryPair.Layout> arrayList = null;
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : list) {
                EntryPair.Layout abscissaItem = new EntryPair.Layout();
                abscissaItem.setWidth(adAutoStrategyTable.getAbscissa());
                // The (int) casts narrow the bid prices, and a fractional value is truncated
                // toward zero, so 12.9 is stored as 12.
                abscissaItem.setHeight((int) adAutoStrategyTable.getBidPriceHigh());
                abscissaItem.setSpacing((int) adAutoStrategyTable.getBidPriceLow());
                // A table with no details gets null metrics, by the same null-on-empty rule.
                abscissaItem.setMetrics(toDetailList(adAutoStrategyTable.getAutoStrategyDetailsList()));
                abscissaItem.setLabels(adAutoStrategyTable.getAdPlatformsList());
                arrayList.add(abscissaItem);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Maps each detail to a Metrics: high eCPM gap to depth, low gap to rows, ordinate to columns
     * and probability to ratio. Null or empty input returns null.
     */
    private static ArrayList<EntryPair.Metrics> toDetailList(List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<EntryPair.Metrics> arrayList = null;
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : list) {
                EntryPair.Metrics ordinateItem = new EntryPair.Metrics();
                // Narrowing truncates toward zero, so a gap of -3.7 becomes -3, not -4.
                ordinateItem.setDepth((int) adAutoStrategyDetail.getEcpmGapHigh());
                ordinateItem.setRows((int) adAutoStrategyDetail.getEcpmGapLow());
                ordinateItem.setColumns(adAutoStrategyDetail.getOrdinate());
                ordinateItem.setRatio(adAutoStrategyDetail.getProbability());
                arrayList.add(ordinateItem);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * autoStrategyResp must be non-null. Each non-null strategy list causes its item list to be
     * set even if it stays empty, unlike toTableList, which returns null for empty input.
     */
    public static EntryPair parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse autoStrategyResp) {
        long startTime = System.currentTimeMillis();
        EntryPair entryPair = new EntryPair();
        java.util.List<AdAutoStrategyProto.AdAutoStrategy> strategies = autoStrategyResp.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList<EntryPair.Entry> secondaryItems = new ArrayList<>();
            entryPair.setSecondaryItems(secondaryItems);
            // These are the same steps as toStrategy, written inline, so a change to the Entry
            // mapping must be made in both places.
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : strategies) {
                EntryPair.Entry layer = new EntryPair.Entry();
                layer.setTitle(adAutoStrategy.getAutoStrategyId());
                layer.setPageIndex(adAutoStrategy.getAdPositionType());
                layer.setSections(toTableList(adAutoStrategy.getAdAutoStrategyTablesList()));
                secondaryItems.add(layer);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> v2Strategies = autoStrategyResp.getAutoV2StrategiesList();
        if (v2Strategies != null) {
            ArrayList<EntryPair.Entry> primaryItems = new ArrayList<>();
            entryPair.setPrimaryItems(primaryItems);
            for (AdAutoStrategyProto.AdAutoStrategy v2Strategy : v2Strategies) {
                primaryItems.add(toStrategy(v2Strategy));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entryPair;
    }

    /**
     * The strategy id becomes the title, the position type the page index, and the tables the
     * sections. The sections are null when the strategy has no tables.
     */
    public static EntryPair.Entry toStrategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long startTime = System.currentTimeMillis();
        EntryPair.Entry layer = new EntryPair.Entry();
        layer.setTitle(adAutoStrategy.getAutoStrategyId());
        layer.setPageIndex(adAutoStrategy.getAdPositionType());
        layer.setSections(toTableList(adAutoStrategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299057L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layer;
    }

    /**
     * The local names are crossed: primaryList holds the secondary items and secondaryList holds
     * the primary items.
     */
    public static String buildSummary(EntryPair autoStrategy) {
        long startTime = System.currentTimeMillis();
        java.util.List<EntryPair.Entry> primaryList = autoStrategy.getSecondaryItems();
        java.util.List<EntryPair.Entry> secondaryList = autoStrategy.getPrimaryItems();
        StringBuilder sb = new StringBuilder();
        List<EntryPair.Entry> allData = new ArrayList<>();
        int count1 = 0;
        if (primaryList != null) {
            count1 = primaryList.size();
        }
        String type = "";
        // Only one list's titles are listed. Non-empty secondary items are taken with the first
        // label. Otherwise type is still empty, so the next branch takes the primary items with
        // the second label.
        if (count1 > 0) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            allData.addAll(primaryList);
        }
        // count2 counts both lists whichever one is listed. For example, with 2 secondary and 3
        // primary entries and a non-empty first label, the printed count is 5 but only the 2
        // secondary titles follow.
        int count2 = count1 + (secondaryList != null ? secondaryList.size() : 0);
        if (TextUtils.isEmpty(type)) {
            type = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (secondaryList != null) {
                allData.addAll(secondaryList);
            }
        }
        sb.append(type);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(count2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The titles sit between an opening and a closing token, and each title is followed by a
        // separator, the last one included. With no entries only the label and the count are
        // written.
        if (count2 > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (EntryPair.Entry table : allData) {
                sb.append(table.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
