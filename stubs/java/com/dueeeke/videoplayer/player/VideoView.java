// Stand-in for com.dueeeke.videoplayer.player.VideoView (DKPlayer, not served by the registry under
// this package): plays a URL with the configured factory's android.media.MediaPlayer on a SurfaceView.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.io.IOException;

public class VideoView extends FrameLayout {

    private SurfaceHolder surface;
    private String url;
    private MediaPlayer player;
    private boolean prepared;
    private boolean paused;
    private StandardVideoController controller;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Video frames are drawn on a SurfaceView here, whereas DKPlayer renders on a TextureView
        // by default.
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder;
                if (player != null) player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
                if (player != null) player.setDisplay(null);
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The controller lies over the picture; tapping it starts, pauses or resumes playback. */
    public void setVideoController(StandardVideoController videoController) {
        if (controller != null) removeView(controller);
        controller = videoController;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    start();
                } else if (paused) {
                    resume();
                } else {
                    pause();
                }
            }
        });
    }

    /** Prepares the URL and plays it once prepared; does nothing while a player exists. */
    public void start() {
        // A second call is ignored while a player exists, even when it is paused, whereas
        // DKPlayer's start resumes a paused video; here only resume does that.
        if (player != null) return;
        player = VideoViewManager.config.playerFactory.createPlayer();
        prepared = false;
        paused = false;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (!paused) mp.start();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A playback error releases the player, so the next tap on the controller starts
                // again from the URL; DKPlayer instead keeps its player and puts the view into its
                // error state.
                release();
                return true;
            }
        });
        if (surface != null) player.setDisplay(surface);
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (IOException e) {
            release();
            return;
        }
        if (controller != null) controller.setPlayState(true);
    }

    public void pause() {
        if (player == null || paused) return;
        paused = true;
        if (prepared && player.isPlaying()) player.pause();
        if (controller != null) controller.setPlayState(false);
    }

    public void resume() {
        if (player == null || !paused) return;
        paused = false;
        if (prepared) player.start();
        if (controller != null) controller.setPlayState(true);
    }

    public void release() {
        if (player == null) return;
        player.release();
        player = null;
        if (controller != null) controller.setPlayState(false);
    }

    /** There is no full-screen mode, so the back key is never used up here. */
    public boolean onBackPressed() {
        return false;
    }
}
