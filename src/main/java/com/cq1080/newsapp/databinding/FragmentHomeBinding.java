/*
 * Holds the home screen's views as final fields, namely the llSearch LinearLayout with its
 * tvSearch text, the ivMenu and ivTabMore texts, and a TabLayout and ViewPager, along with the
 * Basic record whose default search key becomes the search hint. A subclass fills the fields at
 * construction and implements setBasic to schedule that hint update.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cq1080.newsapp.bean.Basic;
import com.google.android.material.tabs.TabLayout;

/** Hand-written equivalent of the generated binding base class for layout/fragment_home.xml. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivMenu;

    @NonNull
    public final TextView ivTabMore;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Bindable, so BR.basic exists for setVariable to route to setBasic.
     */
    @Bindable
    protected Basic mBasic;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivMenu, TextView ivTabMore, LinearLayout llSearch, TabLayout tablayout, TextView tvSearch, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMenu = ivMenu;
        this.ivTabMore = ivTabMore;
        this.llSearch = llSearch;
        this.tablayout = tablayout;
        this.tvSearch = tvSearch;
        this.viewpager = viewpager;
    }

    public abstract void setBasic(@Nullable Basic basic);
}
