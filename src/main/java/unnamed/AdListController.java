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

public interface AdListController {
    /**
     * loadAds reports the candidate list through the callback rather than returning it.
     */
    List<AdCandidate> createCandidates();
    List<AdCandidate> assignRanks(List<AdCandidate> adList);
    List<AdCandidate> filterLoadedAds(List<AdCandidate> candidates);
    void loadAds(ResultCallback4<List<AdCandidate>> callback);
    void setLogTagAndPrefix(String logTag, String logPrefix);
    void setPositionConfig(PositionConfigBean positionConfig);
    /**
     * The comparator alone decides the order of the returned list.
     */
    List<AdCandidate> sortAds(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);
}
