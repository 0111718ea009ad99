/*
 * Binds the news_detail layout, which has no variables. The constructor maps the tree into five
 * slots, casts slots 1 to 4 into the base class's typed fields, clears the root tag, registers the
 * binding on the root and schedules a rebind. Dirty state in mDirtyFlags is set by invalidateAll
 * and cleared by executeBindings, both under synchronized(this).
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cq1080.newsapp.R;

/** Hand-written equivalent of the generated binding implementation. Index 0 = root, 1.. = views with ids. */
public class FragmentNewsDetailBindingImpl extends FragmentNewsDetailBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 4 must stay below the slot count of 5 used in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroolview, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;
    // flag 0 (0x1L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base-constructor order, so llBottom comes from slot 4 and webview from
        // slot 2.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[4],
                (android.widget.ProgressBar) bindings[3],
                (android.widget.ScrollView) bindings[1],
                (android.webkit.WebView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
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

    /**
     * Takes and zeroes the flags under the lock. With no variables nothing else runs, and
     * hasPendingBindings then returns false.
     */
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
