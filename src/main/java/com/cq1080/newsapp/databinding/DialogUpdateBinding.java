package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/dialog_update.xml (UpdateDialog (read with findViewById)). */
public abstract class DialogUpdateBinding extends ViewDataBinding {
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_update, root, attachToRoot);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View view) {
        return (DialogUpdateBinding) bind(null, view, R.layout.dialog_update);
    }
}
