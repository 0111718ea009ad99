/*
 * Declares typed references to the eleven views of the feedback layout: two EditTexts, a
 * ProgressBar, a RecyclerView and seven TextViews. The abstract class only stores the views handed
 * to its constructor, and a subclass finds them in the inflated tree and passes them in.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written equivalent of the generated binding base class for layout/fragment_i_want_to_feedback.xml. */
public abstract class FragmentIWantToFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView rvImg;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tvNum;

    /**
     * Each view is stored exactly once. The subclass supplies them from its binding array, so the
     * arguments must come in this parameter order, not in array-index order. _localFieldCount goes
     * straight to ViewDataBinding as the number of observable fields it tracks.
     */
    protected FragmentIWantToFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContact, EditText etContent, ProgressBar progressbar, RecyclerView rvImg, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContact = etContact;
        this.etContent = etContent;
        this.progressbar = progressbar;
        this.rvImg = rvImg;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvNum = tvNum;
    }
}
