/*
 * Base for the category chip binding. It holds the two TextViews the subclass pulls from its
 * mapped view array. It also holds the Type that setType stores in mType, which the subclass's
 * executeBindings reads.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.bean.Type;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_type.xml (category chip). */
public abstract class ItemRvTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivDel;
    @NonNull
    public final TextView tvName;

    /**
     * The last value given to setType. It may be null, and then executeBindings passes a null name
     * to tvName.
     */
    @Bindable
    protected Type mType;

    protected ItemRvTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ivDel, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDel = ivDel;
        this.tvName = tvName;
    }

    public abstract void setType(@Nullable Type type);
}
