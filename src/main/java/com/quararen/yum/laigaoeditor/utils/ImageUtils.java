package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 拍照/相册选图、裁剪和图片上传。
 * 请求码：0 = 裁剪完成（图片在 protraitPath），1 = 拍照完成（图片在 origUri），2 = 相册选图（data.getData()）。
 */
public class ImageUtils {

    /** 拍照图片的保存位置，拍照返回后交给 startActionCrop */
    public static Uri origUri;
    /** 裁剪结果的文件路径，调用方上传后清空 */
    public static String protraitPath;

    /**
     * Asks whether to take a photo (result under request code 1, the photo at origUri) or pick one
     * from the gallery (request code 2).
     */
    public static void OpenCamara(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            origUri = Uri.fromFile(newImageFile("camera_"));
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
                            allowFileUri();
                            activity.startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, 2);
                        }
                    }
                })
                .show();
    }

    /**
     * Crops the image at data with the system crop screen. The result comes back under request
     * code 0 with the cropped image at protraitPath.
     */
    public static void startActionCrop(Activity activity, Uri data) {
        File out = newImageFile("crop_");
        protraitPath = out.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        allowFileUri();
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Uploads the local images one after the other and sends handler a message whose obj is the
     * List&lt;String&gt; of returned urls, in the order of paths. A failed upload sends nothing and
     * shows a toast.
     */
    public static void UploadImagesForResult(String[] paths, final Handler handler) {
        Observable.fromArray(paths)
                .concatMap(new Function<String, ObservableSource<UploadFileBean>>() {
                    @Override
                    public ObservableSource<UploadFileBean> apply(String path) throws Exception {
                        File file = new File(path);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        return Network.getmFileApi().NewImgUpload(
                                MultipartBody.Part.createFormData("file", file.getName(), body));
                    }
                })
                .map(new Function<UploadFileBean, String>() {
                    @Override
                    public String apply(UploadFileBean bean) throws Exception {
                        return bean.getData().getUrl();
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> urls) throws Exception {
                        Message msg = Message.obtain();
                        msg.obj = urls;
                        handler.sendMessage(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseApplication.showToast("图片上传失败");
                    }
                });
    }

    private static File newImageFile(String prefix) {
        File dir = new File(Const.DEFAULT_SAVE_IMAGE_PATH);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The camera and crop screens get file:// uris, which Android 7+ refuses to hand out unless
     * the VM policy allows it; the app has no FileProvider.
     */
    private static void allowFileUri() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
