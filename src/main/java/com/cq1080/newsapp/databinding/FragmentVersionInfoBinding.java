package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/fragment_version_info.xml. */
public abstract class FragmentVersionInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final TextView tvVersionName;

    protected FragmentVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUpdate, TextView tvUpdateTime, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUpdate = tvUpdate;
        this.tvUpdateTime = tvUpdateTime;
        this.tvVersionName = tvVersionName;
    }

    @NonNull
    public static FragmentVersionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_version_info, root, attachToRoot);
    }

    @NonNull
    public static FragmentVersionInfoBinding bind(@NonNull View view) {
        return (FragmentVersionInfoBinding) bind(null, view, R.layout.fragment_version_info);
    }
}
