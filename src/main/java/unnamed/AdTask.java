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
 * One ad position's task: the controller that loads it, its position code and whether auto push is
 * allowed. cacheKey and positionName are public fields with no setter.
 */
public class AdTask {
    private AdLoadController controller;
    private String positionCode;
    private boolean autoPushAllowed;
    public String cacheKey;
    public String positionName;
    public AdLoadController getController() {
        return controller;
    }
    public String getPositionCode() {
        return positionCode;
    }
    public boolean isAutoPushAllowed() {
        return autoPushAllowed;
    }
}
