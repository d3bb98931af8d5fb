package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/** 自动策略文件解析器。 */
public class AutoStrategyParser {

    /** 构造策略分组列表（含各分组的明细项）。 */
    private static ArrayList<AutoStrategyFile.StrategyGroup> buildGroups(
            List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList) {
        long m = System.currentTimeMillis();
        ArrayList<AutoStrategyFile.StrategyGroup> list = null;
        if (groupList != null && groupList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groupList) {
                AutoStrategyFile.StrategyGroup abscissaGroup = new AutoStrategyFile.StrategyGroup();
                abscissaGroup.setAbscissa(group.getAbscissa());
                abscissaGroup.setBidPriceHigh((int) group.getBidPriceHigh());
                abscissaGroup.setBidPriceLow((int) group.getBidPriceLow());
                abscissaGroup.setItems(buildItems(group.getAutoStrategyDetailsList()));
                abscissaGroup.setAdPlatforms(group.getAdPlatformsList_2());
                list.add(abscissaGroup);
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    private static ArrayList<AutoStrategyFile.StrategyItem> buildItems(
            List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList) {
        long m = System.currentTimeMillis();
        ArrayList<AutoStrategyFile.StrategyItem> list = null;
        if (itemList != null && itemList.size() > 0) {
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : itemList) {
                AutoStrategyFile.StrategyItem ordinateItem = new AutoStrategyFile.StrategyItem();
                ordinateItem.setEcpmGapHigh((int) item.getEcpmGapHigh());
                ordinateItem.setEcpmGapLow((int) item.getEcpmGapLow());
                ordinateItem.setOrdinate(item.getOrdinate());
                ordinateItem.setProbability(item.getProbability());
                list.add(ordinateItem);
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public static AutoStrategyFile parseResponse(
            AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long m = System.currentTimeMillis();
        AutoStrategyFile file = new AutoStrategyFile();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configList = response.getFlashList();
        if (configList != null) {
            ArrayList<AutoStrategyFile.StrategyConfig> configs = new ArrayList<>();
            file.setFlashConfigs(configs);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : configList) {
                AutoStrategyFile.StrategyConfig autoConfig = new AutoStrategyFile.StrategyConfig();
                autoConfig.setAutoStrategyId(config.getAutoStrategyId());
                autoConfig.setAdPositionType(config.getAdPositionType());
                autoConfig.setGroups(buildGroups(config.getAdAutoStrategyTablesList()));
                configs.add(autoConfig);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addressList = response.getAddrList();
        if (addressList != null) {
            ArrayList<AutoStrategyFile.StrategyConfig> addresses = new ArrayList<>();
            file.setAddressConfigs(addresses);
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

    private static AutoStrategyFile.StrategyConfig parseAddress(
            AdAutoStrategyFileProto.AutoStrategyAddress response) {
        long m = System.currentTimeMillis();
        AutoStrategyFile.StrategyConfig address = new AutoStrategyFile.StrategyConfig();
        address.setAutoStrategyId(response.getAutoStrategyId());
        address.setAdPositionType(response.getAdPositionType());
        address.setGroups(null);
        address.setUrl(response.getUrl());
        long l = System.currentTimeMillis() - m;
        if (l > 1716185299057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    public static String serialize(AutoStrategyFile file) {
        long m = System.currentTimeMillis();
        ArrayList<AutoStrategyFile.StrategyConfig> configs = file.getSecondaryItems();
        ArrayList<AutoStrategyFile.StrategyConfig> addrs = file.getPrimaryItems();
        StringBuilder sb = new StringBuilder();
        int configSize = configs != null ? configs.size() : 0;
        int addrSize = addrs != null ? addrs.size() : 0;
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .append(configSize + addrSize)
          .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .append(configSize)
          .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (configSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AutoStrategyFile.StrategyConfig config : configs) {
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
            for (AutoStrategyFile.StrategyConfig addr : addrs) {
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
