package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/activity_select_city.xml (SelectCityActivity). */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final RecyclerView rvCity;

    protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBack, RecyclerView rvCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvCity = rvCity;
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_select_city, root, attachToRoot);
    }

    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull View view) {
        return (ActivitySelectCityBinding) bind(null, view, R.layout.activity_select_city);
    }
}
