/*
 * Finds a privacy entry matching a given category in a JSON array read from the app's assets, and
 * saves its formatted text to the store opened by MmkvOpener. The guard runs on the caller's
 * thread: it requires that the policy has not been shown yet and that the category is non-empty.
 * Reading, parsing and saving run later through TaskExecutor2, so the method returns before
 * anything is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void savePrivacyConfig(String categoryIn) {
    long traceTiming = System.currentTimeMillis();

        // All work is skipped once PrivacyPolicyManager reports the policy as shown, and for null
        // or empty categories, which TextUtils.isEmpty treats alike.
        if (PrivacyPolicyManager.getInstance().isPolicyShown()
                || TextUtils.isEmpty(categoryIn)) {
                    final long traceElapsed1 = System.currentTimeMillis() - traceTiming;
                    if (traceElapsed1 > 1716185299561L) {
                    System.out.println(traceElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            return;
        }
        TaskExecutor2.execute(() -> {
        long traceTiming2 = System.currentTimeMillis();
            String configJson = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // A null asset string saves nothing. A parse failure, or a null list hitting the
                // loop, is caught below and likewise leaves the store unchanged.
                if (configJson != null) {
                    List<PrivacyConfigBean> configBeanList = JSON.parseArray(configJson, PrivacyConfigBean.class);
                    // Null entries are skipped, and only the first entry whose categoryIn equals
                    // the argument is used; the break ignores any later duplicates.
                    for (PrivacyConfigBean privacyConfigBean : configBeanList) {
                        if (privacyConfigBean != null
                                && categoryIn.equals(privacyConfigBean.categoryIn)) {
                            // The entry's categoryOut and content are combined through a format
                            // string. A mismatch between that format and the two arguments throws,
                            // which the catch absorbs without saving anything.
                            String savePrivacyConfig = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyConfigBean.categoryOut, privacyConfigBean.content);
                            MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), savePrivacyConfig);
                            break;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            final long traceElapsed2 = System.currentTimeMillis() - traceTiming2;
            if (traceElapsed2 > 1716185299561L) {
            System.out.println(traceElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        final long traceElapsed1 = System.currentTimeMillis() - traceTiming;
        if (traceElapsed1 > 1716185299561L) {
        System.out.println(traceElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
