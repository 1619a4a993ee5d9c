// Stand-in for com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory (DKPlayer, not served by the
// registry under this package).
package com.dueeeke.videoplayer.player;

public class AndroidMediaPlayerFactory extends PlayerFactory {

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
