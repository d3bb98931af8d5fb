package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** A high-eCPM rule from the server: from the startVideoTimes-th to the endVideoTimes-th ad video, the eCPM to beat. */
public class AdVideoInfo {

    /**
     * The JSON key is fixed here, so renaming a field does not change the key it reads.
     */
    @JSONField(name = "startVideoTimes")
    public int startVideoTimes;

    @JSONField(name = "endVideoTimes")
    public int endVideoTimes;

    @JSONField(name = "ecpm")
    public double ecpm;

}
