// Stand-in for com.dueeeke.videoplayer.player.VideoViewManager (DKPlayer, not served by the registry
// under this package): holds the config every VideoView uses.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    static VideoViewConfig config = VideoViewConfig.newBuilder().build();

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }
}
