package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory3;
import unnamed.AdSdkInitializer2;

/**
 * 穿山甲广告源初始化
 */

public class CsjAdSourceInitializer implements Initializer {
    /**
     * Pairs the SDK initializer class with the loader class that AdSourceManager registers for
     * this source.
     */
    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo aid = new AdSourceInfo();
        aid.adapterClass = AdSdkInitializer2.class;
        aid.loaderClass = DefaultAdLoaderFactory3.class;
        return aid;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        // There are no dependencies, so App Startup may run this before or after any other
        // initializer.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        // App Startup runs create once per initializer, so this registers the source a single
        // time. It returns true because the result must be non-null.
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        return true;
    }
}
