package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.*;
import org.json.JSONObject;
import com.talratra.guang.adcore.ad.data.*;
import com.talratra.guang.adcore.ad.loader.*;
import com.talratra.guang.adcore.ad.loader.config.*;
import com.talratra.guang.adcore.global.*;

public class AdStatBean {
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String alias2;
    private String email;
    private String host3;
    private double rate;
    private String subtitle2;
    public void setAdPosName(String p0) {
        this.adPosName = p0;
    }
    public void setAdPositionType(int p0) {
        this.adPositionType = p0;
    }
    public void setAdPositionTypeName(String p0) {
        this.adPositionTypeName = p0;
    }
    public void setAlias2(String p0) {
        this.alias2 = p0;
    }
    public void setEmail(String p0) {
        this.email = p0;
    }
    public void setHost3(String p0) {
        this.host3 = p0;
    }
    public void setRate(double p0) {
        this.rate = p0;
    }
    public void setSubtitle2(String p0) {
        this.subtitle2 = p0;
    }
}
