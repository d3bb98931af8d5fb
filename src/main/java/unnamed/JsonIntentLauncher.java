/*
 * Acts as one handler in an AdHandlerChain. Given a JSON string, it checks that the message
 * carries the expected tag and a nested data object, copies fields from that object into Intent
 * extras and starts YGSdkWebActivity. The result tells the chain whether this handler took the
 * message: true only after startActivity returns, and false on a tag mismatch, a missing data
 * object or any exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

// 解析 JSON 数据并跳转到网页 Activity
public class JsonIntentLauncher extends AdHandlerChain {
    /**
     * Parses and launches in one call, so a true result means the activity start was already
     * issued. With malformed JSON, such as an unclosed brace, the JSONObject constructor throws,
     * the catch prints the trace and the method returns false.
     */
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long s = System.currentTimeMillis();
        // The labeled block lets every rejection path jump with break parse to the shared false
        // exit below. The success path falls through to its own return true.
        parse: {
            try {
                JSONObject json = new JSONObject(jsonStr);
                String tag = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // All three conditions must hold: a non-empty tag, a tag equal to the expected
                // constant and a non-null data object. If the data field is absent or is not an
                // object, optJSONObject returns null and the message is rejected here.
                if (TextUtils.isEmpty(tag) || !tag.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data == null) break parse;
                // The opt getters never throw on missing keys. optInt yields 0, and each
                // optBoolean call yields the default written beside it, so an absent boolean
                // becomes true or false for each extra rather than an error.
                int intValue = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // mainValue is read once and stored under three extras, here and below. It is also
                // passed to AdIntentHelper, so all of them carry the same string.
                String mainValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String extraValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String secondExtraValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtraValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);
                // The new-task flag is needed because context may not be an Activity. Starting an
                // activity from such a context without this flag makes startActivity throw, and
                // the catch would turn that into a false result.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                AdIntentHelper.putOptExtra(intent, data);
                AdIntentHelper.putIntentExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                break parse;
            }
            // The elapsed time is printed only when it exceeds a fixed millisecond threshold. The
            // same check is repeated on the false path.
            long e = System.currentTimeMillis();
            long useTime = e - s;
            if (useTime > 1716185299407L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long e = System.currentTimeMillis();
        long useTime = e - s;
        if (useTime > 1716185299407L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
