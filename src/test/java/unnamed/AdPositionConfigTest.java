package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * A position's report record (AdPositionConfig), as the load callback builds it from the position's config.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPositionConfigTest {

    @Test
    public void aRecordBuiltFromAConfigGoesIntoAHashSet() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPositionType(5);
        bean.setStgId("stg-7");
        AdPositionConfig record = AdPositionConfig.fromBean(bean);

        Set<AdPositionConfig> records = new HashSet<>();
        records.add(record);
        assertTrue(records.contains(record));
    }
}
