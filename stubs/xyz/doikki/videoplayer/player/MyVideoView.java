// Stand-in for the app's customised DKPlayer video view (xyz.doikki.videoplayer.player.MyVideoView, not in the served
// dkplayer-java): DKPlayer's BaseVideoView plus a render-start listener; it plays the url it is given, so the
// origin (uncached) url the app also hands it changes nothing.
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    private OnInfoListener onInfoListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOriginUrl(String originUrl) {
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }
}
