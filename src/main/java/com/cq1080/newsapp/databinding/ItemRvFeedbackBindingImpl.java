/*
 * Binds one Feedback item to the three text views of a row and leaves the image list to the
 * caller. Construction maps the five views by index, clears their tags and requests a full rebind.
 * setFeedback or setVariable stores the item and sets bit 0x1. executeBindings then copies
 * question type, content and creation time into the text views. mDirtyFlags carries pending work
 * between these steps and is read and reset under the object lock.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.Feedback;

/** Index 0 = root, 1 = question_type, 2 = content, 3 = create_time (binding_1..3), 4 = rv_img. */
public class ItemRvFeedbackBindingImpl extends ItemRvFeedbackBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv_img is the one view found by id rather than by tag. Index 4 places it after the root
        // and the three text views, and no data reaches it from this class.
        sViewsWithIds.put(R.id.rv_img, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // flag 0 (0x1L): feedback ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 matches indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRvFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This runs after all fields are set because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 0x2 forces one full pass even if no Feedback is ever set, and all
            // three texts then become null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, meaning this layout has no such variable.
        if (BR.feedback == variableId) {
            setFeedback((Feedback) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFeedback(@Nullable Feedback feedback) {
        this.mFeedback = feedback;
        synchronized (this) {
            // Example: the flags are 0x2 after construction and become 0x3 here. The next pass
            // sees a non-zero result under the 0x3 mask and rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a concurrent setFeedback is either
            // bound in this pass or marks the flags again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feedback feedback = mFeedback;
        String questionType = null;
        String content = null;
        String createTime = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three values stay null, and each text view is cleared.
            if (feedback != null) {
                questionType = feedback.getQuestion_type();
                content = feedback.getContent();
                createTime = feedback.getCreate_time();
            }
            TextViewBindingAdapter.setText(this.mboundView1, questionType);
            TextViewBindingAdapter.setText(this.mboundView2, content);
            TextViewBindingAdapter.setText(this.mboundView3, createTime);
        }
    }
}
