package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 单例实例
     */
    private static volatile ActivityLifecycleTracker instance;
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public HashSet<String> wrappedActivities = new HashSet<>();
    private boolean touchRepeated;
    private float lastTouchX;
    private float lastTouchY;
    private HashSet<String> matchedKeys = new HashSet<>();

    //用于存储规则
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * 记录已经点击过的规则
     */
    private ConcurrentHashMap<String, HashSet<String>> seenClicks = new ConcurrentHashMap<>();

    private ActivityLifecycleTracker() {

    }


    private void unwrapActivity(Activity activity) {
        long l_ = System.currentTimeMillis();
        String acInfo = activity.getLocalClassName();
        touchRepeated = false;
        wrappedActivities.remove(acInfo);
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     */
    public static ActivityLifecycleTracker getInstance() {
        long l_ = System.currentTimeMillis();
        if (instance == null) { // 检查实例是否已经创建
            synchronized (ActivityLifecycleTracker.class) { // 同步锁，确保线程安全
                if (instance == null) { // 再次检查实例是否已经创建
                    instance = new ActivityLifecycleTracker(); // 创建实例
                }
            }
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299344L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * 包裹Activity的内容视图
     */
    private void wrapActivityContent(Activity activity) {
        long l_ = System.currentTimeMillis();
        String acInfo = activity.getLocalClassName();
        boolean hasRule = false;

        for (ArrayList<String> activities : activityRules.values()) {
            if (activities != null) {
                for (String activityName : activities) {
                    if (activity.getLocalClassName().contains(activityName)) {
                        hasRule = true;
                        break;
                    }
                }
            }
            if (hasRule) {
                break;
            }
        }
        if (!hasRule) {//没有与之匹配的规则
            long l = System.currentTimeMillis() - l_;
            if (l > 1716185299345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (!wrappedActivities.contains(acInfo)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout wrapperView = new ProxyAdFrameLayout(activity);

                    int childCount = decorView.getChildCount();

                    for (int i = childCount - 1; i >= 0; i--) {
                        View childAt = decorView.getChildAt(i);
                        if (childAt == null) {
                            continue;
                        }
                        decorView.removeView(childAt);
                        wrapperView.addView(childAt);
                    }
                    decorView.addView(wrapperView);
                }
            }
            wrappedActivities.add(acInfo);
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 匹配缓存的规则数据，设置匹配标识对应规则的key
     */
    private void matchActivityRules(Activity activity) {
        long l_ = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> activities = entry.getValue();
            if (activities == null) {
                continue;
            }
            for (String activityName : activities) {
                if (activity.getLocalClassName().contains(activityName)) {
                    matchedKeys.add(entry.getKey());
                }
            }
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTouchRepeated() {
        long l_ = System.currentTimeMillis();
        boolean repeated = touchRepeated;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repeated;
    }

    /**
     * 判断value是否重复点击过
     */
    public boolean isDuplicateClick(String key, String value) {
        long l_ = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long l = System.currentTimeMillis() - l_;
            if (l > 1716185299345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            HashSet<String> set = seenClicks.get(key);
            if (set == null) {
                set = new HashSet<>();
                set.add(value);
                seenClicks.put(key, set);
                long l = System.currentTimeMillis() - l_;
                if (l > 1716185299345L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean add = set.add(value);
            boolean isDuplicateClick = !add;
            long l = System.currentTimeMillis() - l_;
            if (l > 1716185299345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isDuplicateClick;
        } catch (Throwable throwable) {
            long l = System.currentTimeMillis() - l_;
            if (l > 1716185299345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public void recordTouch(float x, float y) {
        long l_ = System.currentTimeMillis();
        if (lastTouchX == x && lastTouchY == y && x != 0 && y != 0) {
            touchRepeated = true;
        }
        lastTouchX = x;
        lastTouchY = y;
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否命中临时缓存的规则，命中后移除该规则
     */
    public boolean releaseMatchedKey(String key) {
        long l_ = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);
                long l = System.currentTimeMillis() - l_;
                if (l > 1716185299345L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long l = System.currentTimeMillis() - l_;
            if (l > 1716185299345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long l = System.currentTimeMillis() - l_;
            if (l > 1716185299345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    public void putActivityRule(String eCode, ArrayList<String> rules) {
        long l_ = System.currentTimeMillis();
        try {
            this.matchedKeys.remove(eCode);
            this.activityRules.put(eCode, rules);
        } catch (Exception ignored) {
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long l_ = System.currentTimeMillis();
        try {
            matchActivityRules(activity);
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299344L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long l_ = System.currentTimeMillis();
        try {
            unwrapActivity(activity);
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long l_ = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long l_ = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long l_ = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long l_ = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299344L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long l_ = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l_;
        if (l > 1716185299345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
