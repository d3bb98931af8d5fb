package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.drama.review.CSJVideoFragment;
import com.syvetor.drama.review.MyVideoFragment;
import com.syvetor.drama.review.ReviewFragment;
import com.syvetor.drama.review.ReviewFragment2;
import com.syvetor.drama.review.ReviewFragment3;
import com.syvetor.drama.review.ReviewFragment4;

import java.util.Map;

/** ARouter's route group "Drama" of the app module (pages by @Route, with their @Autowired parameters' kinds). */
public class ARouter$$Group$$Drama implements IRouteGroup {
    /**
     * The root table maps "Drama" to this class, so ARouter loads this group the first time any
     * "/Drama/..." path is looked up. Every path here must start with "/Drama/".
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each map key must match the name under which the caller puts the extra, and each number
        // is the kind ARouter uses to read it into the @Autowired field. The last two arguments
        // are the route's priority and extra: -1 and Integer.MIN_VALUE on every route here.
        atlas.put("/Drama/CSJDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, CSJDramaPlayFragment.class, "/Drama/CSJDramaPlayFragment", "Drama", new java.util.HashMap<String, Integer>(){{put("DRAMA_ID", 8); put("MODULE_NAME", 8); put("MODULE_ORDER", 3); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8);}}, -1, -2147483648));
        // A null map means this page has no @Autowired parameters to fill.
        atlas.put("/Drama/CSJVideoFragment", RouteMeta.build(RouteType.FRAGMENT, CSJVideoFragment.class, "/Drama/CSJVideoFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyActivity", RouteMeta.build(RouteType.ACTIVITY, DramaInnerBuyActivity.class, "/Drama/DramaInnerBuyActivity", "Drama", new java.util.HashMap<String, Integer>(){{put("activity_page_entry", 8);}}, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyFragmentB", RouteMeta.build(RouteType.FRAGMENT, DramaInnerBuyFragmentB.class, "/Drama/DramaInnerBuyFragmentB", "Drama", new java.util.HashMap<String, Integer>(){{put("isNewUser", 0); put("activity_page_entry", 8);}}, -1, -2147483648));
        atlas.put("/Drama/DramaMainFragment", RouteMeta.build(RouteType.FRAGMENT, DramaMainFragment.class, "/Drama/DramaMainFragment", "Drama", null, -1, -2147483648));
        // Unlike the play fragments, this activity also reads DRAMA_SOURCE_TYPE and FROM. A caller
        // that leaves them out gets the fields' defaults.
        atlas.put("/Drama/DramaPlayActivity", RouteMeta.build(RouteType.ACTIVITY, DramaPlayActivity.class, "/Drama/DramaPlayActivity", "Drama", new java.util.HashMap<String, Integer>(){{put("DRAMA_SOURCE_TYPE", 3); put("FROM", 3); put("DRAMA_ID", 8); put("MODULE_NAME", 8); put("MODULE_ORDER", 3); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8);}}, -1, -2147483648));
        atlas.put("/Drama/InnerDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, InnerDramaPlayFragment.class, "/Drama/InnerDramaPlayFragment", "Drama", new java.util.HashMap<String, Integer>(){{put("DRAMA_ID", 8); put("MODULE_ORDER", 3); put("MODULE_NAME", 8); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8);}}, -1, -2147483648));
        atlas.put("/Drama/KSDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, KSDramaPlayFragment.class, "/Drama/KSDramaPlayFragment", "Drama", new java.util.HashMap<String, Integer>(){{put("MODULE_ORDER", 3); put("MODULE_NAME", 8); put("SEARCH_KEYWORDS", 8); put("CONTINUE_ENTRANCE", 8);}}, -1, -2147483648));
        atlas.put("/Drama/MyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, MyVideoFragment.class, "/Drama/MyVideoFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment.class, "/Drama/ReviewFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment2", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment2.class, "/Drama/ReviewFragment2", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment3", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment3.class, "/Drama/ReviewFragment3", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment4", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment4.class, "/Drama/ReviewFragment4", "Drama", null, -1, -2147483648));
    }
}
