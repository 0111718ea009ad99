/*
 * Compresses a bitmap to JPEG, lowering the quality in steps of 10 until the output fits a size
 * limit, then writes the bytes to a file.
 */
package com.cq1080.newsapp.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class PicUtil {

    /**
     * 按质量压缩成不超过 maxKb 的 JPEG (质量最低降到 10) 写到 path; bitmap 为 null 时什么也不写.
     */
    public static void compressImage(Bitmap bitmap, String path, int maxKb) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Sizes are compared in whole KB, so 200 KB plus 1023 bytes still passes a maxKb of 200.
        // Quality stops at 10 even if the image is still too large, giving at most ten encodes
        // (100, 90, down to 10).
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // Creates any missing parent folders so that FileOutputStream can open the path.
            dir.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // Write failures are only logged; the caller gets no signal.
            LogUtil.e("PicUtil", "write " + path + ": " + e.getMessage());
        }
    }
}
