/*
 * Declares the abstract binding for a hot-search row: a position text view that callers can reach,
 * and the TopSearch item the row shows. The subclass implements setTopSearch, which stores the
 * item and schedules a rebind. The binding fills only the title, and tvPosition is not written by
 * it.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.bean.TopSearch;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_hot_top.xml (hot search row). */
public abstract class ItemRvHotTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPosition;

    @Bindable
    protected TopSearch mTopSearch;

    protected ItemRvHotTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPosition = tvPosition;
    }

    public abstract void setTopSearch(@Nullable TopSearch topSearch);
}
