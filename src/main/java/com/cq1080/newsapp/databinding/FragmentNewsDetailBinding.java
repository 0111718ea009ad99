/*
 * Declares four typed view references for the news_detail layout: a LinearLayout, a ProgressBar, a
 * ScrollView and a WebView. Each is supplied by a subclass and stored once by the constructor.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_news_detail.xml. */
public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final ScrollView scroolview;

    @NonNull
    public final WebView webview;

    /**
     * Parameter order is llBottom, progressbar, scroolview, webview, and the subclass must supply
     * the views in exactly this order.
     */
    protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, ProgressBar progressbar, ScrollView scroolview, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.progressbar = progressbar;
        this.scroolview = scroolview;
        this.webview = webview;
    }
}
