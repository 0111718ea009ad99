/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively over both, then scaled to K, KB, MB or GB with one decimal. Clearing deletes files
 * depth-first but keeps every directory.
 */
package com.cq1080.newsapp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除 (内部缓存目录 + 外部缓存目录)
 */
public class DataCleanManagerUtils {

    /**
     * 缓存大小, 如 "0K", "12.5KB", "1.2MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 删除两个缓存目录里的内容 (目录本身保留, 其他代码还要往里写)
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or a missing permission, and such a folder adds
        // nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subdirectories are emptied but not deleted, so empty folders remain.
            if (f.isDirectory()) {
                deleteContents(f);
            } else {
                // The delete result is ignored; a file that could not be removed still counts
                // toward the next size.
                f.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes is reported as "0K" rather than as a byte count.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // For example, 12800 bytes is 12.5 KB and gives "12.5KB"; 1258291 bytes is about 1.2
            // MB and gives "1.2MB".
            return format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return format(mb) + "MB";
        }
        return format(gb) + "GB";
    }

    private static String format(double value) {
        // stripTrailingZeros turns 2.0 into "2", and toPlainString keeps 10 as "10" instead of
        // "1E+1".
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
