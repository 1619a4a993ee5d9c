// Stand-in for com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory (DKPlayer, not served by the
// registry). No ExoPlayer here: it makes an android.media.MediaPlayer like the other factories.
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
