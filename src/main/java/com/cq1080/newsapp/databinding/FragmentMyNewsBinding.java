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

/** Hand-written equivalent of the generated binding base class for layout/fragment_my_news.xml. */
public abstract class FragmentMyNewsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FragmentMyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static FragmentMyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_news, root, attachToRoot);
    }

    @NonNull
    public static FragmentMyNewsBinding bind(@NonNull View view) {
        return (FragmentMyNewsBinding) bind(null, view, R.layout.fragment_my_news);
    }
}
