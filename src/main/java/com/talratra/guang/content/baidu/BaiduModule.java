/*
 * Defines the Baidu content module, which identifies itself by a numeric code and a name and
 * prepares the Baidu SDK during nativeInit. nativeInit registers an activity lifecycle tracker on
 * the first call only, then loads a task and reports whether it loaded. After that, loadInfo
 * checks the inherited checkInit and passes a BaiduContentProvider and channel ids to the item's
 * callback. createLoader builds the same provider with no init check.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleTracker2;
import unnamed.AdConfig8;
import unnamed.BaiduContentProvider;
import unnamed.ConfigLoader2;
import unnamed.ContentFragmentProvider;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoaderFactory;
import unnamed.NativeInitializer;
import unnamed.StringDecoder;
import unnamed.TaskFactory;
import unnamed.TextItem;

/**
 * 资讯百度模块
 */
public final class BaiduModule extends NativeInitializer implements ContentLoaderFactory {

    public static final String SOURCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    // true until the activity lifecycle callbacks have been registered
    private boolean lifecycleRegistered = true;

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        String codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeName;
    }

    @Override
    public boolean nativeInit(Application application, AdConfig8 config) {
        long startTime = System.currentTimeMillis();
        if (lifecycleRegistered) {
            lifecycleRegistered = false;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
        }

        // The minimum version 3_00_00 is the integer 30000. The method's result is whether this
        // task reports itself as loaded after load(application).
        ConfigLoader2 loader = TaskFactory.createTask(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(3_00_00)
                .setKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        loader.load(application);
        boolean isLoaded = loader.isLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    @Override
    public void loadInfo(Context context, TextItem item, ContentConfig response) {
        long startTime = System.currentTimeMillis();
        if (!checkInit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ContentLoadCallback callback = item.getColor();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<String> ids = response.channelIds;
        // A missing id list is replaced by a one-element list holding "1090". An empty but
        // non-null list is passed on unchanged.
        if (ids == null) {
            ids = new ArrayList<String>();
            ids.add(String.valueOf(1090));
        }
        callback.onLoaded(new BaiduContentProvider(context, item, response), ids);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ContentFragmentProvider createLoader(Context context, TextItem item, ContentConfig response) {
        long startTime = System.currentTimeMillis();
        BaiduContentProvider baiduContentProvider = new BaiduContentProvider(context, item, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduContentProvider;
    }
}
