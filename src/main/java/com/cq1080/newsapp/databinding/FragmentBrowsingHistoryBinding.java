/*
 * Gives the browsing-history fragment direct access to seven views of its layout: the text views
 * ivBack, tvFunc and tvDelete, the TabLayout and ViewPager, the RelativeLayout rlBottom and the
 * LinearLayout cbSelectAll. A subclass constructor supplies all of them in one call, and the class
 * defines no layout variables.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Hand-written equivalent of the generated binding base class for layout/fragment_browsing_history.xml. */
public abstract class FragmentBrowsingHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cbSelectAll;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFunc;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Parameters come in alphabetical field order, not the layout's slot order, so the subclass
     * must cast each slot into the matching position.
     */
    protected FragmentBrowsingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cbSelectAll, TextView ivBack, RelativeLayout rlBottom, TabLayout tablayout, TextView tvDelete, TextView tvFunc, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelectAll = cbSelectAll;
        this.ivBack = ivBack;
        this.rlBottom = rlBottom;
        this.tablayout = tablayout;
        this.tvDelete = tvDelete;
        this.tvFunc = tvFunc;
        this.viewpager = viewpager;
    }
}
