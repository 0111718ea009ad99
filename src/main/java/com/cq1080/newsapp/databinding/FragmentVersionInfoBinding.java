/*
 * Holds three final TextView references for the version-info layout, set once by a subclass.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_version_info.xml. */
public abstract class FragmentVersionInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Parameters are in alphabetical field order: tvUpdate, tvUpdateTime, tvVersionName.
     */
    protected FragmentVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUpdate, TextView tvUpdateTime, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUpdate = tvUpdate;
        this.tvUpdateTime = tvUpdateTime;
        this.tvVersionName = tvVersionName;
    }
}
