/*
 * Maps an ad loader to an AdSourceType through a two-level table built once in the static
 * initializer. The outer key is the ad-source key string and the inner key is an integer ad type
 * code. getSourceType reads the key from the loader's ad source and the code from the loader. It
 * falls back to AdSourceType.OTHER whenever either level has no match, so it never returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {

    /**
     * 广告源key对应的类型映射
     * key: 广告源key
     * value: 广告类型编号到广告源类型的映射
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeByPlacement = new HashMap<>();

    static {
        // Each inner table is registered under the string its StringDecoder.decode call returns;
        // since HashMap.put replaces the value for an existing key, two tables sharing a key would
        // leave only the later one reachable.
        Map<Integer, AdSourceType> firstSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstSourceTypes);
        // Several codes may share one type, as 3, 5 and 7 all give FEED here; codes not listed,
        // such as 4, resolve to OTHER in getSourceType.
        firstSourceTypes.put(3, AdSourceType.FEED);
        firstSourceTypes.put(5, AdSourceType.FEED);
        firstSourceTypes.put(6, AdSourceType.REWARD_VIDEO);
        firstSourceTypes.put(7, AdSourceType.FEED);
        firstSourceTypes.put(8, AdSourceType.SPLASH);
        firstSourceTypes.put(9, AdSourceType.INTERACTION);
        firstSourceTypes.put(10, AdSourceType.BANNER);
        firstSourceTypes.put(11, AdSourceType.INTERACTION);
        firstSourceTypes.put(12, AdSourceType.FULL_VIDEO);

        // Codes are independent per table, so the same number can mean different types for
        // different sources: code 1 is INTERACTION here but REWARD_VIDEO in the fourth table.
        Map<Integer, AdSourceType> secondSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondSourceTypes);
        secondSourceTypes.put(1, AdSourceType.INTERACTION);
        secondSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        secondSourceTypes.put(4, AdSourceType.FEED);
        secondSourceTypes.put(5, AdSourceType.FULL_VIDEO);
        secondSourceTypes.put(6, AdSourceType.INTERACTION);
        secondSourceTypes.put(7, AdSourceType.SPLASH);
        secondSourceTypes.put(8, AdSourceType.FEED);
        secondSourceTypes.put(12, AdSourceType.INTERACTION);
        secondSourceTypes.put(15, AdSourceType.INTERACTION);
        secondSourceTypes.put(16, AdSourceType.FEED);
        secondSourceTypes.put(17, AdSourceType.FEED);
        secondSourceTypes.put(20, AdSourceType.BANNER);
        secondSourceTypes.put(21, AdSourceType.BANNER);
        secondSourceTypes.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdSourceTypes);
        // Insertion order has no effect because lookups go by key, so placing code 9 before 4
        // behaves the same as any other order.
        thirdSourceTypes.put(2, AdSourceType.SPLASH);
        thirdSourceTypes.put(3, AdSourceType.FEED);
        thirdSourceTypes.put(9, AdSourceType.FEED);
        thirdSourceTypes.put(4, AdSourceType.FEED);
        thirdSourceTypes.put(5, AdSourceType.FEED);
        thirdSourceTypes.put(6, AdSourceType.REWARD_VIDEO);
        thirdSourceTypes.put(7, AdSourceType.BANNER);
        thirdSourceTypes.put(8, AdSourceType.INTERACTION);
        thirdSourceTypes.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthSourceTypes);
        fourthSourceTypes.put(1, AdSourceType.REWARD_VIDEO);
        fourthSourceTypes.put(2, AdSourceType.FEED);
        fourthSourceTypes.put(3, AdSourceType.INTERACTION);
        fourthSourceTypes.put(4, AdSourceType.BANNER);
        fourthSourceTypes.put(5, AdSourceType.FULL_VIDEO);
        fourthSourceTypes.put(6, AdSourceType.SPLASH);
        fourthSourceTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthSourceTypes);
        fifthSourceTypes.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthSourceTypes);
        sixthSourceTypes.put(1, AdSourceType.FEED);
        sixthSourceTypes.put(2, AdSourceType.INTERACTION);
        sixthSourceTypes.put(3, AdSourceType.FEED);
        sixthSourceTypes.put(4, AdSourceType.SPLASH);
        sixthSourceTypes.put(5, AdSourceType.REWARD_VIDEO);
        sixthSourceTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhSourceTypes);
        seventhSourceTypes.put(1, AdSourceType.REWARD_VIDEO);
        seventhSourceTypes.put(2, AdSourceType.FULL_VIDEO);
        seventhSourceTypes.put(3, AdSourceType.FEED);
        seventhSourceTypes.put(4, AdSourceType.FEED);
        seventhSourceTypes.put(5, AdSourceType.FEED);
        // Code 6 maps to OTHER explicitly, which gives the same result getSourceType returns for
        // an unlisted code.
        seventhSourceTypes.put(6, AdSourceType.OTHER);
        seventhSourceTypes.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthSourceTypes);
        eighthSourceTypes.put(1, AdSourceType.REWARD_VIDEO);
        eighthSourceTypes.put(2, AdSourceType.INTERACTION);
        eighthSourceTypes.put(3, AdSourceType.FEED);
        eighthSourceTypes.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthSourceTypes);
        ninthSourceTypes.put(1, AdSourceType.SPLASH);
        ninthSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        ninthSourceTypes.put(3, AdSourceType.FULL_VIDEO);
        ninthSourceTypes.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthSourceTypes);
        tenthSourceTypes.put(1, AdSourceType.SPLASH);
        tenthSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        tenthSourceTypes.put(3, AdSourceType.FULL_VIDEO);
        tenthSourceTypes.put(4, AdSourceType.INTERACTION);
        tenthSourceTypes.put(5, AdSourceType.BANNER);
        tenthSourceTypes.put(6, AdSourceType.FEED);
        tenthSourceTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhSourceTypes = new HashMap<>();
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhSourceTypes);
        eleventhSourceTypes.put(1, AdSourceType.SPLASH);
        eleventhSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        eleventhSourceTypes.put(4, AdSourceType.INTERACTION);
        eleventhSourceTypes.put(5, AdSourceType.BANNER);
        eleventhSourceTypes.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> twelfthSourceTypes = new HashMap<>();
        // This table has no entries, so any loader whose source key selects it resolves to OTHER
        // for every type code.
        sourceTypeByPlacement.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthSourceTypes);
    }

    /**
     * A null adLoader throws NullPointerException at the first call; a null ad source, or one that
     * is a DefaultAdStrategy, skips the table and yields OTHER.
     */
    public static AdSourceType getSourceType(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader2 strategy = adLoader.getAdSource();
        Map<Integer, AdSourceType> typesByCode;
        AdSourceType sourceType = null;
        // The table lookup runs only after both checks pass. Example: if the source key selects
        // the first table and the type code is 12, the result is FULL_VIDEO; if the code is 4, the
        // inner lookup returns null.
        if (strategy != null
                && !(strategy instanceof DefaultAdStrategy)
                && (typesByCode = sourceTypeByPlacement.get(adLoader.getAdSource().getAdKey())) != null) {
            sourceType = typesByCode.get(adLoader.getAdTypeCode());
        }
        // Covers an unknown source key, an unknown type code and a skipped lookup alike.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299300L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
