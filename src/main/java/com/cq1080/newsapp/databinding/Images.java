package com.cq1080.newsapp.databinding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cq1080.newsapp.R;

/** The news items' pictures (item_rv_ad, item_rv_news1, item_rv_news23), as a binding adapter would set them. */
final class NewsImages {

    private NewsImages() {
    }

    // 有地址才用 Glide 加载，否则显示占位图
    static void loadImage(ImageView view, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(view.getContext()).load(url).placeholder(R.drawable.shape_placeholder).into(view);
        } else {
            Glide.with(view.getContext()).clear(view);
            view.setImageResource(R.drawable.shape_placeholder);
        }
    }
}
