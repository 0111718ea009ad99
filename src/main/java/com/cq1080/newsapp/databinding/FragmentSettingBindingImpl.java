/*
 * Builds the settings binding: mapBindings locates the root and eight views by id, the constructor
 * hands them to the base class, and one pass is scheduled. There are no variables, so the pass
 * only clears the flag.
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
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 must agree with the casts below; for example, btn_close_account is slot 8
        // and is passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_privacy_policy, 2);
        sViewsWithIds.put(R.id.tv_permission, 3);
        sViewsWithIds.put(R.id.sw_msg, 4);
        sViewsWithIds.put(R.id.rl_clear, 5);
        sViewsWithIds.put(R.id.tv_cache, 6);
        sViewsWithIds.put(R.id.tv_exit, 7);
        sViewsWithIds.put(R.id.btn_close_account, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // flag 0 (0x1L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In alphabetical parameter order the slots read 8, 5, 4, 6, 7, 3, 2, 1. Slot 4 is cast
        // only to View, so any widget type there fits.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[8],
                (android.widget.RelativeLayout) bindings[5],
                (android.view.View) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so hasPendingBindings is true until the first pass.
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
        // Always false, since there is no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Resetting the flag is the entire pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no variables: nothing to bind
    }
}
