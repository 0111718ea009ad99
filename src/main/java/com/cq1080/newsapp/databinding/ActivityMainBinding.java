/*
 * Keeps typed, public final references to the bottom navigation view and the relative layout
 * around it, filled once by the subclass constructor.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Hand-written equivalent of the generated binding base class for layout/activity_main.xml (MainActivity). */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding before storing
     * the two looked-up views.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navView, RelativeLayout rlBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navView = navView;
        this.rlBottom = rlBottom;
    }
}
