/*
 * Holds the single FrameLayout of the my_news layout, set once by the constructor, and passes the
 * binding component, root and observable-field count to ViewDataBinding.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_my_news.xml. */
public abstract class FragmentMyNewsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FragmentMyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
