package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Hand-written equivalent of the generated binding base class for layout/activity_main.xml (MainActivity). */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final RelativeLayout rlBottom;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navView, RelativeLayout rlBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navView = navView;
        this.rlBottom = rlBottom;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) bind(null, view, R.layout.activity_main);
    }
}
