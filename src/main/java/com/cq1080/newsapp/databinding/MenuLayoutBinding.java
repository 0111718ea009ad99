package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/menu_layout.xml (the popup menu of HomeFragment / NewsDetailActivity (read with findViewById)). */
public abstract class MenuLayoutBinding extends ViewDataBinding {
    /**
     * No views are exposed; the popup's children are read with findViewById.
     */
    protected MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
