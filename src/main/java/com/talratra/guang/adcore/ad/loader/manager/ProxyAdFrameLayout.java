package com.talratra.guang.adcore.ad.loader.manager;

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

public class ProxyAdFrameLayout {
    public ProxyAdFrameLayout(Activity p0) {
    }
}
