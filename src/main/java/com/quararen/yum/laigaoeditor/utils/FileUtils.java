package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtils {

    /**
     * 文件是否存在，path 为完整路径
     */
    public static boolean checkFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The local file behind a picked video: a file:// uri gives its path, a content:// uri is
     * looked up in the media store. Returns null when the store has no path for it.
     */
    public static File getVideoFileByUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path == null ? null : new File(path);
    }

    /**
     * Returns the path of the video behind uri at once, or null when it can't be found. Its first
     * frame is read on a worker thread and sent to handler as msg.obj (a Bitmap, null when no frame
     * can be read). bitmap is the caller's current thumbnail; the new one only comes through the
     * handler.
     */
    public static String getViewBitmapAndPath(Activity activity, Bitmap bitmap, Uri uri, final Handler handler) {
        File file = getVideoFileByUri(activity, uri);
        if (file == null) {
            return null;
        }
        final String path = file.getAbsolutePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    frame = retriever.getFrameAtTime();
                    retriever.release();
                } catch (Exception ignored) {
                    // not a readable video: no thumbnail
                }
                Message msg = Message.obtain();
                msg.obj = frame;
                handler.sendMessage(msg);
            }
        }).start();
        return path;
    }

    /**
     * 用手机上已有的应用打开文件，suffix 为后缀名（如 "pdf"）
     */
    public static void openFileByOtherApp(Context context, String suffix, String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
        // A file:// uri handed to another app is refused from Android 7 on unless the VM policy
        // allows it; the app has no FileProvider.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        context.startActivity(intent);
    }
}
