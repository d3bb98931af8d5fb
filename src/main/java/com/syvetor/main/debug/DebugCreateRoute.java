package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

/** A debug page of the menu, named after what it creates. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        // The title is the class's simple name, so renaming the class renames the entry.
        return DebugModel.newDebugModel(activity, DebugCreateRoute.class.getSimpleName());
    }
}
