package com.syvetor.drama.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppModules;
import unnamed.DramaItem;

/**
 * DramaBaseViewHolder: a drama row of a list (recently watched, search results) reports its module show once the
 * row is bound and fully in view; the report reads the drama's title, which is how the case sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaBaseViewHolderTest {

    @Test
    public void aRowBoundAgainToAnotherDramaReportsThatDramaShownToo() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> reported = new ArrayList<>();
        List<DramaItem> dramas = new ArrayList<>(List.of(drama("Rain city", reported)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<DramaBaseViewHolder>() {
            @Override
            public DramaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                DramaBaseViewHolder holder = new DramaBaseViewHolder(row);
                holder.setRecyclerView(list);
                return holder;
            }

            @Override
            public void onBindViewHolder(DramaBaseViewHolder holder, int position) {
                holder.onBind(dramas.get(position), position);
            }

            @Override
            public int getItemCount() {
                return dramas.size();
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        dramas.set(0, drama("The sword saint", reported));
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of("Rain city", "The sword saint"), reported);
    }

    private static DramaItem drama(String title, List<String> reported) {
        return new DramaItem() {
            @Override
            public String getDramaTitle() {
                reported.add(title);
                return title;
            }
        };
    }
}
