package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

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

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ad, root, attachToRoot);
    }

    @NonNull
    public static ActivityAdBinding bind(@NonNull View view) {
        return (ActivityAdBinding) bind(null, view, R.layout.activity_ad);
    }
}
