package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/fragment_select_city.xml. */
public abstract class FragmentSelectCityBinding extends ViewDataBinding {
    protected FragmentSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_city, root, attachToRoot);
    }

    @NonNull
    public static FragmentSelectCityBinding bind(@NonNull View view) {
        return (FragmentSelectCityBinding) bind(null, view, R.layout.fragment_select_city);
    }
}
