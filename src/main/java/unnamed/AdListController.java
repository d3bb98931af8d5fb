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
    default List<AdCandidate> createCandidates() {
        return null;
    }
    List<AdCandidate> assignRanks(List<AdCandidate> adList);
    default List<AdCandidate> filterLoadedAds(List<AdCandidate> p0) {
        return null;
    }
    default void loadAds(ResultCallback4<List<AdCandidate>> p0) {
    }
    default void setLogTagAndPrefix(String p0, String p1) {
    }
    default void setPositionConfig(PositionConfigBean p0) {
    }
    default List<AdCandidate> sortAds(List<AdCandidate> p0, Comparator<AdCandidate> p1) {
        return null;
    }
}
