package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/activity_start_ad.xml (StartAdActivity). */
public abstract class ActivityStartAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final TextView tvTip;

    protected ActivityStartAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAd, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityStartAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_start_ad, root, attachToRoot);
    }

    @NonNull
    public static ActivityStartAdBinding bind(@NonNull View view) {
        return (ActivityStartAdBinding) bind(null, view, R.layout.activity_start_ad);
    }
}
