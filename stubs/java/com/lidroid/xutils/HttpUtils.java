// Stand-in for com.lidroid.xutils.HttpUtils (xUtils 2, not served by the registry): downloads over
// OkHttp on a background thread and calls back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Writes url to the file target (its folders are made). onLoading comes at the start and then
     * at most every 200 ms; a non-2xx answer or an I/O error ends in onFailure.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        // Each call starts its own thread and returns nothing, so a download here can't be stopped
        // once begun, unlike xUtils 2, whose download returns an HttpHandler that can cancel it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(target);
                try {
                    Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful()) {
                            fail(new HttpException(response.code() + " " + response.message()), callBack);
                            return;
                        }
                        long total = response.body().contentLength();
                        File dir = file.getParentFile();
                        if (dir != null) dir.mkdirs();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        byte[] buf = new byte[8192];
                        long current = 0;
                        long last = System.currentTimeMillis();
                        loading(total, 0, callBack);
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            current += n;
                            if (System.currentTimeMillis() - last >= 200) {
                                last = System.currentTimeMillis();
                                loading(total, current, callBack);
                            }
                        }
                        out.close();
                    } finally {
                        response.close();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    fail(new HttpException(e), callBack);
                    return;
                }
                final ResponseInfo<File> info = new ResponseInfo<>(file);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(info);
                    }
                });
            }
        }).start();
    }

    private void loading(final long total, final long current, final RequestCallBack<File> callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private void fail(final HttpException e, final RequestCallBack<File> callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }
}
