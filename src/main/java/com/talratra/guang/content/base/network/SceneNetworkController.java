/*
 * Builds the two scene-configuration requests, one for a Xiaoman scene and one for a JuXiangWan
 * scene, on top of the lifecycle-aware base client. Each request method fills a JSON body with the
 * caller's scene ID and one fixed pair, resolves the URL with getUrl, builds a ContentRequest2
 * through newContentRequest and attaches an anonymous parser with parse. That parser turns the
 * response JSON into a SceneConfig carrying five string fields from the response plus the caller's
 * scene ID. The requests are returned without being executed here, so the caller decides when to
 * send them; destroy and onStateChanged add nothing beyond the base behaviour.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContentRequest2;
import unnamed.ErrorUtils;
import unnamed.ErrorLogger;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController
{
    public SceneNetworkController(Context context)
    {
        super(context);
    }

    /**
     * The host comes from ErrorUtils.getDefaultText, not from any field of this controller.
     */
    @Override
    public String getHost()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String host = ErrorUtils.getDefaultText();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306495L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Decoded anew on every call rather than cached.
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306495L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Adds no cleanup of its own; removing the lifecycle observer happens in the base class.
     */
    @CallSuper
    @Override
    public void destroy()
    {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306495L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ON_DESTROY handling, and thus the automatic destroy, comes entirely from the base class.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event)
    {
        long currentTimeMillis = System.currentTimeMillis();
        super.onStateChanged(lifecycleOwner, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306495L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取小满场景配置
     *
     * @return 小满配置请求
     */
    public ContentRequest2<SceneConfig> getXiaomanConfig(String scene)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The body holds two entries: the caller's scene value and one constant pair.
        JSONObject params = new JSONObject();
        try
        {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), scene);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e)
        {
            ErrorLogger.logThrowable(e);
        }
        // The resolved URL is kept in a local so the parser below can include it in its debug
        // output; it also becomes the request tag.
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // setTimeout receives 1, in whatever unit RequestBuilder2 defines.
        ContentRequest2<SceneConfig> request = newContentRequest()
                .setJson(params)
                .setTag(url)
                .setTimeout(1)
                .build();
        // The anonymous parser captures url and scene, so every config it produces is tied to this
        // call's arguments.
        parse(request, new ResponseParser<SceneConfig, JSONObject>()
        {
            @Override
            public SceneConfig parse(JSONObject input)
            {
                long currentTimeMillis = System.currentTimeMillis();
                // parse only forwards to parseSceneConfig, which does the field mapping.
                SceneConfig config = parseSceneConfig(input);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185306495L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }

            public SceneConfig parseSceneConfig(JSONObject content)
            {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig result = new SceneConfig();
                // A null response still yields a non-null SceneConfig, but none of its fields is
                // assigned here, not even sceneId.
                if (content == null)
                {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185306495L)
                    {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
                // The check avoids building the string from content.toString when debug logging is
                // off.
                if (ErrorLogger.isEnabled())
                {
                    ErrorLogger.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + content.toString());
                }
                // optString returns an empty string for a missing key, so with a response of {}
                // all five fields become empty strings rather than null.
                result.adId = content.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.adInsertId = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result.placeId = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result.id = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result.platformName = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // sceneId is copied from the method argument, not read from the response; for
                // scene "a" and a response of {}, the result has sceneId "a" and five empty
                // fields.
                result.sceneId = scene;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185306495L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306495L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The caller must execute the returned request; this method only builds it and sets its
        // parser.
        return request;
    }

    /**
     * 聚享玩 场景配置
     *
     * @return 请求
     */
    public ContentRequest2<SceneConfig> getJuXiangWanConfig(String sceneId)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Same body layout as the Xiaoman request, the scene ID under one key plus one constant
        // pair, with the keys and URL path decoded separately here.
        JSONObject params = new JSONObject();
        try
        {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sceneId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e)
        {
            ErrorLogger.logThrowable(e);
        }
        // url is captured by the parser for its debug line and also serves as the request tag.
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ContentRequest2<SceneConfig> request = newContentRequest()
                .setJson(params)
                .setTag(url)
                .setTimeout(1)
                .build();
        // The parser mirrors the Xiaoman one, except for the extra error-level log below.
        parse(request, new ResponseParser<SceneConfig, JSONObject>()
        {
            @Override
            public SceneConfig parse(JSONObject input)
            {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig(input);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185306495L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return config;
            }

            public SceneConfig parseSceneConfig(JSONObject content)
            {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig result = new SceneConfig();
                // A null response returns an empty SceneConfig before any logging, with sceneId
                // left unassigned.
                if (content == null)
                {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185306495L)
                    {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
                if (ErrorLogger.isEnabled())
                {
                    ErrorLogger.logDebug(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + content.toString());
                }
                // Unlike the guarded debug line above, this android.util.Log call runs for every
                // non-null response, whatever ErrorLogger.isEnabled returns.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + content.toString());
                // Missing keys map to empty strings through optString.
                result.adId = content.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.adInsertId = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result.placeId = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result.id = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result.platformName = content.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The caller's sceneId is set after the response fields, so it never depends on
                // the response content.
                result.sceneId = sceneId;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185306495L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306495L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned built with its parser attached; sending it is left to the caller.
        return request;
    }
}
