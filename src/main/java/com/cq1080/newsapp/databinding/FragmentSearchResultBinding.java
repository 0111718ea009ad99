/*
 * Holds eight final references to the search-result layout's views, among them a TabLayout, a
 * ViewPager and a LinearLayout. A subclass assigns them once through the protected constructor.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Hand-written equivalent of the generated binding base class for layout/fragment_search_result.xml. */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    /**
     * Typed as TextView despite the iv prefix; the same holds for ivDeleteSearch and ivTabMore.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivDeleteSearch;

    @NonNull
    public final TextView ivTabMore;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Parameters come in alphabetical field order, which a subclass must follow when it casts its
     * mapped views.
     */
    protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBack, TextView ivDeleteSearch, TextView ivTabMore, LinearLayout llSearch, TabLayout tablayout, TextView tvCancel, TextView tvSearch, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDeleteSearch = ivDeleteSearch;
        this.ivTabMore = ivTabMore;
        this.llSearch = llSearch;
        this.tablayout = tablayout;
        this.tvCancel = tvCancel;
        this.tvSearch = tvSearch;
        this.viewpager = viewpager;
    }
}
