package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/item_net.xml (ImageAdapter banner page (read with findViewById)). */
public abstract class ItemNetBinding extends ViewDataBinding {
    /**
     * There are no named views or variables; the root is all this binding exposes.
     */
    protected ItemNetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
