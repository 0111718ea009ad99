package com.cq1080.newsapp.databinding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cq1080.newsapp.R;

/** The pictures the bindings show (news items, avatars, collections, feedback), as a binding adapter would set them. */
final class Images {

    /** Hosts that a server path is shown from: avatars like PersonalInfoActivity, feedback pictures like FeedbackImgAdapter. */
    static final String PORTAL = "https://portal.example";
    static final String NEWSAPP = "https://newsapp.example";

    private Images() {
    }

    /**
     * With no host, a relative path is loaded exactly as given.
     */
    static void loadImage(ImageView view, String url) {
        loadImage(view, "", url);
    }

    // 有地址才用 Glide 加载 (服务器给的路径前加上 host, 完整地址原样加载)，否则显示占位图
    static void loadImage(ImageView view, String host, String url) {
        if (url != null && !url.isEmpty()) {
            // "https" also starts with "http", so both schemes skip the host. For example,
            // "/a.png" with PORTAL becomes PORTAL + "/a.png".
            Glide.with(view.getContext()).load(url.startsWith("http") ? url : host + url)
                    .placeholder(R.drawable.shape_placeholder).into(view);
        } else {
            // Clearing first cancels a pending load, so a recycled view can't later show an older
            // picture over the placeholder.
            Glide.with(view.getContext()).clear(view);
            view.setImageResource(R.drawable.shape_placeholder);
        }
    }
}
