/*
 * Downloads a file from a URL on a background thread and saves it on external storage as
 * <name>.doc. It reports missing storage, an existing file or a finished download as toasts, which
 * the thread posts to a Handler. getDownloadManager hands out one lazily created shared instance
 * and clears its stop flag. downloadFile copies the URL, name and context onto a fresh instance
 * and runs that instance's runnable on a new thread. The runnable writes into <name>.tmp and
 * renames it to <name>.doc only once the stream ends.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadManager {
    private static final int DOWN_OVER = 2;
    private static final int DOWN_NOSDCARD = 0;
    private static final int DOWN_EXISTS = 3;
    private static final int DOWN_UPDATE = 1;
    /**
     * Lazily created shared instance; the downloads themselves run on separate instances made in
     * downloadFile.
     */
    private static DownloadManager downloadManager;
    private Context mContext;
    private Thread downLoadThread;
    private String docUrl = "";
    /**
     * Base name without extension: for example, "report" becomes report.doc and report.tmp inside
     * savePath.
     */
    private String oldfilename = "";
    private String savePath = "";
    private String docFilePath = "";
    private String tmpFilePath = "";
    /**
     * Checked after each chunk of up to 1024 bytes is written; once it is true, the loop exits and
     * the .tmp file keeps its partial content without being renamed.
     */
    private boolean interceptFlag;
    /**
     * A no-arg Handler binds to the looper of the thread that builds the manager. downloadFile
     * builds one for each download, so it must run on the main thread for the toasts to show.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_NOSDCARD:
                    Toast.makeText(mContext,
                            "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_LONG)
                            .show();
                    break;
                case DOWN_OVER:
                    Toast.makeText(mContext,
                            "下载完成：" + docFilePath, Toast.LENGTH_LONG)
                            .show();
                    break;
                case DOWN_EXISTS:
                    Toast.makeText(mContext,
                            "文件已下载：" + docFilePath, Toast.LENGTH_LONG)
                            .show();
                    break;
                default:
                    break;
            }
        }
    };
    private Runnable mdownFileRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                String mfilename = oldfilename + ".doc";
                String mtmpname = oldfilename + ".tmp";
                // 判断SD卡能否读写
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 获得下载目录
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/longsunyum/downloads/";
                    // mkdirs also creates any missing parent folders of the downloads directory.
                    File SavePath = new File(savePath);
                    if (!SavePath.exists()) {
                        SavePath.mkdirs();
                    }
                    // docFilePath is set only when storage is mounted; otherwise it keeps its
                    // initial value, which the check below turns into DOWN_NOSDCARD.
                    docFilePath = savePath + mfilename;// 全路径：包括路径和文件名
                    tmpFilePath = savePath + mtmpname;
                }

                // 没有挂载SD卡，无法下载
                if (docFilePath == null || docFilePath == ""
                        || docFilePath.equals("")) {
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                    return;
                }

                File docFile = new File(docFilePath);
                // 是否已下载该文件
                if (docFile.exists()) {
                    // The .doc file appears only after the rename at the end of a download, so its
                    // presence means an earlier run finished; the toast reports this and nothing
                    // is fetched.
                    mHandler.sendEmptyMessage(DOWN_EXISTS);
                    return;
                }

                File tmpLoadFile = new File(tmpFilePath);

                // The .tmp file is opened, and truncated if present, before connecting, so a
                // partial file left by a stopped run is overwritten.
                FileOutputStream fos = new FileOutputStream(tmpLoadFile);

                URL url = new URL(docUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                byte[] buf = new byte[1024];
                int numread = 0;
                do {
                    // read returns -1 at the end of the stream; a result of 0 is also treated as
                    // the end here.
                    numread = is.read(buf);
                    if (numread <= 0) {
                        // 下载完成，临时文件改名为目标文件
                        if (tmpLoadFile.renameTo(docFile)) {
                            // DOWN_OVER is sent only when the rename succeeds; a failed rename
                            // leaves the .tmp file and shows no toast.
                            mHandler.sendEmptyMessage(DOWN_OVER);
                        }
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!interceptFlag); // interceptFlag 为真时停止下载
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                // Errors are only printed and no message reaches the Handler, so the user sees no
                // toast.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    public static DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        // Clears interceptFlag on the shared instance on each call; threads started by
        // downloadFile read the flag of their own instances instead.
        downloadManager.interceptFlag = false;
        return downloadManager;
    }

    /**
     * Each call starts a new thread on a manager of its own, so a second call cannot overwrite
     * the URL, name and paths that the first thread reads.
     */
    public void downloadFile(Context mContext, String filePath, String oldFileName) {
        DownloadManager download = new DownloadManager();
        download.mContext = mContext;
        download.docUrl = filePath;
        download.oldfilename = oldFileName;
        // The thread handle is stored on the instance downloadFile was called on, not on the new
        // one, and each later call replaces it.
        downLoadThread = new Thread(download.mdownFileRunnable);
        downLoadThread.start();
    }
}
