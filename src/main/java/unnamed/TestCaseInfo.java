/*
 * Holds a test case's name, owner and match flag, which fastjson maps from the keys testName,
 * owner and isMatch; toString joins them between fixed text pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestCaseInfo {
    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "owner")
    public String owner;

    @JSONField(name = "isMatch")
    public int matchFlag;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + matchFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner
                + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + "'}";
    }
}
