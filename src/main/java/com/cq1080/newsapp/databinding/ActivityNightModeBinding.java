package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/activity_night_mode.xml (NightModeActivity). */
public abstract class ActivityNightModeBinding extends ViewDataBinding {
    /**
     * There are no view fields because only the root is bound, so the subclass passes just the
     * base arguments.
     */
    protected ActivityNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
