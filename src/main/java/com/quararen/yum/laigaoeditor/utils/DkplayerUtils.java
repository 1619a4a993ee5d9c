/*
 * Points a VideoView at a URL, attaches a new StandardVideoController that shows the given title
 * through its default components, and starts playback only when isAutoPaly is true.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public class DkplayerUtils {
    public static void setVideoStart(Context context, VideoView videoView, String url, String title,boolean isAutoPaly) {
        videoView.setUrl(url); //设置视频地址
       final StandardVideoController controller = new StandardVideoController(context);
        controller.addDefaultControlComponent(title, false);
        videoView.setVideoController(controller); //设置控制器
        if (isAutoPaly){
            videoView.start();
        }
    }
}
