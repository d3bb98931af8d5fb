/*
 * Base network client that binds its own cleanup to the lifecycle of the activity behind its
 * context. The constructor resolves that activity and, when it is a ComponentActivity, registers
 * itself as an observer; an ON_DESTROY event then calls destroy, which unregisters the observer
 * before the inherited teardown runs. Subclasses start requests with newContentRequest and attach
 * a response parser with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.BaseHttpClient;
import unnamed.ContentRequest2;
import unnamed.RequestBuilder2;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseHttpClient implements LifecycleEventObserver
{
    /**
     * Set only when the context resolves to a ComponentActivity, and reset to null by destroy.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context)
    {
        super(context);
        Activity activity = ActivityHelper.getActivity(context);
        // instanceof is false for null or any other Activity type, leaving mLifecycle null; such
        // instances are never destroyed automatically and need an explicit destroy call.
        if (activity instanceof ComponentActivity)
        {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Because the field is cleared after removal, a repeated destroy skips the lifecycle step
        // and only repeats super.destroy.
        if (mLifecycle != null)
        {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }

        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306487L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestBuilder2 newContentRequest()
    {
        long currentTimeMillis = System.currentTimeMillis();
        RequestBuilder2 builder = RequestBuilder2.create(mContext);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306487L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Every other lifecycle event is ignored.
        if (Lifecycle.Event.ON_DESTROY == event)
        {
            destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306487L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T> void parse(ContentRequest2<T> request, ResponseParser<T, JSONObject> parser)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Only attaches the parser; the request is not executed here.
        request.setParser(parser);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185306487L)
        {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
