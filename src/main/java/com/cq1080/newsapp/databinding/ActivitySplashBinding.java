package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/activity_splash.xml (SplashActivity / ShareSplashActivity). */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * The layout has no views with ids and no variables, so only the root reaches the base class.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
