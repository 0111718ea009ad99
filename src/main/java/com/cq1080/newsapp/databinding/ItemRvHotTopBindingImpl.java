/*
 * Binds the title of one TopSearch item into a hot-search row. Construction maps three views,
 * clears the tags of the root and the title view, and requests a full rebind. setTopSearch or
 * setVariable stores the item and sets bit 0x1. executeBindings then writes the title, or null
 * when no item is set. The position view goes to the base class and is never written here.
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
import com.cq1080.newsapp.bean.TopSearch;

/** Index 0 = root, 1 = title (binding_1), 2 = tv_position. */
public class ItemRvHotTopBindingImpl extends ItemRvHotTopBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_position is found by id at index 2, after the root and the tagged title view.
        sViewsWithIds.put(R.id.tv_position, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // flag 0 (0x1L): topSearch ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvHotTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRvHotTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This is the last step because the pass it schedules reads mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces one full pass even when no item is set, which leaves the title empty.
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
        if (BR.topSearch == variableId) {
            setTopSearch((TopSearch) variable);
            return true;
        }
        // Any other id returns false, meaning this layout has no such variable.
        return false;
    }

    @Override
    public void setTopSearch(@Nullable TopSearch topSearch) {
        this.mTopSearch = topSearch;
        synchronized (this) {
            // Example: 0x2 after construction becomes 0x3, and the next pass writes the title
            // because 0x3 & 0x3 is non-zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and nothing can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset happen under one lock, so a racing setTopSearch is either included
            // now or marks the flags again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopSearch topSearch = mTopSearch;
        String title = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The title stays null when no item is set, which clears the text view.
            if (topSearch != null) {
                title = topSearch.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
