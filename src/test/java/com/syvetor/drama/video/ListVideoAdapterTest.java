package com.syvetor.drama.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppModules;

/**
 * ListVideoAdapter: the pages of the video tab's list (as VideoRecyclerView sets it up, one page a screen); a video
 * item (type 1) gets a video page, an item of the info-ad types (2 and 3) a page of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ListVideoAdapterTest {

    @Test
    public void aListWithAnInfoAdItemLaysOutAllItsPages() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListVideoAdapter adapter = new ListVideoAdapter(activity, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new ViewPagerLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setData(List.of(item(1), item(2), item(1)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof VideoViewHolder);
        assertNotNull(list.findViewHolderForAdapterPosition(1));
        assertFalse(list.findViewHolderForAdapterPosition(1) instanceof VideoViewHolder);
    }

    private static VideoShowBean item(int type) {
        VideoShowBean item = new VideoShowBean();
        item.setType(type);
        return item;
    }
}
