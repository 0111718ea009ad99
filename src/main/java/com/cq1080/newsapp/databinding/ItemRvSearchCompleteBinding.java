package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written equivalent of the generated binding base class for layout/item_rv__search_complete.xml
 * (search completion row; no variable, the text is set by SearchFragment).
 */
public abstract class ItemRvSearchCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSearchName;

    /**
     * Views come from the Impl's bindings array; tvSearchName is index 1 and the layout has no
     * bound variable.
     */
    protected ItemRvSearchCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSearchName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchName = tvSearchName;
    }
}
