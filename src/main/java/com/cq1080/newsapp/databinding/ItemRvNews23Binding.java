package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirotia.refreshview.News;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_news23.xml (news with two or three pictures). */
public abstract class ItemRvNews23Binding extends ViewDataBinding {
    /**
     * Null is allowed. It empties the texts and passes null to all three image slots.
     */
    @Bindable
    protected News mNews;

    /**
     * No views are exposed. All six bound views are private to the Impl.
     */
    protected ItemRvNews23Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNews(@Nullable News news);
}
