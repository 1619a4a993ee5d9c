/*
 * Shows one row per attachment path in _data, turning each path into a full URL and choosing the
 * row's look from the lowercased text after the last dot. Images load inline and open a viewer on
 * tap, and mp4 links open in a browser. Other types get an icon and a label saying whether the
 * file already sits under Const.DEFAULT_SAVE_FILE_PATH. Tapping the row either opens that saved
 * file with another app or starts an HttpUtils download to the same path. The existence check and
 * the download target are built from the same file name and must stay in step.
 */
package com.quararen.yum.laigaoeditor.module.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.ListBaseAdapter;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.utils.BroswerUtils;
import com.quararen.yum.laigaoeditor.utils.FileUtils;
import com.quararen.yum.laigaoeditor.utils.MNImageUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.ViewUtils;

import java.io.File;

public class FileAdapter extends ListBaseAdapter {
    private static final String TAG = FileAdapter.class.getSimpleName();
    Context context;

    public FileAdapter(Context context) {
        this.context = context;
    }

    private void showDialog(ViewGroup parent) {
    }

    private void hideDialog(ViewGroup parent) {
    }

    @Override
    public View getRealView(final int position, View convertView, final ViewGroup parent) {
        // _data must hold Strings here. StringUtils.fullUrl turns each one into the URL that is
        // shown, loaded and downloaded.
        final String eachFileStr = StringUtils.fullUrl((String) this._data.get(position));
        View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_file, null);
        LinearLayout line_parent = view.findViewById(R.id.ll_parent);
        ImageView iv_icon = view.findViewById(R.id.iv_icon_type);
        final TextView tv_isDownload = view.findViewById(R.id.tv_isDownload);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_video = view.findViewById(R.id.tv_video);
        // The suffix is everything after the last dot, lowercased, so a URL ending in Report.PDF
        // gives "pdf". With no dot, lastIndexOf returns -1, the whole URL becomes the suffix, and
        // no branch below matches.
        String file_suffix = eachFileStr.substring(eachFileStr.lastIndexOf(".") + 1).toLowerCase();
        // The file name is the text after the last slash, so any two URLs ending in the same name
        // map to one local path.
        String fileName = eachFileStr.substring(eachFileStr.lastIndexOf("/") + 1);
        String downLoadPath = Const.DEFAULT_SAVE_FILE_PATH + fileName;
        // isHas is computed once per row build and captured by the click listener, so a finished
        // download only changes the row's behaviour after the row is built again.
        final boolean isHas = FileUtils.checkFileExists(Const.DEFAULT_SAVE_FILE_PATH + fileName);
        // Saved files get a black "(tap to open)" label, and missing ones get a dark gray "(tap to
        // download)" label.
        if (isHas) {
            ViewUtils.setTextViewColor(context, tv_isDownload, R.color.black);
            tv_isDownload.setText("（点击打开）");
            notifyDataSetChanged();
        } else {
            ViewUtils.setTextViewColor(context, tv_isDownload, R.color.dark_gray);
            tv_isDownload.setText("（点击下载）");
        }
        // Document suffixes only choose an icon. A suffix with no matching branch keeps the
        // layout's default icon and still gets the row click handling below.
        if (file_suffix.equals("doc") || file_suffix.equals("docx")) {
            iv_icon.setBackgroundResource(R.mipmap.doc);
        } else if (file_suffix.equals("othe")) {
            iv_icon.setBackgroundResource(R.mipmap.othe);
        } else if (file_suffix.equals("pdf")) {
            iv_icon.setBackgroundResource(R.mipmap.pdf);
        } else if (file_suffix.equals("ppt") || file_suffix.equals("pptx")) {
            iv_icon.setBackgroundResource(R.mipmap.ppt);
        } else if (file_suffix.equals("xls") || file_suffix.equals("xlsx")) {
            iv_icon.setBackgroundResource(R.mipmap.xls);
        } else if (file_suffix.equals("txt")) {
            iv_icon.setBackgroundResource(R.mipmap.txt);
        } else if (file_suffix.equals("jpg") || file_suffix.equals("png") || file_suffix.equals("jpeg")) {
            Glide.with(parent.getContext()).load(eachFileStr).into(iv_pic);
            iv_pic.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.GONE);
            tv_isDownload.setVisibility(View.GONE);
            tv_video.setVisibility(View.GONE);
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent's context is cast to Activity, and the viewer opens at index 0
                    // from this preview.
                    MNImageUtils.showImageUrl((Activity) parent.getContext(), eachFileStr, 0, iv_pic);
                }
            });
        } else if (file_suffix.equals("mp4")) {
            iv_pic.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            tv_isDownload.setVisibility(View.GONE);
            tv_video.setVisibility(View.VISIBLE);
            tv_video.setText(eachFileStr);
            tv_video.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    BroswerUtils.openBrowser(parent.getContext(), eachFileStr);
                }
            });
        }
        // The row click chooses between opening and downloading from the isHas value captured when
        // the row was built.
        line_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //isHas:是否已有此文件
                if (isHas) {
                    // Any exception thrown while opening is caught and only logged, so the tap
                    // then shows nothing to the user.
                    try {
                        //已下载好的文件，直接用手机上已有的应用打开
                        FileUtils.openFileByOtherApp(parent.getContext(), file_suffix, downLoadPath);
                    } catch (Exception e) {
                        Log.i(TAG, "e=" + e.getMessage());
                        String message = e.getMessage();
                    }
                } else {
                    UnExistFile();
                }
            }

            // Each call creates a new HttpUtils and downloads the full URL into downLoadPath, so
            // every tap on a missing file starts its own download.
            private void UnExistFile() {
                HttpUtils httpUtils = new HttpUtils();
                Log.i(TAG, "eachFileStr=" + eachFileStr);
                httpUtils.download(eachFileStr, downLoadPath, new RequestCallBack<File>() {
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // Each progress callback asks the adapter to redraw, which rebuilds the
                        // rows and re-runs the existence check.
                        notifyDataSetChanged();
                        showDialog(parent);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // On success only a toast is shown. The label switches to "open" when the
                        // row is next rebuilt.
                        Toast.makeText(context, "下载完成,点击打开附件", Toast.LENGTH_SHORT).show();
                        hideDialog(parent);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // On failure the message is logged and a toast is shown, and nothing is
                        // retried.
                        Toast.makeText(context, "下载失败!", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "下载失败=" + msg);
                        hideDialog(parent);
                    }
                });
            }
        });
        return view;
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
