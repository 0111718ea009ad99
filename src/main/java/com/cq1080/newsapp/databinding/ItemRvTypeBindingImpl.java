/*
 * Binds a Type to the chip layout by showing its name in tvName. setType, called directly or
 * through setVariable with BR.type, stores the value, raises dirty bit 0x1 and requests a rebind.
 * invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * then rewrites the text when either bit is set. ivDel is exposed to callers but never bound here.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.Type;

/** Index 0 = root, 1 = tv_name (binding_1), 2 = iv_del. */
public class ItemRvTypeBindingImpl extends ItemRvTypeBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_del has an id entry. tv_name is reached as index 1 through its binding tag,
        // which is why the constructor clears tvName's tag.
        sViewsWithIds.put(R.id.iv_del, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;
    // flag 0 (0x1L): type ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, tv_name and iv_del.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRvTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes ivDel before tvName, so the indices look swapped. Slot 2 is
        // ivDel and slot 1 is tvName.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone, so the next pass rebinds the text even if setType was never
            // called.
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.type == variableId) {
            setType((Type) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setType(@Nullable Type type) {
        this.mType = type;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll. Either bit leads to the same text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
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
            // The flags are copied and zeroed in one locked step. A setType that lands during the
            // binding pass then marks a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Type type = mType;
        String name = null;
        // The mask 0x3 covers both bits. For example, flags 0x2 with a null type still call
        // setText, with a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (type != null) {
                name = type.getName();
            }
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
}
