package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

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

    @Nullable
    public String getHistory() {
        return mHistory;
    }

    @NonNull
    public static ItemRvHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rv_history, root, attachToRoot);
    }

    @NonNull
    public static ItemRvHistoryBinding bind(@NonNull View view) {
        return (ItemRvHistoryBinding) bind(null, view, R.layout.item_rv_history);
    }
}
