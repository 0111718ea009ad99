/*
 * Holds the feedback-details screen's views, three images and five texts, plus the FeedbackDetails
 * record they display. Callers hand the record to setData, and a subclass turns it into text and
 * image updates on the next binding pass.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.bean.FeedbackDetails;

/** Hand-written equivalent of the generated binding base class for layout/fragment_feedback_details.xml. */
public abstract class FragmentFeedbackDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg1;

    @NonNull
    public final ImageView ivImg2;

    @NonNull
    public final ImageView ivImg3;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvQuestionType;

    @NonNull
    public final TextView tvReply;

    /**
     * Marked Bindable so that BR.data exists; subclasses assign it before raising the dirty flag
     * so the pass reads the new record.
     */
    @Bindable
    protected FeedbackDetails mData;

    protected FragmentFeedbackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3, TextView tvContact, TextView tvContent, TextView tvCreateTime, TextView tvQuestionType, TextView tvReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.ivImg3 = ivImg3;
        this.tvContact = tvContact;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.tvQuestionType = tvQuestionType;
        this.tvReply = tvReply;
    }

    /**
     * Accepts null, which the implementation shows as empty texts and hidden images.
     */
    public abstract void setData(@Nullable FeedbackDetails data);
}
