package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/dialog_update.xml (UpdateDialog (read with findViewById)). */
public abstract class DialogUpdateBinding extends ViewDataBinding {
    /**
     * No views with ids and no variables, so only the root is passed up.
     */
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
