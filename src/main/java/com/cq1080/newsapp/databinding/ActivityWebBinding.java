/*
 * Holds the web screen's back control, title text and WebView as final fields, filled once by a
 * subclass constructor. ivBack is typed TextView, so callers must treat it as one.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/activity_web.xml (WebActivity). */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBack, TextView tvTitle, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }
}
