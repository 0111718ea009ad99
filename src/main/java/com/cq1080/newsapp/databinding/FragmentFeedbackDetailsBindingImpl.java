/*
 * Shows one FeedbackDetails record: five of its fields go to text views, and its comma-joined
 * images string drives up to three image views. No view has an id table entry; mapBindings finds
 * all eight by their binding tags. setData stores the record, raises a dirty flag and schedules a
 * pass, and executeBindings then snapshots and clears the flags and rewrites every view whenever
 * either flag is set.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.FeedbackDetails;

/** Hand-written equivalent of the generated binding implementation. Index 0 = root, 1..8 = tags binding_1..binding_8. */
public class FragmentFeedbackDetailsBindingImpl extends FragmentFeedbackDetailsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every bound view is found by its tag, not by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView mboundView0;
    // flag 0 (0x1L): data; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeedbackDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 holds the root plus tag slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFeedbackDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the tag numbers: 1 question type, 2 content, 3 to 5 the images, 6 contact,
        // 7 create time, 8 reply; the arguments follow the base class's order, so the slots are
        // taken out of sequence.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[8]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuestionType.setTag(null);
        this.tvContent.setTag(null);
        this.ivImg1.setTag(null);
        this.ivImg2.setTag(null);
        this.ivImg3.setTag(null);
        this.tvContact.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvReply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 marks a full refresh; any set bit makes executeBindings rewrite all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.data is accepted; a value that is not a FeedbackDetails makes the cast throw
        // ClassCastException, while null passes through.
        if (BR.data == variableId) {
            setData((FeedbackDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable FeedbackDetails data) {
        // The field is set before the flag so a pass triggered by this change reads the new
        // record.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that its data property changed; the view update itself
        // waits for the scheduled pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackDetails data = mData;
        String dataQuestionType = null;
        String dataContent = null;
        String dataImages = null;
        String dataContact = null;
        String dataCreateTime = null;
        String dataReply = null;
        // The mask 0x3 covers both the data flag and the full-refresh flag.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataQuestionType = data.getQuestion_type();
                dataContent = data.getContent();
                dataImages = data.getImages();
                dataContact = data.getContact();
                dataCreateTime = data.getCreate_time();
                dataReply = data.getReply();
            }
            // With null data every text is null, which TextView shows as empty.
            TextViewBindingAdapter.setText(this.tvQuestionType, dataQuestionType);
            TextViewBindingAdapter.setText(this.tvContent, dataContent);
            TextViewBindingAdapter.setText(this.tvContact, dataContact);
            TextViewBindingAdapter.setText(this.tvCreateTime, dataCreateTime);
            TextViewBindingAdapter.setText(this.tvReply, dataReply);
            // images is comma-joined; the first three are shown
            String[] dataImageList = dataImages == null ? new String[0] : dataImages.split(",");
            ImageView[] imageViews = {this.ivImg1, this.ivImg2, this.ivImg3};
            for (int i = 0; i < imageViews.length; i++) {
                String url = i < dataImageList.length ? dataImageList[i].trim() : "";
                imageViews[i].setVisibility(url.length() > 0 ? View.VISIBLE : View.GONE);
                Images.loadImage(imageViews[i], Images.NEWSAPP, url);
            }
        }
    }
}
