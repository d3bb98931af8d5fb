/*
 * Declares how the scene layer obtains a Xiaoman entrance for a place ID and a Xiaoman fragment
 * for an activity and scene, with a fallback implementation. DefaultModule logs a fixed error on
 * each call and then hands back a new placeholder object rather than null, so callers can use the
 * result without a null check.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.ErrorLogger;
import unnamed.SdkInfo;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends SdkInfo
{

    /**
     * 加载小满入口
     *
     * @return 入口
     */
    XiaomanEntrance loadEntrance(String placeId);

    /**
     * 加载小满页面
     *
     * @return 小满 fragment
     */
    XiaomanFragment loadFragment(Activity activity, String sceneId, String sceneContext, String playId);

    @Keep
    final class DefaultModule extends SdkInfo.DefaultSdkInfo implements IXiaomanSceneModule
    {
        /**
         * Decoded once at class initialisation and reused by both load methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String placeId)
        {
            long currentTimeMillis = System.currentTimeMillis();
            ErrorLogger.logErrorAndSink(ERROR_MSG);
            // A fresh FunctionXiaomanEntrance is made per call; placeId is not read.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306486L)
            {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String sceneContext, String playId)
        {
            long currentTimeMillis = System.currentTimeMillis();
            ErrorLogger.logErrorAndSink(ERROR_MSG);
            // All four arguments are ignored; the result is a new SimpleXiaomanFragment each time.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306486L)
            {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
