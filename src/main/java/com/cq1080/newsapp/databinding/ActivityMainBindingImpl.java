/*
 * Builds the main-activity binding by having mapBindings walk the inflated tree into a three-slot
 * array, then casting slot 0 to the root LinearLayout and slots 1 and 2 to the bottom layout and
 * navigation view. No layout variable or observed field exists, so rebinding only moves the dirty
 * mask: invalidateAll sets bit 0x1 and schedules a rebind, hasPendingBindings reports the set bit,
 * and executeBindings clears it.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cq1080.newsapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Index 0 = root, 1 = rl_bottom, 2 = nav_view; no variable. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor: rl_bottom lands
        // in bindings[1] and nav_view in bindings[2].
        sViewsWithIds.put(R.id.rl_bottom, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // flag 0 (0x1L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 counts the root plus the two views with ids; a smaller count leaves no slot
        // for index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BottomNavigationView) bindings[2],
                (RelativeLayout) bindings[1]);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
