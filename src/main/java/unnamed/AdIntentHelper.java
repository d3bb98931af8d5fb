/*
 * Connects incoming messages to Android intents and to optional handlers. A static block tries to
 * resolve two static methods, each taking a Context and a String, through reflection, and any
 * lookup failure just leaves that handler null. dispatchMessage parses the message and stores a
 * token and an extra for later use, and it may launch the configured splash activity. It then
 * offers the raw message to the primary handler, the secondary handler and finally PushManager
 * reporting, stopping at the first that reports it handled. The other methods copy values into an
 * Intent or build a JSON payload, and each method times itself and prints the duration only above
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告意图类
 */
public class AdIntentHelper {

    /**
     * Null when the class or method could not be found, and dispatchMessage checks for null before
     * invoking.
     */
    private static Method primaryHandler;
    private static Method secondaryHandler;

    static {
        try {
            Class<?> clazz = Class.forName(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Method m = clazz.getMethod(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    Context.class, String.class);
            primaryHandler = m;
        } catch (Exception e) {
            // ignore
        }

        try {
            Class<?> clazz = Class.forName(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Method m = clazz.getMethod(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    Context.class, String.class);
            secondaryHandler = m;
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 设置意图扩展
     * @param intent 意图对象.
     * @param sourceUrl 来源URL.
     * @param extra 意图扩展数据.
     */
    public static void putIntentExtras(Intent intent, String sourceUrl, String extra) {
        long startTime = System.currentTimeMillis();
        // Nothing is written when there is no intent or the URL is null or empty, so the intent is
        // left unchanged.
        if (intent == null || TextUtils.isEmpty(sourceUrl)) {
            // 执行完毕后输出耗时信息
            long stopTime = System.currentTimeMillis();
            long totalTime = stopTime - startTime;
            if(totalTime > 1716185299406L) {
                System.out.println(totalTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), sourceUrl);
        // The extra is optional, and an empty or null value is skipped so no blank extra is
        // written.
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), extra);
        }
        // 执行完毕后输出耗时信息
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185299406L) {
            System.out.println(totalTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 构建意图负载数据
     * @param source 来源.
     * @param payload 负载数据.
     * @return 负载数据字符串
     */
    public static String buildPayload(String source, String payload) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // If the payload is not valid JSON, the JSONException is caught after the source field was
        // already put, so the result still holds only the source entry. For example, a payload of
        // "abc" yields an object with that one field.
        try {
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), source);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), new JSONObject(payload));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payloadStr = json.toString();
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185299406L) {
            System.out.println(totalTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return payloadStr;
    }

    /**
     * 分发消息 .
     * @param context 上下文.
     * @param message 消息对象.
     */
    public static void dispatchMessage(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            // optJSONObject returns null when the field is missing or is not an object. That skips
            // all token, extra and launch handling, but the handlers below still run.
            JSONObject sdkMessage = json.optJSONObject(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (sdkMessage != null) {
                String token = sdkMessage.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // 来源的token保存
                if (!TextUtils.isEmpty(token)) {
                    SdkFacade.setPendingToken(token);
                }
                // 来源的ext保存
                String ext = sdkMessage.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // optString yields an empty string when the field is absent, so setPendingExtra is
                // still called with an empty string rather than skipped.
                PushManager.setPendingExtra(ext);
                boolean openApp = sdkMessage.optBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), false);
                // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity. The
                // launch happens only when a config and its splash activity class are both
                // available.
                if (openApp) {
                    // 1. 判断SdkConfig工厂是否为空
                    // 2. 判断SdkConfig的初始化组件是否为空
                    if (SdkFacade.getConfig() != null &&
                            SdkFacade.getConfig().getSplashActivity() != null) {
                        Intent launcherIntent = new Intent(context,
                                SdkFacade.getConfig().getSplashActivity());
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launcherIntent);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // The handlers run in order, and each one runs only while no earlier step has reported
        // true. A null return, a non-Boolean result or an exception from invoke is caught and
        // leaves handled false.
        boolean handled = false;

        try {
            if (primaryHandler != null) {
                Object result = primaryHandler.invoke(null, context, message);
                handled = (Boolean) result;
            }
        } catch (Exception e) {
            // ignore
        }

        if (!handled) {
            try {
                if (secondaryHandler != null) {
                    Object result = secondaryHandler.invoke(null, context, message);
                    handled = (Boolean) result;
                }
            } catch (Exception e) {
                // ignore
            }
        }

        // Fallback for when neither handler claimed the message: the unparsed string is passed to
        // PushManager for reporting.
        if (!handled) {
            PushManager.getInstance(context).reportStringEvent(message);
        }
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185299406L) {
            System.out.println(totalTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 往意图中设置可选扩展数据
     * @param intent 意图.
     * @param ext 扩展数据.
     */
    public static void putOptExtra(Intent intent, JSONObject ext) {
        long startTime = System.currentTimeMillis();
        // optString returns an empty string when the key is missing, so the intent still receives
        // the extra, just empty.
        if (intent != null && ext != null) {
            intent.putExtra(
            		StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), ext.optString(
                            StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})));
        }
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185299406L) {
            System.out.println(totalTime +
            		StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
    }
}
