/*
 * Binds one MyNews item into a row layout that holds two text pairs for the same item, plus a date
 * view and an image slot. The constructor looks the views up by index, clears their tags and calls
 * invalidateAll. setMyNews or setVariable stores the item and sets a dirty bit. The framework
 * later runs executeBindings, which snapshots and clears mDirtyFlags under the object lock and
 * writes every view from the item. mDirtyFlags is the state these methods share, and every access
 * to it after construction takes the lock.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.MyNews;

/**
 * Index 0 = root, 1 = tv_date, 2 = title, 3 = source, 4 = image (normal row), 5 = title, 6 = source (edit row),
 * 7.. = views with ids.
 */
public class ItemRvCollectBindingImpl extends ItemRvCollectBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three views found by id take indexes 7 to 9, after the six tagged views. They reach
        // the base class as cbSelect, llItem2 and rlItem1, and executeBindings never writes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_select, 7);
        sViewsWithIds.put(R.id.ll_item2, 8);
        sViewsWithIds.put(R.id.rl_item1, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // flag 0 (0x1L): myNews ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: one slot for each index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemRvCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view's tag is cleared right after lookup, because the tag was only needed to
        // locate the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to this object.
        setRootTag(root);
        // This call comes last, after every view field is assigned, because the rebind it requests
        // runs executeBindings, and that method touches all of those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x2 alone forces a full pass even when no item has
            // been set, and in that case every text is written as null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from an invalidateAll or setMyNews call until the next executeBindings
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller knows this layout has no such
        // variable.
        if (BR.myNews == variableId) {
            setMyNews((MyNews) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMyNews(@Nullable MyNews myNews) {
        this.mMyNews = myNews;
        synchronized (this) {
            // Example: after construction the flags are 0x2, and this makes them 0x3. The next
            // executeBindings sees 0x3 & 0x3 != 0 and rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that myNews changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.myNews);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and the clear happen under one lock. A setMyNews that races with this
            // either lands before the snapshot and is bound now, or sets its bit again afterward
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyNews myNews = mMyNews;
        String operateTime = null;
        String title = null;
        String source = null;
        String image = null;
        // Both bits lead to the same full rewrite, so either a new item or invalidateAll refreshes
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four values stay null, so the text views are cleared and the
            // image slot is hidden below.
            if (myNews != null) {
                operateTime = myNews.getOperate_time();
                title = myNews.getTitle();
                source = myNews.getSource();
                image = myNews.getImage();
            }
            TextViewBindingAdapter.setText(this.tvDate, operateTime);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, source);
            // 没有图片的新闻不占图片位
            this.mboundView4.setVisibility(image != null && !image.isEmpty() ? View.VISIBLE : View.GONE);
            // Visibility is set before the load. The loader still receives the value when it is
            // null or empty and the view is already GONE.
            Images.loadImage(this.mboundView4, image);
            // Title and source are written a second time, into the other pair of text views, so
            // both pairs show the same item.
            TextViewBindingAdapter.setText(this.mboundView5, title);
            TextViewBindingAdapter.setText(this.mboundView6, source);
        }
    }
}
