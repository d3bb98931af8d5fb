package com.talratra.guang.adcore.ad.data;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import unnamed.*;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Preload config: the load queue size and the positions to preload, each listed by adPosId and
 * vAdPosId.
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<PreLoadBean.AdConfigBean> positionList;
    /** One position to preload (fastjson fills it from the preload config). */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
