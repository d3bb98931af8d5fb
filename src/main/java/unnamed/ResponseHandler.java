/*
 * Handles a successful config response: onResponse casts the payload to a JSONObject,
 * handleResponse parses it into a ConfigResponse, reports the user state, then asynchronously
 * loads a remote value. When that value arrives, applyToken marks the response and either hands it
 * to the splash config's CallbackHub, whose answer reaches SettingsManager.handleSessionOf on the
 * main thread through ResultCallback and ResultTask, or calls SettingsManager.accessHandleSession
 * directly with null.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements Response2.SuccessListener {
    public final SettingsManager settingsManager;

    public ResponseHandler(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    private void applyToken(ConfigResponse configResponse, String token) {
        long __start = System.currentTimeMillis();
        try {
            // hasToken is only ever set to true here; an empty or null value leaves whatever the
            // parser set.
            if (!TextUtils.isEmpty(token)) {
                configResponse.hasToken = true;
            }
            Object hub = SdkFacade.getConfig().getSplashConfig();
            // Only a CallbackHub gives the asynchronous answer; any other object, including null,
            // takes the direct path.
            if (hub instanceof CallbackHub) {
                ((CallbackHub) hub).request(
                        configResponse,
                        new ResultCallback(this, configResponse)
                );
            } else {
                SettingsManager.accessHandleSession(this.settingsManager, configResponse, null);
            }
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299450L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void handleResponse(JSONObject response) {
        long __start = System.currentTimeMillis();
        try {
            AppLog.debugSplit(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response
            );
            ConfigResponse configResponse = ConfigParser.parseConfig(response);
            // Forced to 200 regardless of the parsed content, since this path runs only for a
            // successful response.
            configResponse.statusCode = 200;
            String token = configResponse.token;
            boolean hasToken = configResponse.hasToken;
            // token and hasToken are read before the remote load, so the report sees the parser's
            // values, not any later change made by applyToken.
            SettingsManager.reportUserStateOf(
                    this.settingsManager,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    token,
                    hasToken,
                    configResponse.ttl,
                    configResponse.valid
            );
            RemoteConfigManager.getInstance().load(
                    SdkFacade.getApplication().getApplicationContext(),
                    new RemoteCallback() {
                        @Override
                        public void getRemoteConfig(String value) {
                            applyToken(configResponse, value);
                        }
                    }
            );
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299450L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        long __start = System.currentTimeMillis();
        try {
            // A payload that is not a JSONObject raises ClassCastException here.
            handleResponse((JSONObject) response);
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299450L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
