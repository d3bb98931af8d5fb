/*
 * Returns the user's current city by fetching UserInfo from the UserService registered in
 * ServiceRegistry. Every other member reports a fixed result: -1 for priority and minimum version,
 * and an immediate failure for a consent request whose callback is non-null. setApplication only
 * forwards to ApplicationHolder, so the held application lives in the base class. The class keeps
 * no state of its own; each call reads the registry or returns a constant, so calls can come in
 * any order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

// Every method times itself and prints the elapsed time only past a fixed threshold.
public class CityAwareAdModule extends ApplicationHolder implements CityProvider {
    @Override
    public String getCurrentCity() {

        long startTime = System.currentTimeMillis();
        // The service is looked up again on every call rather than cached, so the registry's
        // current registration is used each time.
        UserService userService = ServiceRegistry.get(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        // A missing UserInfo makes the method return null, so callers must read null as no known
        // city.
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299511L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return currentCity;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299511L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public int getPriority(Context context) {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299511L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // -0x1 is -1, returned whatever context is passed, including null.
        return -0x1;
    }

    @Override
    public int getMinVersion(Context context) {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299511L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return -0x1;
    }

    @Override
    public void setApplication(Application application) {

        long startTime = System.currentTimeMillis();
        // Delegates to ApplicationHolder, which keeps the application; this override only adds
        // timing around the call.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299511L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void requestConsent(Context context, ResultCallback3<Boolean> callback) {

        long startTime = System.currentTimeMillis();
        // A null callback is skipped silently; otherwise onFailure is called synchronously before
        // this method returns, so consent is never granted through this class.
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299511L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
}
