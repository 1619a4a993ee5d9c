// Stand-in for com.dueeeke.videoplayer (DKPlayer, not served by the registry under this package):
// the type VideoViewConfig.Builder.setPlayerFactory takes. Every factory here makes an
// android.media.MediaPlayer.
package com.dueeeke.videoplayer.player;

import android.media.MediaPlayer;

public abstract class PlayerFactory {

    public MediaPlayer createPlayer() {
        return new MediaPlayer();
    }
}
