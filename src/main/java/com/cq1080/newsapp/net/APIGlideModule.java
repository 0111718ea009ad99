/*
 * Makes Glide fetch network images through the same OkHttp client as the API requests. Image URLs
 * therefore get the token header and the same host rewrite.
 */
package com.cq1080.newsapp.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide 的网络图片走 APIService.client(), 和接口请求一样受 newsapp.api 设置的影响.
 * 在 AndroidManifest 里以 meta-data (值 "GlideModule") 声明.
 */
public class APIGlideModule implements GlideModule {

    /**
     * No builder options are changed, so Glide's defaults stay in place.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders already registered for GlideUrl to InputStream, so this OkHttp
        // factory handles those loads.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(APIService.client()));
    }
}
