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
 * A load or start result callback; each callback does nothing until overridden.
 */
public class LoadCallback {
    /**
     * No callback is abstract, so subclasses override only the ones they need; error and success
     * carry no details.
     */
    public void error() {
    }
    public void onResult(Object result) {
    }
    public void success() {
    }
}
