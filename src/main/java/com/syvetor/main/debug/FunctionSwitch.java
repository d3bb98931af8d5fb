package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppHelper;

/** The debug page of the app's feature switches. */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel getDebugModel() {
        // Uses the application context, so no activity is needed.
        return DebugModel.newDebugModel(AppHelper.getApplication(), FunctionSwitch.class.getSimpleName());
    }
}
