/*
 * Banner page adapter for the zhpan banner view. Each page is an image URL that Glide loads into
 * the item_net layout's banner_image, with a news placeholder shown while loading and on error.
 */
package com.cq1080.newsapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.utils.DensityUtil;
import com.zhpan.bannerview.BaseBannerAdapter;

public class ImageAdapter extends BaseBannerAdapter<String> {

    RequestOptions options;
    RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dp2px(10));

    {
        options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    }

    @Override
    protected void bindData(com.zhpan.bannerview.BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        // Corners are rounded by dp2px(10) pixels, and the image is requested at 300 by 300
        // pixels.
        RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(10))).override(300, 300);
        Glide.with(imageView.getContext())
                .load(data)
                .placeholder(R.drawable.ic_news_xx)
                .error(R.drawable.ic_news_xx)
                .apply(mOptions).into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_net;
    }
}
