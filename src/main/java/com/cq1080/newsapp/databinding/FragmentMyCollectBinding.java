/*
 * Declares seven typed view references for the my_collect layout: a LinearLayout, a FrameLayout, a
 * RelativeLayout and four TextViews. Each is set once by the constructor, and the final fields
 * never change afterward.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_my_collect.xml. */
public abstract class FragmentMyCollectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cbSelectAll;

    @NonNull
    public final FrameLayout container;

    /**
     * Held as a TextView, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFunc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in alphabetical order of field name, and the subclass must pass the views in
     * that same order.
     */
    protected FragmentMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cbSelectAll, FrameLayout container, TextView ivBack, RelativeLayout rlBottom, TextView tvDelete, TextView tvFunc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelectAll = cbSelectAll;
        this.container = container;
        this.ivBack = ivBack;
        this.rlBottom = rlBottom;
        this.tvDelete = tvDelete;
        this.tvFunc = tvFunc;
        this.tvTitle = tvTitle;
    }
}
