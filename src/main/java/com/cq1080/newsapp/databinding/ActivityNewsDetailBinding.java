/*
 * Exposes as public final fields the thirteen views of the news-detail layout that carry ids, from
 * the header controls and progress frame through the scroll view, web view and bottom bar. A
 * subclass looks them up and passes them to the constructor, which stores each unchanged.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.view.SmartScrollView;

/** Hand-written equivalent of the generated binding base class for layout/activity_news_detail.xml (NewsDetailActivity). */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flCollect;

    @NonNull
    public final FrameLayout flTop;

    /**
     * ivBack, ivMenu, ivSearch and ivShare are all typed TextView, so code reading them gets
     * TextView methods only.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivMenu;

    @NonNull
    public final TextView ivSearch;

    @NonNull
    public final TextView ivShare;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final FrameLayout progressbar;

    @NonNull
    public final SmartScrollView scrollView;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final View view;

    @NonNull
    public final WebView webview;

    /**
     * Parameters are in alphabetical field order, not layout order, so the subclass must map each
     * slot to its field explicitly.
     */
    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCollect, FrameLayout flTop, TextView ivBack, TextView ivMenu, TextView ivSearch, TextView ivShare, LinearLayout llBottom, FrameLayout progressbar, SmartScrollView scrollView, TextView tvCollect, TextView tvTop, View view, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCollect = flCollect;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.llBottom = llBottom;
        this.progressbar = progressbar;
        this.scrollView = scrollView;
        this.tvCollect = tvCollect;
        this.tvTop = tvTop;
        this.view = view;
        this.webview = webview;
    }
}
