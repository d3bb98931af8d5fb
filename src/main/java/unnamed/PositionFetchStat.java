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

public class PositionFetchStat {
    private long endTime;
    private int result;
    private long startTime;
    public void setEndTime(long p0) {
        this.endTime = p0;
    }
    public void setResult(int p0) {
        this.result = p0;
    }
    public void setStartTime(long p0) {
        this.startTime = p0;
    }
}
