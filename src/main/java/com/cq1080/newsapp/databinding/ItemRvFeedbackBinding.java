/*
 * Declares the abstract binding for a feedback row: an image list view that callers can reach, and
 * the Feedback item the row shows. The subclass passes the list view in and implements
 * setFeedback, which stores the item in mFeedback and schedules a rebind of the text views.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.bean.Feedback;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_feedback.xml. */
public abstract class ItemRvFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvImg;

    @Bindable
    protected Feedback mFeedback;

    protected ItemRvFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvImg = rvImg;
    }

    public abstract void setFeedback(@Nullable Feedback feedback);
}
