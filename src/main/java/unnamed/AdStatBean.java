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

/**
 * Plain holder: fields are public and the setters only assign.
 */
public class AdStatBean {
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String alias2;
    public String email;
    public String host3;
    public double rate;
    public String subtitle2;
    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }
    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }
    /**
     * The parameter is named alias, and the value lands in alias2.
     */
    public void setAlias2(String alias) {
        this.alias2 = alias;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    /**
     * The parameter is named moduleId, and the value lands in host3.
     */
    public void setHost3(String moduleId) {
        this.host3 = moduleId;
    }
    public void setRate(double rate) {
        this.rate = rate;
    }
    /**
     * The parameter is named moduleName, and the value lands in subtitle2.
     */
    public void setSubtitle2(String moduleName) {
        this.subtitle2 = moduleName;
    }
}
