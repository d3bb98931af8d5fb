/*
 * Wraps ARouter navigation. It fetches fragments by path, opens pages from a URI string with or
 * without transition animations, and opens one fixed route with three extras. Both URI-based
 * methods share one pattern: empty input is ignored, a lost route goes through handleRouteLost to
 * a Sensors Data event, and any exception thrown while navigating is shown as a toast posted
 * through MainThreadExecutor. In debug builds that toast carries the exception message; otherwise
 * it shows a fixed decoded text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由帮助类
 * 
 * 封装ARouter路由操作，提供便捷的页面跳转和路由管理功能
 */
public class RouterHelper {

    /**
     * 根据路由路径获取Fragment实例
     * 
     * @param path 路由路径
     * @return Fragment实例
     */
    public static Fragment getFragment(String path) {
        // navigation() returns Object. The cast throws ClassCastException if the path resolves to
        // something other than a Fragment.
        return (Fragment) ARouter
                .getInstance()
                .build(path)
                .navigation();
    }

    /**
     * 跳转并带过渡动画（使用路径字符串）
     * 
     * @param path URL路径
     * @param activity 当前Activity
     * @param enterAnim 进入动画资源ID
     * @param exitAnim 退出动画资源ID
     */
    public static void navigateWithTransition(String path, Activity activity, int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        // A null or empty path returns silently: no navigation, no tracking and no toast.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(path))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        // Successful arrival needs no extra handling, so this callback is empty.
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            // ARouter's default lost-route handling runs first, then the failure
                            // is tracked.
                            super.onLost(postcard);
                            RouterHelper.handleRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The application context is taken here and captured by the posted runnables, so the
            // toast uses it rather than the activity itself.
            final Context ctx = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(ctx, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(ctx, StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 处理路由失败的情况
     *
     * @param postcard 路由信息
     */
    public static void handleRouteLost(Postcard postcard) {
        // 发送埋点
        trackRouteLost(postcard);
    }

    /**
     * 发送路由失败的埋点
     *
     * @param postcard 路由信息
     */
    private static void trackRouteLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Nothing is sent in debug builds or when the postcard carries no Uri, because the event's
        // main property is the Uri string.
        if (DebugConfig.isDebug() || uri == null) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();
            // The event holds two properties: the failed Uri and a fixed decoded value. The
            // property keys and the event name all come from StringDecoder.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), uri.toString());
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用路径字符串跳转的便捷方法
     * 
     * 自动构建Uri并处理路由失败
     * 
     * @param url URL路径
     * @param context 上下文
     */
    public static void navigate(String url, Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            RouterHelper.handleRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            // Unlike navigateWithTransition, this uses the caller's context directly for the
            // toast.
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                });

            }
        }
    }

    /**
     * 带参数跳转
     * 
     * @param firstArg 第一个字符串参数
     * @param secondArg 第二个字符串参数
     */
    public static void openWithArgs(String firstArg, String secondArg) {
        // The route, the three keys and the boolean flag are all decoded constants. secondArg is
        // put before firstArg. No callback is passed, so a lost route here is not tracked.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},new byte[]{}), secondArg)
                .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{},new byte[]{}), firstArg)
                .navigation();
    }
}
