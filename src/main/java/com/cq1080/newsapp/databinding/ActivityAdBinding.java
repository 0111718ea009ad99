/*
 * Declares the views of the ad activity layout that have ids as final fields, so code can reach
 * them as binding.ivBack and so on without lookups. The constructor receives these views already
 * found, and the subclass supplies them from its view array.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/activity_ad.xml (AdActivity). */
public abstract class ActivityAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final FrameLayout progressbar;

    @NonNull
    public final View view;

    @NonNull
    public final WebView webview;

    protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBack, FrameLayout progressbar, View view, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.progressbar = progressbar;
        this.view = view;
        this.webview = webview;
    }
}
