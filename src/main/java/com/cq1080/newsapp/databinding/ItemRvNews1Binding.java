package com.cq1080.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirotia.refreshview.News;
import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_news1.xml (news with one picture). */
public abstract class ItemRvNews1Binding extends ViewDataBinding {
    @Bindable
    protected News mNews;

    protected ItemRvNews1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        return mNews;
    }

    @NonNull
    public static ItemRvNews1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rv_news1, root, attachToRoot);
    }

    @NonNull
    public static ItemRvNews1Binding bind(@NonNull View view) {
        return (ItemRvNews1Binding) bind(null, view, R.layout.item_rv_news1);
    }
}
