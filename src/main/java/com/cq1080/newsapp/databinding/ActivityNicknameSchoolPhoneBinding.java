/*
 * Holds public final references to the six id'd views of the nickname/school/phone edit layout:
 * the input field, back and delete controls, and three text labels.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/activity_nickname_school_phone.xml (NicknameSchoolPhoneActivity). */
public abstract class ActivityNicknameSchoolPhoneBinding extends ViewDataBinding {
    /**
     * The only editable view; the others are plain TextViews.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivDelete;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvFunc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fields arrive in alphabetical order, etInput through tvTitle; the subclass decides which
     * mapped slot fills each.
     */
    protected ActivityNicknameSchoolPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView ivBack, TextView ivDelete, TextView tvAttention, TextView tvFunc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.tvAttention = tvAttention;
        this.tvFunc = tvFunc;
        this.tvTitle = tvTitle;
    }
}
