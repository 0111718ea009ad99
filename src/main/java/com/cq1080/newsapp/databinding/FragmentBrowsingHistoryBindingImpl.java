/*
 * Binds the browsing-history layout by locating seven child views by id under a LinearLayout root;
 * no variables are declared, so each binding pass only clears the dirty flags. The id table fixes
 * each view's slot, mapBindings fills an eight-slot array from it, and the private constructor
 * casts those slots into the base class's fields before invalidating.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding implementation. Index 0 = root, 1.. = views with ids. */
public class FragmentBrowsingHistoryBindingImpl extends FragmentBrowsingHistoryBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 7; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.tv_func, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.cb_select_all, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // flag 0 (0x1L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBrowsingHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus seven id slots; adding an id to the table needs this count raised
        // with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBrowsingHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are taken out of sequence: 6 for
        // cbSelectAll, 1 for ivBack, 5 for rlBottom, and so on. Swapping two TextView slots such
        // as 3 and 7 would still compile and run, but tvFunc and tvDelete would hold each other's
        // views.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[1],
                (android.widget.RelativeLayout) bindings[5],
                (com.google.android.material.tabs.TabLayout) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
        // no variables: nothing to bind
    }
}
