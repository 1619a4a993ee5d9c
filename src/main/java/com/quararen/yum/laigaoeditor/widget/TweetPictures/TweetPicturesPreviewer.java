/*
 * Keeps the chosen cover images in one list, mPaths, which the grid adapter, the pick dialog and
 * the delete badges all read and change on the UI thread. The adapter shows one cell per path and,
 * while fewer than nine are held, a trailing "+" cell. Tapping "+" opens the gallery chooser, and
 * tapping a badge removes that path. Both of these user actions end in onChanged, which refreshes
 * the grid and posts the event.
 */
package com.quararen.yum.laigaoeditor.widget.TweetPictures;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.evenbus.TweetPicturesImageSelectFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 稿件的封面图片：四列方格显示已选图片（网址或本机路径），最后一格是“+”。
 * 点“+”从手机相册多选图片追加（最多 9 张），点图片右上角的“×”删除；每次用户增删后
 * 发出 TweetPicturesImageSelectFinishEvent，页面收到后用 getPaths() 取全部图片。
 * set() 只是显示传入的图片，不发事件。
 */
public class TweetPicturesPreviewer extends RecyclerView {
    /**
     * The cap applies when the chooser appends and when deciding whether the "+" cell shows. set()
     * copies every path it is given without applying the cap.
     */
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 4;

    private final List<String> mPaths = new ArrayList<>();
    private final PicturesAdapter mAdapter = new PicturesAdapter();
    private boolean mEdit;

    public TweetPicturesPreviewer(Context context) {
        this(context, null);
    }

    public TweetPicturesPreviewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns, and each cell makes itself square, so the row height equals one column's
        // width.
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(mAdapter);
        // With nested scrolling off, the grid does not take scroll gestures as nested scrolls, so
        // an enclosing scroll container keeps scrolling over it.
        setNestedScrollingEnabled(false);
    }

    /** 是否在编辑已有稿件（图片来自服务器） */
    public void setEdit(boolean edit) {
        mEdit = edit;
    }

    /**
     * Replaces the current list rather than adding to it. A null array throws here.
     */
    public void set(String[] paths) {
        mPaths.clear();
        for (String path : paths) {
            mPaths.add(path);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new array, so changing it does not change mPaths.
     */
    public String[] getPaths() {
        return mPaths.toArray(new String[mPaths.size()]);
    }

    /**
     * Refreshes the whole grid first and then posts on the default EventBus, so a subscriber
     * calling getPaths() sees the updated list.
     */
    private void onChanged() {
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new TweetPicturesImageSelectFinishEvent());
    }

    /** 列出相册里的图片（新的在前）供多选，确定后追加到已选图片后面 */
    private void pickImages() {
        Context context = getContext();
        // If the read permission is missing and the context is an Activity, the permission is
        // requested and this tap shows no chooser. The chooser appears on a later tap once
        // permission is held. If the context is not an Activity, the query below still runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return;
        }
        final List<String> images = new ArrayList<>();
        // DATA is the only projected column, so it is column 0 below. DATE_ADDED DESC puts the
        // newest images first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor is treated like an empty gallery.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        if (images.isEmpty()) {
            BaseApplication.showToast("相册里没有图片");
            return;
        }
        // The dialog shows bare file names, so two images in different folders can look the same.
        // Index i still maps to images.get(i).
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(images.get(i)).getName();
        }
        // Starts all false and is shared with both listeners. The multi-choice listener records
        // each tick, and the OK listener reads the ticks.
        final boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(context)
                .setTitle("选择图片")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean added = false;
                        // Adds ticked images in list order until nine paths are held. For example,
                        // with 7 held and 4 ticked, only the first 2 ticked are added. A path
                        // already in mPaths is added again if ticked.
                        for (int i = 0; i < checked.length && mPaths.size() < MAX_COUNT; i++) {
                            if (checked[i]) {
                                mPaths.add(images.get(i));
                                added = true;
                            }
                        }
                        // The event is sent only when at least one path was added, so OK with
                        // nothing ticked changes nothing.
                        if (added) {
                            onChanged();
                        }
                    }
                })
                .show();
    }

    private class PicturesAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: 3 paths give 4 cells, with the last one the "+" cell. 9 paths give 9 cells
            // and no "+".
            return mPaths.size() < MAX_COUNT ? mPaths.size() + 1 : mPaths.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is one view type. The same Cell switches between image and "+" in
            // onBindViewHolder.
            return new Cell(parent.getContext());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Cell cell = (Cell) holder;
            // Positions below mPaths.size() are images. The only other position is the trailing
            // "+" cell.
            if (position < mPaths.size()) {
                cell.add.setVisibility(GONE);
                cell.delete.setVisibility(VISIBLE);
                Glide.with(cell.image).load(mPaths.get(position)).into(cell.image);
            } else {
                // Clears any pending or shown load so that a recycled image cell turned into "+"
                // does not keep the old picture.
                Glide.with(cell.image).clear(cell.image);
                cell.add.setVisibility(VISIBLE);
                cell.delete.setVisibility(GONE);
            }
        }
    }

    /** 一个方格：图片、删除角标、或者“+” */
    private class Cell extends ViewHolder implements OnClickListener {
        final ImageView image;
        final TextView delete;
        final TextView add;

        Cell(Context context) {
            // Passing the width spec as the height spec makes every cell square.
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            // 4 dp in pixels. It is used for the padding and, times five (20 dp), for the delete
            // badge's size.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            FrameLayout root = (FrameLayout) itemView;
            root.setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xfff0f0f0);
            // Children are added as image, "+", then delete, and later children draw on top, so
            // the badge sits over the picture's top end corner.
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(0xff999999);
            add.setGravity(Gravity.CENTER);
            root.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(0xffffffff);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            root.addView(delete, new FrameLayout.LayoutParams(pad * 5, pad * 5, Gravity.TOP | Gravity.END));
            // Only "+" and the badge listen for clicks, so tapping a picture does nothing.
            add.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is not bound to a current adapter position, such as
            // during a pending layout, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == NO_POSITION) {
                return;
            }
            // Only the badge can be the other clicked view, and it is visible only on image cells,
            // so position here always indexes mPaths.
            if (v == delete) {
                mPaths.remove(position);
                onChanged();
            } else {
                pickImages();
            }
        }
    }
}
