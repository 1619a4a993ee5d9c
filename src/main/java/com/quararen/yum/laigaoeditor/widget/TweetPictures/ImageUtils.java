/*
 * Finds which entries of a path array are files on this device, so only those are uploaded and the
 * results can be written back by position.
 */
package com.quararen.yum.laigaoeditor.widget.TweetPictures;

import com.quararen.yum.laigaoeditor.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 封面图片上传前的整理：找出还在本机、需要先上传的图片。
 */
public class ImageUtils {

    /**
     * 上一次 getTheNotUrlImage 找到的本机图片在 paths 里的下标，顺序与它返回的数组一致，
     * 上传结果按这个顺序写回 paths。
     */
    public static List<Integer> pos = new ArrayList<>();

    /**
     * 返回 paths 里本机存在的图片文件（网址和服务器上的路径不算），下标记入 pos。
     * 有需要上传的图片时显示上传进度，由上传结果的处理者关闭。
     */
    public static String[] getTheNotUrlImage(BaseActivity activity, String[] paths, TweetPicturesPreviewer previewer) {
        // Cleared at the start, so pos only ever describes the latest call, and a second call
        // before the earlier results are written back replaces it.
        pos.clear();
        List<String> local = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            // Each entry must be non-null. For example, paths {an https address, "/sdcard/2.jpg"}
            // with the second file present give ["/sdcard/2.jpg"] and pos [1].
            if (!path.startsWith("http://") && !path.startsWith("https://") && new File(path).exists()) {
                local.add(path);
                pos.add(i);
            }
        }
        // Progress is not shown for an empty result, so a caller with nothing to upload has no
        // progress to close.
        if (!local.isEmpty()) {
            activity.showProgress("图片上传中…");
        }
        return local.toArray(new String[local.size()]);
    }
}
