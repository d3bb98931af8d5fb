package unnamed;

import android.widget.TextView;

public class DisplayWrapper extends AdViewWrapper implements BannerCallback {
    public final BannerCallback delegate2;

    public DisplayWrapper(BannerCallback delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public void setLevel(int i){long start=System.currentTimeMillis();
        
        delegate2.setLevel(i);long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185298685L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public TextView getView(){long start=System.currentTimeMillis();TextView result = delegate2.getView();long elapsed=System.currentTimeMillis() - start;if(elapsed > 1716185298682L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }
}
