package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/fragment_about_us.xml. */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final WebView webview;

    protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, root, attachToRoot);
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View view) {
        return (FragmentAboutUsBinding) bind(null, view, R.layout.fragment_about_us);
    }
}
