/*
 * Keeps one JSON object as a string in a PreferenceStore bound to the SDK's application. readJson
 * parses the stored string, and writeJson serializes an object back under a key built by the same
 * decode call.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {
    private final PreferenceStore store;

    public JsonConfigStore() {
        this.store = new PreferenceStore(SdkFacade.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    public JSONObject readJson() {
        JSONObject jsonObject;
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty covers both null and "", so a missing entry yields an empty object,
        // not null.
        if (TextUtils.isEmpty(string)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299575L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public void writeJson(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites the whole stored string; a null argument throws NullPointerException on
        // toString().
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299575L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
