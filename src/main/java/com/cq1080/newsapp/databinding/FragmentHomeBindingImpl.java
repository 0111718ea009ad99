/*
 * Binds the home layout and fills the search text's hint from the Basic record. mapBindings places
 * tvSearch at slot 1 through its binding tag and five more views at slots 2 to 6 through their
 * ids. setBasic stores the record, sets a dirty flag and schedules a pass; executeBindings then
 * snapshots and clears the flags and copies the record's default search key into the hint.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.Basic;

/** Hand-written equivalent of the generated binding implementation. Index 0 = root, 1..1 = tags binding_1..binding_1, 2.. = views with ids. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.iv_tab_more, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // flag 0 (0x1L): basic; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root, the tagged slot 1 and the id slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base class's field order, so slots come out of sequence; slot 1 is
        // tvSearch.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[2],
                (com.google.android.material.tabs.TabLayout) bindings[4],
                (android.widget.TextView) bindings[1],
                (androidx.viewpager.widget.ViewPager) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tvSearch was found by a binding tag, so only its tag is cleared; the views found by
        // id keep theirs.
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x2 forces a pass that sets the hint, to null if no Basic was ever given.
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
        // Returns false for any other id; a value that is not a Basic makes the cast throw.
        if (BR.basic == variableId) {
            setBasic((Basic) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBasic(@Nullable Basic basic) {
        // Assigned before the flag so the scheduled pass reads this record.
        this.mBasic = basic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.basic);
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
        Basic basic = mBasic;
        String basicDefaultSearchKey = null;
        // Example: after setBasic(null) the flags are 0x1, the mask test passes, the key stays
        // null and the hint is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (basic != null) {
                basicDefaultSearchKey = basic.getDefault_search_key();
            }
            // android:hint="@{basic.default_search_key}"
            this.tvSearch.setHint(basicDefaultSearchKey);
        }
    }
}
