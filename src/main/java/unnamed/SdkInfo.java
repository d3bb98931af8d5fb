/*
 * Declares what an SDK integration exposes: an init step taking the Application and an AdConfig8,
 * a code name, a numeric code and an application context. DefaultSdkInfo builds on
 * NativeInitializer and supplies only the name and the code, leaving init and the context to that
 * base.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface SdkInfo {
    void init(Application application, AdConfig8 config);

    String codeName();

    int getCode();

    Context getApplicationContent();

    class DefaultSdkInfo extends NativeInitializer {

        @Override
        public String codeName() {
            long start = System.currentTimeMillis();
            String response = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306483L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return response;
        }

        @Override
        public int getCode() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306483L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return Integer.MAX_VALUE;
        }

    }
}
