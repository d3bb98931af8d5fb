/*
 * Defines a scene module that is started with an activity and a scene configuration, given a label
 * to show and a listener for callbacks, plus a fallback implementation. DefaultModule keeps none
 * of its arguments: each of its three methods reports the same fixed error message through
 * ErrorLogger and returns, so code that gets this fallback sees an error logged instead of a
 * running scene.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.SceneListener;
import unnamed.SdkInfo;
import unnamed.StringDecoder;
import unnamed.ErrorLogger;

@Keep
public interface IJuXiangWanSceneModule extends SdkInfo
{
    void startSdk(Activity activity, SceneConfig sceneConfig);

    void setShowModule(JuXiangWanLabel module);

    void setListener(SceneListener sdkListener);

    /**
     * Final fallback that implements every interface method as an error report; the remaining
     * SdkInfo behaviour comes from DefaultSdkInfo.
     */
    @Keep
    final class DefaultModule extends SdkInfo.DefaultSdkInfo implements IJuXiangWanSceneModule
    {
        /**
         * Decoded once when the class initialises and shared by all three methods, so every call
         * logs identical text.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig)
        {
            long currentTimeMillis = System.currentTimeMillis();
            ErrorLogger.logErrorAndSink(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306484L)
            {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel module)
        {
            long currentTimeMillis = System.currentTimeMillis();
            ErrorLogger.logErrorAndSink(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306484L)
            {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setListener(SceneListener sdkListener)
        {
            long currentTimeMillis = System.currentTimeMillis();
            ErrorLogger.logErrorAndSink(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185306484L)
            {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
