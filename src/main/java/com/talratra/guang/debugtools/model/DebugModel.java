package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** A page of the debug tools: a title and its rows, or a title that runs an action when picked. */
public class DebugModel {

    private static final AtomicLong NEXT_ID = new AtomicLong();

    /**
     * Drawn from a process-wide atomic counter, so ids are unique, start at 1 and are safe to take
     * from any thread.
     */
    private final long id = NEXT_ID.incrementAndGet();
    private final Context context;
    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        // Keeps the application context so that a model never holds an activity. A null context
        // throws here.
        this.context = context.getApplicationContext();
        this.title = title;
        // Null for a page of rows; set for a title that runs an action.
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    /**
     * Ignores null items and returns this so calls can be chained.
     */
    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns the live list, so callers' changes show up in the model.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
