/*
 * Converts an auto-strategy protobuf response into an EntryPair model, and renders a short summary
 * of counts and titles from such a model. parseResponse walks the response's flash list and turns
 * each config into an Entry whose sections come from buildGroups, which in turn fills each group's
 * metrics through buildItems. The address list becomes a second Entry list through parseAddress.
 * Configs go into the secondary items and addresses into the primary items. serialize reads only
 * those two lists back, so it reflects whatever was last set on the model.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/** 自动策略文件解析器。 */
public class AutoStrategyParser {

    /** 构造策略分组列表（含各分组的明细项）。 */
    private static ArrayList<EntryPair.Layout> buildGroups(
            List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList) {
        long m = System.currentTimeMillis();
        // Stays null, not an empty list, when the group list is null or empty, so Entry sections
        // can be null and readers must check before iterating.
        ArrayList<EntryPair.Layout> list = null;
        if (groupList != null && groupList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groupList) {
                EntryPair.Layout abscissaGroup = new EntryPair.Layout();
                abscissaGroup.setWidth(group.getAbscissa());
                // The (int) casts narrow the bid price bounds: a fractional value loses its
                // fraction toward zero (2.9 becomes 2), and a value outside int range is not kept
                // intact.
                abscissaGroup.setHeight((int) group.getBidPriceHigh());
                abscissaGroup.setSpacing((int) group.getBidPriceLow());
                // Items are built separately for each group, so each group owns its own metrics
                // list; an empty detail list gives null metrics.
                abscissaGroup.setMetrics(buildItems(group.getAutoStrategyDetailsList()));
                // The platform list from the proto is stored as returned, without building a new
                // list.
                abscissaGroup.setLabels(group.getAdPlatformsList());
                list.add(abscissaGroup);
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Maps each strategy item to a Metrics, field by field in list order: the high and low eCPM
     * gaps become depth and rows, the ordinate becomes columns and the probability becomes ratio.
     * Like buildGroups, it returns null for a null or empty input.
     */
    private static ArrayList<EntryPair.Metrics> buildItems(
            List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList) {
        long m = System.currentTimeMillis();
        ArrayList<EntryPair.Metrics> list = null;
        if (itemList != null && itemList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : itemList) {
                EntryPair.Metrics ordinateItem = new EntryPair.Metrics();
                // Same narrowing as in buildGroups: the gap bounds lose any fraction when cast to
                // int.
                ordinateItem.setDepth((int) item.getEcpmGapHigh());
                ordinateItem.setRows((int) item.getEcpmGapLow());
                ordinateItem.setColumns(item.getOrdinate());
                ordinateItem.setRatio(item.getProbability());
                list.add(ordinateItem);
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Builds a fresh EntryPair on each call; response must be non-null because it is dereferenced
     * first. A non-null config list yields a non-null secondary list even when it is empty, unlike
     * buildGroups, which returns null for empty input.
     */
    public static EntryPair parseResponse(
            AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long m = System.currentTimeMillis();
        EntryPair file = new EntryPair();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configList = response.getFlashList();
        if (configList != null) {
            ArrayList<EntryPair.Entry> configs = new ArrayList<>();
            // The list is attached before it is filled, so the model holds the very list the loop
            // appends to.
            file.setSecondaryItems(configs);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : configList) {
                EntryPair.Entry autoConfig = new EntryPair.Entry();
                // The strategy id becomes the title and the ad position type becomes the page
                // index; serialize later prints these titles.
                autoConfig.setTitle(config.getAutoStrategyId());
                autoConfig.setPageIndex(config.getAdPositionType());
                autoConfig.setSections(buildGroups(config.getAdAutoStrategyTablesList()));
                configs.add(autoConfig);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addressList = response.getAddrList();
        // A non-null address list, even an empty one, yields a non-null primary list, matching the
        // config handling above.
        if (addressList != null) {
            ArrayList<EntryPair.Entry> addresses = new ArrayList<>();
            file.setPrimaryItems(addresses);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addressList) {
                addresses.add(parseAddress(address));
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Address entries share title and page index with config entries but carry a URL instead of
     * sections, which are set explicitly to null.
     */
    private static EntryPair.Entry parseAddress(
            AdAutoStrategyFileProto.AutoStrategyAddress response) {
        long m = System.currentTimeMillis();
        EntryPair.Entry address = new EntryPair.Entry();
        address.setTitle(response.getAutoStrategyId());
        address.setPageIndex(response.getAdPositionType());
        address.setSections(null);
        address.setUrl(response.getUrl());
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * file must be non-null; either list may be null and then counts as zero. The first number
     * written is the sum of both counts, then the config count. For example, 3 configs and 2
     * addresses write 5, then 3, then the three config titles, then 2 and the two address titles.
     */
    public static String serialize(EntryPair file) {
        long m = System.currentTimeMillis();
        ArrayList<EntryPair.Entry> configs = file.getSecondaryItems();
        ArrayList<EntryPair.Entry> addrs = file.getPrimaryItems();
        StringBuilder sb = new StringBuilder();
        int configSize = configs != null ? configs.size() : 0;
        int addrSize = addrs != null ? addrs.size() : 0;
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .append(configSize + addrSize)
          .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .append(configSize)
          .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Titles are written only when their list is non-empty, each followed by the same
        // separator, so an empty list emits only its count.
        if (configSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (EntryPair.Entry config : configs) {
                sb.append(config.getTitle())
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .append(addrSize)
          .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (addrSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (EntryPair.Entry addr : addrs) {
                sb.append(addr.getTitle())
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
