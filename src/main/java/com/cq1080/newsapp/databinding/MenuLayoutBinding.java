package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/menu_layout.xml (the popup menu of HomeFragment / NewsDetailActivity (read with findViewById)). */
public abstract class MenuLayoutBinding extends ViewDataBinding {
    protected MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.menu_layout, root, attachToRoot);
    }

    @NonNull
    public static MenuLayoutBinding bind(@NonNull View view) {
        return (MenuLayoutBinding) bind(null, view, R.layout.menu_layout);
    }
}
