// Stand-in for com.dueeeke.videoplayer.player.VideoViewConfig (DKPlayer, not served by the registry
// under this package).
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {

    final PlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private PlayerFactory playerFactory = AndroidMediaPlayerFactory.create();

        /** The last factory set is the one used. */
        public Builder setPlayerFactory(PlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
