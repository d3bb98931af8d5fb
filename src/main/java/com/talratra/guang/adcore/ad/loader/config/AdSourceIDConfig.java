package com.talratra.guang.adcore.ad.loader.config;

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
 * Holds one ad source's app credentials and platform. bidType is a boxed Integer, so it can be
 * null.
 */
public class AdSourceIDConfig {
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
    public String platform;
}
