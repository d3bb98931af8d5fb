/*
 * Forwards both BannerCallback methods to the delegate given at construction, which is also passed
 * to the AdViewWrapper superclass. Each forwarded call is timed, and the elapsed milliseconds are
 * printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class DisplayWrapper extends AdViewWrapper implements BannerCallback {
    /**
     * Same object that is passed to super. Both methods call it directly, so a null delegate makes
     * them throw NullPointerException.
     */
    public final BannerCallback delegate2;

    public DisplayWrapper(BannerCallback delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public void setCurrentIndex(int i){long start=System.currentTimeMillis();
        
        delegate2.setCurrentIndex(i);long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185298685L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public TextView getProgressView(){long start=System.currentTimeMillis();TextView result = delegate2.getProgressView();long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185298682L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }
}
