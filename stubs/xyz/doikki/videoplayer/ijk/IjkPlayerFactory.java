// Stand-in for DKPlayer's ijkplayer factory (xyz.doikki.videoplayer.ijk.IjkPlayerFactory, the player-ijk module whose
// native ijkplayer a JVM cannot load): it makes Android MediaPlayer-backed players.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
