package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/item_net.xml (ImageAdapter banner page (read with findViewById)). */
public abstract class ItemNetBinding extends ViewDataBinding {
    protected ItemNetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_net, root, attachToRoot);
    }

    @NonNull
    public static ItemNetBinding bind(@NonNull View view) {
        return (ItemNetBinding) bind(null, view, R.layout.item_net);
    }
}
