package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/activity_night_mode.xml (NightModeActivity). */
public abstract class ActivityNightModeBinding extends ViewDataBinding {
    protected ActivityNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNightModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_night_mode, root, attachToRoot);
    }

    @NonNull
    public static ActivityNightModeBinding bind(@NonNull View view) {
        return (ActivityNightModeBinding) bind(null, view, R.layout.activity_night_mode);
    }
}
