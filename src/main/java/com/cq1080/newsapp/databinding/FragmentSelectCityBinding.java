package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_select_city.xml. */
public abstract class FragmentSelectCityBinding extends ViewDataBinding {
    /**
     * There are no named views; only the root is reachable, through getRoot().
     */
    protected FragmentSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
