/*
 * Launches video selection from the gallery or recording with the system camera through
 * startActivityForResult, then turns the returned intent into a file path and shows a preview
 * frame in an ImageView. The request-code constants tie each launcher to a branch of
 * TakeVideoResult, so callers must pass their onActivityResult arguments to it unchanged.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class VideoTakeUtils {

    private static final String TAG = "VideoTakeUtils";
    //视频最大时长(单位：毫秒)
    public static final int RECORD_TIME_MAX = 45 * 1000;

    /** 拍摄录制总时长(单位：秒)*/
    public static final int DURATION = 30;

    /**
     * Used by takeBdspView and accepted by the first branch of TakeVideoResult together with
     * REQUEST_VIDEO_FILE.
     */
    public static final int REQUEST_CODE_VIDEO_CAPTURE0 = 0x03;

    /**
     * Used by takeViewLzSpView.
     */
    public static final int REQUEST_CODE_VIDEO_CAPTURE1 = 0x04;
    /**
     * 本地视频
     */
    public static final int REQUEST_VIDEO_FILE = 1001;

    /**
     * Matched by the second branch of TakeVideoResult, which expects a result carrying a
     * "videoPath" string extra.
     */
    public static final int REQUEST_VIDEO_CAMARA = 1002;

    /**
     * Returns the chosen video's path, or an empty string when the request code matches neither
     * branch or the video is too long.
     */
    public static  String TakeVideoResult(Activity activity, int requestCode, int resultCode, Intent data, ImageView imageView) {
        String reString="";
        if ((requestCode == REQUEST_VIDEO_FILE || requestCode == REQUEST_CODE_VIDEO_CAPTURE0) && data != null && resultCode == Activity.RESULT_OK){
            Uri uri = data.getData();
            // Resolves the content Uri from the picker to a local File, because
            // MediaMetadataRetriever is given a file path.
            File file = FileUtils.getVideoFileByUri(activity,uri);
            //获取时长
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(file.getAbsolutePath());
            Bitmap videoFrameAtTime = media.getFrameAtTime();
            // Duration metadata comes back as a string of milliseconds, for example "30000" for a
            // 30-second clip.
            int time = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Boundary is inclusive: 45000 ms is accepted, 45001 ms shows the toast and leaves the
            // result empty.
            if (time <= RECORD_TIME_MAX){
                reString=file.toString();
                imageView.setImageBitmap(videoFrameAtTime);
            }else {
                Toast.makeText(activity, "视频时长超过45秒请重新选择", Toast.LENGTH_SHORT).show();
            }
        }
        // Unlike the first branch, no length limit is applied, and the path is taken straight from
        // the extra.
        if (requestCode == REQUEST_VIDEO_CAMARA && data != null ){
            String resultVideoPath = data.getStringExtra("videoPath");
            reString=resultVideoPath;
            File file = new File(resultVideoPath);
            //获取首帧
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(file.getAbsolutePath());
            Bitmap videoFrameAtTime = media.getFrameAtTime();
            imageView.setImageBitmap(videoFrameAtTime);

        }
        return  reString;
    }

    public static void takeBdspView(Activity activity ) {
        // ACTION_PICK on the external video collection lets the user choose an existing video.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult( intent,REQUEST_CODE_VIDEO_CAPTURE0);
    }


    /**
     * 系统相机录制 video
     *
     */
    public static void takeViewLzSpView(Activity activity ) {
        // 启动系统相机,采集视频
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.8);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, DURATION);
        activity.startActivityForResult( intent,REQUEST_CODE_VIDEO_CAPTURE1);
    }




}
