/*
 * Supplies the concrete views of one ad layout to BannerBase: getLayoutId names the layout
 * resource, and every other getter that is not a constant looks its child up by id in the
 * inherited rootView. Those getters only give views after the superclass has set rootView, and
 * each returns null when the layout lacks that id, as findViewById does. The elapsed-time wrapper
 * around each body only prints when the measured duration exceeds the fixed threshold, so it never
 * changes a return value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BannerBase {

    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Always returns null, so this layout offers no badge view and callers of the base-class hook
     * must accept null.
     */
    @Override
    public ImageView getBadgeView() {
        long d = System.currentTimeMillis();
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Fixed image style value 1 for this layout; it does not read rootView, so it is valid before
     * the view is set up.
     */
    @Override
    public int getImageStyle() {
        long d = System.currentTimeMillis();
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long d = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not an ImageView; the
        // same holds for the other getters that cast.
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long d = System.currentTimeMillis();
        // Uses the same btn id as getActionButton, so the click target and the action button are
        // one view, typed once as View and once as TextView.
        View view = rootView.findViewById(R.id.btn);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getInfoView() {
        long d = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long d = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.little_icon);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long d = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getProgressView() {
        long d = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getTitleView() {
        long d = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getActionButton() {
        long d = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getAdView() {
        long d = System.currentTimeMillis();
        // Returns the close-button child of the layout rather than the whole ad root, so anything
        // using getAdView receives that single view.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long d = System.currentTimeMillis();
        // Layout whose children the other getters look up; changing it needs a layout that still
        // defines every id used in this class with a matching view type.
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long c = System.currentTimeMillis() - d;
        if(c > 1716185299538L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

}
