/*
 * Holds eleven final references to the search layout's views: an EditText, one LinearLayout, three
 * RecyclerViews and six TextViews. A subclass sets them once through the protected constructor,
 * and the class declares no bindable variables.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written equivalent of the generated binding base class for layout/fragment_search.xml. */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    /**
     * This is typed as TextView despite the iv prefix, so callers get TextView methods, not
     * ImageView ones.
     */
    @NonNull
    public final TextView ivBack;

    /**
     * This is also a TextView, not an ImageView.
     */
    @NonNull
    public final TextView ivDeleteSearch;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvHot;

    @NonNull
    public final RecyclerView rvSearchComplete;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTitleHot;

    /**
     * Parameters come in alphabetical field order. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, TextView ivBack, TextView ivDeleteSearch, LinearLayout llHistory, RecyclerView rvHistory, RecyclerView rvHot, RecyclerView rvSearchComplete, TextView tvCancel, TextView tvDelete, TextView tvSearch, TextView tvTitleHot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivDeleteSearch = ivDeleteSearch;
        this.llHistory = llHistory;
        this.rvHistory = rvHistory;
        this.rvHot = rvHot;
        this.rvSearchComplete = rvSearchComplete;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvSearch = tvSearch;
        this.tvTitleHot = tvTitleHot;
    }
}
