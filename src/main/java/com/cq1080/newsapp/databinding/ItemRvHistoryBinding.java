/*
 * Declares the abstract binding for a search-history entry: one name text view that callers can
 * reach, and the history string it shows. The subclass implements setHistory, which stores the
 * string in mHistory and schedules a rebind that writes it into tvName.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_history.xml (search history chip). */
public abstract class ItemRvHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @Bindable
    protected String mHistory;

    protected ItemRvHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setHistory(@Nullable String history);
}
