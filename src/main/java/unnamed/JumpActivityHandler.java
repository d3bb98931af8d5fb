/*
 * Handles one kind of action in the handler chain. It parses action_value as JSON and compares one
 * string field against an expected action name. When they match, it launches the splash activity
 * named by the SDK config in a new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JumpActivityHandler extends AdHandlerChain {
    @Override
    public boolean canHandle(Context context_component, String action_value) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(action_value);
            String action = json.
                    optString(StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent intent = null;
                if (SdkFacade.getConfig() != null) {
                    Class<?> cls = SdkFacade.getConfig().getSplashActivity();
                if(cls != null){
                    intent = new Intent(context_component, SdkFacade.getConfig().getSplashActivity());
                }
                }
                if (intent != null) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the given Context may not be an
                    // Activity. Android rejects starting an activity from a non-Activity context
                    // without this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context_component.startActivity(intent);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299408L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299408L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185299408L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
