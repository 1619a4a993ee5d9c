/*
 * Measures how many bytes a directory tree uses and turns a byte count into a short readable
 * string with two decimals, using 1024-based units.
 */
package com.quararen.yum.laigaoeditor.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * Total size in bytes of the files under dir, sub directories included. A missing directory
     * counts 0.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory can't be read, so such a directory adds 0.
        if (files != null) {
            for (File file : files) {
                // Recurses into sub directories; a 100-byte file plus a sub directory holding 50
                // bytes gives 150.
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * 转换文件大小，例如 1536 -> "1.50KB"
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The thresholds are 1024, 1024² and 1024³, so 5242880 bytes becomes 5.00MB. There is no
        // larger unit, so 2 TB shows as 2048.00GB.
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }
}
