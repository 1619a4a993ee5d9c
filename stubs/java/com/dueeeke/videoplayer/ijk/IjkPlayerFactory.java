// Stand-in for com.dueeeke.videoplayer.ijk.IjkPlayerFactory (DKPlayer, not served by the registry).
// No ijkplayer here: it makes an android.media.MediaPlayer like the other factories.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
