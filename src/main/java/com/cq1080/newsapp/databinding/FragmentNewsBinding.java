package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/fragment_news.xml. */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view) {
        return (FragmentNewsBinding) bind(null, view, R.layout.fragment_news);
    }
}
