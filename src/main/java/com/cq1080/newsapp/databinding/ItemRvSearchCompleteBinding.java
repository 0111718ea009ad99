package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.R;

/**
 * Hand-written equivalent of the generated binding base class for layout/item_rv__search_complete.xml
 * (search completion row; no variable, the text is set by SearchFragment).
 */
public abstract class ItemRvSearchCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSearchName;

    protected ItemRvSearchCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSearchName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchName = tvSearchName;
    }

    @NonNull
    public static ItemRvSearchCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rv__search_complete, root, attachToRoot);
    }

    @NonNull
    public static ItemRvSearchCompleteBinding bind(@NonNull View view) {
        return (ItemRvSearchCompleteBinding) bind(null, view, R.layout.item_rv__search_complete);
    }
}
