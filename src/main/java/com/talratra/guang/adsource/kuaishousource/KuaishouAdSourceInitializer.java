/*
 * Describes the Kuaishou ad source and registers it with AdSourceManager when the androidx startup
 * library runs this initializer. create hands off to createBoolean, which registers the
 * AdSourceInfo built by newAdSourceInfo. dependencies declares no prerequisites, so no other
 * Initializer has to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory2;
import unnamed.KsSdkInitializer;
import unnamed.StringDecoder;

/**
 * 快手广告源初始化
 */

public class KuaishouAdSourceInitializer implements Initializer {
    /**
     * Registers a newly built source description and returns true whenever registration returns
     * normally, so the Boolean does not show whether AdSourceManager accepted the entry.
     */
    @NonNull
    public Boolean createBoolean(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call builds a new AdSourceInfo holding the app id and key, KsSdkInitializer as the
     * adapter class, DefaultAdLoaderFactory2 as the loader class and a fixed integer sdkVersion.
     */
    private AdSourceInfo newAdSourceInfo() {
        AdSourceInfo result;
        long startTime = System.currentTimeMillis();
        AdSourceInfo aid = new AdSourceInfo();
        aid.appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        aid.adapterClass = KsSdkInitializer.class;
        aid.loaderClass = DefaultAdLoaderFactory2.class;
        aid.sdkVersion = 30002;
        aid.appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = aid;
        } else {
            result = aid;
        }
        return result;
    }

    /**
     * Returns an empty list, so the startup library puts no ordering constraint on this
     * initializer.
     */
    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        List<Class<? extends Initializer<?>>> result;
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = list;
        } else {
            result = list;
        }
        return result;
    }

    /**
     * This is the entry point the startup library calls; its Boolean result from createBoolean
     * becomes the initializer's value.
     */
    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = createBoolean(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
