package com.cq1080.newsapp.common;

import android.content.Context;

import com.cq1080.newsapp.App;

import java.io.File;

/**
 * 常量
 */
public class Constants {

    // 城市分组的首字母
    public static final String[] ALPHABET = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    // 压缩图片的保存目录（以 "/" 结尾）
    public static final String CACHE_PHOTO_PATH = photoDir();

    // 最近更新
    public static final String UPDATE_TIME = "2021-09-01";

    /**
     * The app's cache dir (external when there is one) + "photo/", created when missing.
     * Read on first use of this class, which comes after App.onCreate set the context.
     */
    private static String photoDir() {
        // If App has not set its context yet, this throws NullPointerException and the class fails
        // to initialise.
        Context context = App.getContext();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, as in CACHE_PHOTO_PATH
        // + name.
        return dir.getAbsolutePath() + File.separator;
    }
}
