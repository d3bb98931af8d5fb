/*
 * Decides whether a sign-in passes, using a sign-in record kept in the user store and the last
 * character of the device identifier. signInAndCount reads four stored values and parses one of
 * them as a JSON list of CodeBean entries. It takes the a and u values of the entry whose code
 * matches that character. When isSign is true, it first updates and commits the stored counters,
 * then hands a, u and both counters to isAllowCode. A missing value, a failed match or lookup, or
 * any exception gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignInManager {
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 根据本地保存的签到信息和机器码判断签到结果，isSign 为 true 时同时刷新签到计数
     */
    public static boolean signInAndCount(boolean isSign) {
        SharedPrefs macCfg = SharedPrefs.getUserStore(AppHelper.getApplication());
        // Both counters default to -1 so that a missing key can be told apart from a stored 0; the
        // check below treats -1 as no record.
        int contiSign = macCfg.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int continTime = macCfg.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        // 签到时间
        String signDate = macCfg.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // This text is the JSON array that is parsed into CodeBean entries inside the try block.
        String macSignCode = macCfg.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + contiSign + StringDecoder.decode(new byte[]{}, new byte[]{}) + continTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + signDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        string = StringDecoder.decode(new byte[]{}, new byte[]{}) + macSignCode;
        // 签到信息还不存在，直接返回false
        if (TextUtils.isEmpty(signDate) || contiSign == -1 || continTime == -1 || TextUtils.isEmpty(macSignCode)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        try {
            // 取出签到秘钥
            List<CodeBean> list = JSON.parseArray(macSignCode, CodeBean.class);
            // Guards against the parse giving no list at all, so that the loop below never runs on
            // null.
            if (list == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // 机器特征码秘钥
            String code = DeviceInfoBuilder.getDeviceIdentifier(AppHelper.getApplication());
            if (TextUtils.isEmpty(code)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // Keeps only the last character of the identifier. For example, an identifier ending
            // in "7" becomes "7", which is compared with each CodeBean.code, and the first match
            // wins because of the break.
            code = code.substring(code.length() - 1);
            Integer a = null;
            Integer u = null;

            for (CodeBean codeBean : list) {
                if (code.equals(codeBean.code)) {
                    a = codeBean.a;
                    u = codeBean.u;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    string = StringDecoder.decode(new byte[]{}, new byte[]{}) + codeBean.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + a + StringDecoder.decode(new byte[]{}, new byte[]{}) + u;
                    break;
                }
            }

            // No entry matched, or the matching entry lacks a or u, so no rule applies.
            if (a == null || u == null) {
                return false;
            }
            String curDate = DateUtils2.formatDate(new Date());
            String firstDate = signDate;

            // Day count between today and the stored sign date; the code treats -1 as a failed
            // calculation.
            int contiuTime = DateUtils2.differenceInDays(curDate, firstDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            string = StringDecoder.decode(new byte[]{}, new byte[]{}) + curDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + contiuTime;
            if (contiuTime == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            if (isSign) {
                // 点击签到刷新数据
                if (contiSign == ++contiuTime) {
                    continTime++;
                } else {
                    // 天数变化，重新记录并从1开始计数
                    macCfg.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), contiuTime);
                    contiSign = contiuTime;
                    continTime = 1;
                }
                // The repeat counter is written in both branches, and commit2 saves it together
                // with any day count stored above. Nothing is written when isSign is false.
                macCfg.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), continTime);
                macCfg.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                string = StringDecoder.decode(new byte[]{}, new byte[]{}) + continTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + contiSign;
            }

            // Gets the counters just updated when isSign is true, or the stored values unchanged
            // otherwise.
            boolean allow = isAllowCode(a, u, contiSign, continTime);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            string = StringDecoder.decode(new byte[]{}, new byte[]{}) + allow;
            return allow;
        } catch (Exception e) {
            // Failures while parsing or calculating dates are printed and reported as a failed
            // sign-in.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * a sets the condition on contiSign: 0 means greater than 1, 1 means exactly 1, 2 means any
     * value. u sets the same condition on continTime. For example, a=1, u=0 with contiSign 1 and
     * continTime 3 gives true. Pairs outside 0 to 2 reach the final false.
     */
    public static boolean isAllowCode(int a, int u, int contiSign, int continTime) {
        if (a == 0 && u == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return contiSign > 1 && continTime > 1;
        } else if (a == 0 && u == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return contiSign > 1 && continTime == 1;
        } else if (a == 0 && u == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return contiSign > 1;
        } else if (a == 1 && u == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return contiSign == 1 && continTime > 1;
        } else if (a == 1 && u == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return contiSign == 1 && continTime == 1;
        } else if (a == 1 && u == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return contiSign == 1;
        } else if (a == 2 && u == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return continTime > 1;
        } else if (a == 2 && u == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return continTime == 1;
        } else if (a == 2 && u == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }
}
